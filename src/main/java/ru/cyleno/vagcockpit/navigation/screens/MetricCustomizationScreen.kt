/*
 * Screen for customizing one metric, identified by its string id together with an ECU id and a
 * page index; all three go unchanged to the fragment's newInstance on creation.
 */
package ru.cyleno.vagcockpit.navigation.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.cyleno.vagcockpit.presentation.settings.metrics.single.MetricCustomizationFragment

class MetricCustomizationScreen(
    private val metricId: String,
    private val ecuId: Int,
    private val pageIndex: Int
) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment {
        return MetricCustomizationFragment.newInstance(metricId, ecuId, pageIndex)
    }
}
