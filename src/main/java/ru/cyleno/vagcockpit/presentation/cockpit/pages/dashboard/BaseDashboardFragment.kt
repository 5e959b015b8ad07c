/*
 * Gives dashboard pages a common base. Each page reads the view model owned by its parent
 * DashboardPageFragment and gets SpeedometerView helpers that apply a ScaleConfig to the primary
 * or secondary scale. It also shows a clock in an optional txt_time view, refreshed once on resume
 * and then on each TimeHelper tick; ticking stops on pause.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.models.ui.ScaleConfig
import ru.cyleno.vagcockpit.presentation.base.BaseFragment
import ru.cyleno.vagcockpit.utils.TimeHelper
import ru.cyleno.vagcockpit.views.SpeedometerView

abstract class BaseDashboardFragment<VB : ViewBinding>(
    layoutRes: Int
) : BaseFragment<VB>(layoutRes) {

    private var timeTextView: TextView? = null

    /**
     * Lazy, so the parent is read only on first use after attachment. The cast fails with an
     * exception unless the parent is a DashboardPageFragment, and all pages under one parent share
     * its single view model.
     */
    protected val viewModel: DashboardPageViewModel by lazy {
        (parentFragment as DashboardPageFragment).viewModel
    }

    protected fun SpeedometerView.updateConfig(config: ScaleConfig) {
        updatePrimaryMinMaxAngle(config.startDegree, config.endDegree)
        updatePrimaryMinMaxSpeed(config.minValue, config.maxValue)
    }

    protected fun SpeedometerView.updateSecondaryConfig(config: ScaleConfig) {
        updateSecondaryMinMaxAngle(config.startDegree, config.endDegree)
        updateSecondaryMinMaxSpeed(config.minValue, config.maxValue)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findViewById returns null when the layout has no txt_time, which leaves the clock off
        // for that page.
        timeTextView = view.findViewById(R.id.txt_time)
    }

    override fun onResume() {
        super.onResume()
        // Updates at once, so the time shows right away instead of after the first tick.
        updateCurrentTime()
        TimeHelper.start { updateCurrentTime() }
    }

    override fun onPause() {
        // Stopped before super.onPause, so no further tick updates the view while the page is
        // paused.
        TimeHelper.stop()
        super.onPause()
    }

    private fun updateCurrentTime() {
        timeTextView?.text = TimeHelper.getCurrentTime()
    }
}
