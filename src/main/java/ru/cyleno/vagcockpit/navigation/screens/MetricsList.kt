/*
 * Screen for a list of an ECU's metrics, shown in a given mode and optionally tied to a cockpit
 * page position, which may be null.
 */
package ru.cyleno.vagcockpit.navigation.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.cyleno.vagcockpit.presentation.ecu.metrics.MetricsListFragment
import ru.cyleno.vagcockpit.presentation.ecu.metrics.MetricsListMode

class MetricsList(
    private val ecuId: Int,
    private val cockpitPagePosition: Int?,
    private val mode: MetricsListMode
): FragmentScreen {

    companion object {
        /**
         * Public, so other code can refer to this screen's result key without repeating the
         * string.
         */
        const val RESULT_KEY = "metrics_list_result"
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
        return MetricsListFragment.newInstance(ecuId, cockpitPagePosition, mode)
    }
}
