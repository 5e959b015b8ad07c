/*
 * Screen for the metrics settings page that leaves fragment creation to the fragment's
 * parameterless newInstance and ignores the supplied factory.
 */
package ru.cyleno.vagcockpit.navigation.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.cyleno.vagcockpit.presentation.settings.metrics.MetricsSettingsFragment

class MetricSettings: FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment {
        return MetricsSettingsFragment.newInstance()
    }
}
