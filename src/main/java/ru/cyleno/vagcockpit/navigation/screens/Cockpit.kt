/*
 * Singleton screen that builds a fresh cockpit fragment, with no arguments, each time the router
 * opens it.
 */
package ru.cyleno.vagcockpit.navigation.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.cyleno.vagcockpit.presentation.cockpit.CockpitFragment

object Cockpit: FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment {
        return CockpitFragment()
    }
}
