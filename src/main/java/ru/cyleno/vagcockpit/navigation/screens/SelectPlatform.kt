/*
 * Cicerone screen that opens the platform selection fragment with two flags packed into its
 * arguments bundle.
 */
package ru.cyleno.vagcockpit.navigation.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.cyleno.vagcockpit.presentation.ecu.platforms.SelectPlatformFragment

class SelectPlatform(
    private val addPage: Boolean = false,
    private val firstRun: Boolean = false
) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): Fragment {
        return SelectPlatformFragment().apply {
            // Both flags default to false, so SelectPlatform(firstRun = true) stores
            // "arg_add_page" false and "arg_first_run" true; the fragment must read these exact
            // keys.
            arguments = bundleOf(
                "arg_add_page" to addPage,
                "arg_first_run" to firstRun
            )
        }
    }
}
