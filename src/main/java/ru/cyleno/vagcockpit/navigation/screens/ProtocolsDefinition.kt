/*
 * Cicerone screen that opens the ECU protocol definition fragment and tells it whether it was
 * reached from the first-run flow.
 */
package ru.cyleno.vagcockpit.navigation.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.cyleno.vagcockpit.presentation.protocol.EcuProtocolDefinitionFragment

class ProtocolsDefinition(private val fromFirstRun: Boolean = false) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): Fragment {
        return EcuProtocolDefinitionFragment().apply {
            // The flag, false unless given, is stored under "arg_first_run", so the fragment must
            // read that same key.
            arguments = bundleOf("arg_first_run" to fromFirstRun)
        }
    }
}
