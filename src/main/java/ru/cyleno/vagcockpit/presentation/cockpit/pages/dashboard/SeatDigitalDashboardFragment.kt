/*
 * Binds the Seat dashboard layout and feeds view-model streams into it. Rpm and speed move the
 * primary needles of the two gauges and fill their labels. Coolant temperature also moves the rpm
 * gauge's secondary needle. The config streams restyle the primary and secondary scales of both
 * gauges.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.FragmentSeatDigitalDashboardPageBinding

@AndroidEntryPoint
class SeatDigitalDashboardFragment :
    BaseDashboardFragment<FragmentSeatDigitalDashboardPageBinding>(
        R.layout.fragment_seat_digital_dashboard_page
    ) {
    private companion object {
        const val SCREEN_NAME = "SeatDigitalDashboardPage"
    }

    override val screenName: String = SCREEN_NAME

    override fun createViewBinding(view: View): FragmentSeatDigitalDashboardPageBinding {
        return FragmentSeatDigitalDashboardPageBinding.bind(view)
    }

    /**
     * Observers are registered only after the base implementation has run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData()
    }

    private fun observeLiveData() = with(viewModel) {
        observe(rpmLiveData) {
            // The rpm needle gets an explicit 500L second argument, while the speed needle below
            // uses the method's default.
            binding.rpmView.animatePrimarySpeed(it, 500L)
            binding.textRpm.text = "$it"
        }

        observe(speedLiveData) {
            binding.speedView.animatePrimarySpeed(it)
            binding.textSpeed.text = "$it"
        }

        // Coolant temperature drives both the rpm gauge's secondary needle and a text label; that
        // needle's scale is set from coolantScaleConfigLiveData below.
        observe(coolantTemperatureLiveData) {
            binding.rpmView.animateSecondarySpeed(it)
            // The safe call is needed because the binding field is nullable when this view is
            // missing from a layout variant; a value of 92 shows as "92 °C".
            binding.textCoolantTemp?.text = "%d °C".format(it)
        }

        observe(oilTemperatureLiveData) {
            binding.textOilTemp?.text = "%d °C".format(it)
        }

        // Power reserve is observed but not displayed on this page
        observe(powerReserveLiveData) {
        }

        observe(tahometerConfigLiveData) {
            binding.rpmView.updateConfig(
                config = it
            )
        }

        observe(speedometerConfigLiveData) {
            binding.speedView.updateConfig(
                config = it
            )
        }

        // Each scale config replaces the gauge's current one whenever the stream emits.
        observe(coolantScaleConfigLiveData) {
            binding.rpmView.updateSecondaryConfig(
               it
            )
        }

        observe(fuelLevelScaleConfigLiveData) {
            binding.speedView.updateSecondaryConfig(
                it
            )
        }
    }
}
