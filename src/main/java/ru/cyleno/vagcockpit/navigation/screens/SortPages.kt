/*
 * Cicerone screen for the page sorting fragment; it holds no arguments and builds a new fragment
 * with its no-argument constructor on every call.
 */
package ru.cyleno.vagcockpit.navigation.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.cyleno.vagcockpit.presentation.pages.sort.SortPagesFragment

class SortPages : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment {
        return SortPagesFragment()
    }
}
