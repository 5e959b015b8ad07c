/*
 * Cicerone screen for the style selection fragment; it holds no state, so each createFragment call
 * constructs a fresh fragment and sets no arguments.
 */
package ru.cyleno.vagcockpit.navigation.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.cyleno.vagcockpit.presentation.style.SelectStyleFragment

class SelectStyle : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment {
        return SelectStyleFragment()
    }
}
