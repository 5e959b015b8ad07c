/*
 * Cicerone screen that opens the engine type selection fragment.
 */
package ru.cyleno.vagcockpit.navigation.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.cyleno.vagcockpit.presentation.engine.SelectEngineTypeFragment

/**
 * Unlike the other screens here that take a first-run flag, fromFirstRun has no default, so every
 * caller must supply it.
 */
class SelectEngineType(
    private val fromFirstRun: Boolean,
) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): Fragment {
        return SelectEngineTypeFragment.newInstance(fromFirstRun)
    }
}
