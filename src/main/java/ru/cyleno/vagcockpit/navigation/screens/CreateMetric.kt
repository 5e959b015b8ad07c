/*
 * Screen for the metric creation page; each navigation call gets a new fragment with no arguments,
 * and the factory goes unused.
 */
package ru.cyleno.vagcockpit.navigation.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.cyleno.vagcockpit.presentation.settings.metrics.create.CreateMetricFragment

class CreateMetric :FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment {
        return CreateMetricFragment()
    }
}
