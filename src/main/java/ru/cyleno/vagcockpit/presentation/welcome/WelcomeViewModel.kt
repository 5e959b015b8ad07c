/*
 * Turns welcome-screen clicks into navigation through the injected Cicerone router.
 */
package ru.cyleno.vagcockpit.presentation.welcome

import androidx.lifecycle.ViewModel
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ru.cyleno.vagcockpit.navigation.screens.SelectConnectionType

@HiltViewModel
class WelcomeViewModel @Inject constructor(
    private val router: Router,
) : ViewModel() {

    fun onConfigureClick() {
        // navigateTo pushes the connection-type screen, built with true, onto the back stack.
        router.navigateTo(screen = SelectConnectionType(true))
    }

    fun onSkipClick() {

    }
}
