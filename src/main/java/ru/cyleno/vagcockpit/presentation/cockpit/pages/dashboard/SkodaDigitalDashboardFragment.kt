/*
 * Binds the Skoda dashboard layout and feeds view-model streams into it. Rpm and speed animate the
 * primary needles of the two gauges and fill their labels. Temperatures only fill text fields. The
 * two config streams restyle the gauges' primary scales.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.FragmentSkodaDigitalDashboardPageBinding

@AndroidEntryPoint
class SkodaDigitalDashboardFragment :
    BaseDashboardFragment<FragmentSkodaDigitalDashboardPageBinding>(
        R.layout.fragment_skoda_digital_dashboard_page
    ) {
    private companion object {
        const val SCREEN_NAME = "SkodaDigitalDashboardPage"
    }

    override val screenName: String = SCREEN_NAME

    override fun createViewBinding(view: View): FragmentSkodaDigitalDashboardPageBinding {
        return FragmentSkodaDigitalDashboardPageBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered after the base implementation has run, once for each new view.
        observeLiveData()
    }

    private fun observeLiveData() = with(viewModel) {
        observe(rpmLiveData) {
            // The rpm needle gets an explicit 500L second argument, while the speed needle below
            // relies on the default.
            binding.rpmView.animatePrimarySpeed(it, 500L)
            binding.textRpm.text = "$it"
        }

        observe(speedLiveData) {
            binding.speedView.animatePrimarySpeed(it)
            binding.textSpeed.text = "$it"
        }

        observe(coolantTemperatureLiveData) {
            // Temperature text views are nullable binding fields because they exist only in some
            // layout variants, so the safe call skips them when they are missing; 88 shows as "88
            // °C".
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
    }
}
