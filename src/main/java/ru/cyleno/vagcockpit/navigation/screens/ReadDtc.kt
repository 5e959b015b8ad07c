/*
 * Cicerone screen for the DTC reading fragment; it takes no parameters, and each createFragment
 * call returns a new instance from newInstance.
 */
package ru.cyleno.vagcockpit.navigation.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.cyleno.vagcockpit.presentation.ecu.dtc.ReadDtcFragment

class ReadDtc : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment {
        return ReadDtcFragment.newInstance()
    }
}
