/*
 * Cicerone screen that opens SetSteeringWheelFragment through its newInstance factory; it takes no
 * parameters, so every instance produces the same fragment.
 */
package ru.cyleno.vagcockpit.navigation.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.cyleno.vagcockpit.presentation.steeringwheel.SetSteeringWheelFragment

class SteeringWheel : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment {
        return SetSteeringWheelFragment.newInstance()
    }
}
