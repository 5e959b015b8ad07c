/*
 * Starts navigation by replacing the whole back stack with the splash fragment as the new root
 * screen.
 */
package ru.cyleno.vagcockpit.navigation

import android.content.Intent
import com.github.terrakok.cicerone.Router
import javax.inject.Inject
import ru.cyleno.vagcockpit.presentation.splash.SplashFragment

class AppLauncher @Inject constructor(private val router: Router) {

    fun launchApp(intent: Intent) {
        router.newRootScreen(fragmentScreen<SplashFragment>())
    }

}
