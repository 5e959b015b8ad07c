/*
 * Chooses the animation for each fragment swap that the Cicerone navigator performs inside the
 * application container. Splash to cockpit fades, cockpit to menu uses the standard open
 * transition, and every other pair slides in with custom animations. When no fragment is current,
 * the transaction gets no animation at all.
 */
package ru.cyleno.vagcockpit.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.presentation.cockpit.CockpitFragment
import ru.cyleno.vagcockpit.presentation.menu.MenuFragment
import ru.cyleno.vagcockpit.presentation.splash.SplashFragment

class ApplicationNavigator(activity: FragmentActivity) : AppNavigator(activity, R.id.application_container) {
    override fun setupFragmentTransaction(
        screen: FragmentScreen,
        fragmentTransaction: FragmentTransaction,
        currentFragment: Fragment?,
        nextFragment: Fragment
    ) {
        if (currentFragment != null) {
            // The checks run in order, so only these two exact pairs get the built-in transitions;
            // every other pair, including a reverse pair such as menu to cockpit, falls through to
            // the slide.
            when {
                currentFragment is SplashFragment && nextFragment is CockpitFragment -> {
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                }
                currentFragment is CockpitFragment && nextFragment is MenuFragment -> {
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                }
                else -> {
                    // The four resources are enter, exit, pop-enter and pop-exit, so going back
                    // reverses the slide direction.
                    fragmentTransaction.setCustomAnimations(
                        R.anim.slide_in_right_fade,
                        R.anim.slide_out_left_fade,
                        R.anim.slide_in_left_fade,
                        R.anim.slide_out_right_fade
                    )
                }
            }
        }
    }
}
