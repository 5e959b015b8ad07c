/*
 * Screen that opens the ECU interrogation page, creating a new fragment with no arguments on every
 * call and ignoring the factory.
 */
package ru.cyleno.vagcockpit.navigation.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.cyleno.vagcockpit.presentation.ecu.interrogation.InterrogationEcuFragment

class EcuInterrogation : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment {
        return InterrogationEcuFragment()
    }
}
