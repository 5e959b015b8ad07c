package ru.cyleno.vagcockpit.presentation.welcome

import androidx.lifecycle.ViewModel
import com.github.terrakok.cicerone.Router
import javax.inject.Inject
import ru.cyleno.vagcockpit.navigation.screens.SelectConnectionType

/**
 * Navigation from the welcome screen goes through the injected Cicerone router.
 */
class WelcomeViewModel @Inject constructor(
    private val router: Router,
) : ViewModel() {

    fun onConfigureClick() {
        router.navigateTo(screen = SelectConnectionType(true))
    }

    fun onSkipClick() {

    }
}
