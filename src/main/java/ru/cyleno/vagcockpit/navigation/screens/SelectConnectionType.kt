/*
 * Cicerone screen that opens the connection type selection fragment; the first-run flag, false
 * unless given, is passed to the fragment's newInstance when the fragment is created.
 */
package ru.cyleno.vagcockpit.navigation.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.cyleno.vagcockpit.presentation.connection.types.SelectConnectionTypeFragment

class SelectConnectionType(private val fromFirstRun: Boolean = false) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment {
        return SelectConnectionTypeFragment.newInstance(fromFirstRun)
    }
}
