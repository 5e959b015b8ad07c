/*
 * Shows a chart page that, in the code here, only offers the full version. onViewCreated fills the
 * full-version container's description and wires its button. A click logs an analytics event
 * tagged with this screen's name and then routes to a store link. Hilt injects analytics and
 * router before onViewCreated runs, so the click handler can use them directly.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.chart

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.github.terrakok.cicerone.Router

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.analytics.Analytics
import ru.cyleno.vagcockpit.analytics.buildEvent
import ru.cyleno.vagcockpit.databinding.FragmentMetricChartBinding
import ru.cyleno.vagcockpit.navigation.screens.OpenLink
import ru.cyleno.vagcockpit.presentation.base.BaseFragment

@AndroidEntryPoint
class MetricChartFragment : Hilt_MetricChartFragment<FragmentMetricChartBinding>(R.layout.fragment_metric_chart) {

    companion object {
        /**
         * Serves both as screenName and as the "From" value of the purchase event, which keeps the
         * two in sync.
         */
        private const val SCREEN_NAME = "MetricsChart"

        fun newInstance(
            ecuId: Int,
            metricIdList: List<String>,
            pagePosition: Int
        ): Fragment = MetricChartFragment()
    }

    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var router: Router

    override val screenName = SCREEN_NAME

    override fun createViewBinding(view: View) = FragmentMetricChartBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fullVersionContainer.txtDescription.setText(R.string.charts_available_in_full_version)
        binding.fullVersionContainer.btnFullVersion.setOnClickListener {
            // The event is tracked before navigation, so it is logged before the screen changes.
            analytics.trackEvent(
                buildEvent("OpenStoreForBuyFullVersion") {
                    put("From", SCREEN_NAME)
                }
            )
            router.navigateTo(OpenLink("https://store.example/full-version"))
        }
    }
}
