/*
 * Screen for a metric chart. It stores the ECU id, the metric id list and a page position, then
 * passes them unchanged to the fragment's newInstance.
 */
package ru.cyleno.vagcockpit.navigation.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.cyleno.vagcockpit.presentation.cockpit.pages.chart.MetricChartFragment

class MetricChart(
    private val ecuId: Int,
    private val metricIdList: List<String>,
    private val pagePosition: Int
) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment {
        return MetricChartFragment.newInstance(ecuId, metricIdList, pagePosition)
    }
}
