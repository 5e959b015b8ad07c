/*
 * Binds the shared dashboard view model to an Audi-style layout, where each LiveData drives one
 * gauge or label. RPM goes to rpmView, and speedView shows speed on its primary scale and fuel
 * level on its secondary scale. Scale configs arrive as their own LiveData and reset each gauge's
 * angle and value ranges through the base class's SpeedometerView extensions. Observation starts
 * in onViewCreated, after the base class has looked up the clock view.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard

import android.os.Bundle
import android.view.View

import dagger.hilt.android.AndroidEntryPoint

import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.FragmentAudiDigitalDashboardPageBinding

@AndroidEntryPoint
class AudiDigitalDashboardFragment :
    BaseDashboardFragment<FragmentAudiDigitalDashboardPageBinding>(R.layout.fragment_audi_digital_dashboard_page) {

    private companion object {
        const val SCREEN_NAME = "AudiDigitalDashboardPage"
    }

    override val screenName = SCREEN_NAME

    override fun createViewBinding(view: View) = FragmentAudiDigitalDashboardPageBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so the base fragment has finished its own view setup before any value
        // arrives.
        observeLiveData()
    }

    private fun observeLiveData() {
        with(viewModel) {
            observe(rpmLiveData) { rpm ->
                binding.rpmView.animatePrimarySpeed(rpm, 500)
                binding.textRpm.text = rpm.toString()
            }
            observe(speedLiveData) { speed ->
                binding.speedView.animatePrimarySpeed(speed)
                binding.textSpeed.text = speed.toString()
            }
            // %d needs an integer value; a temperature of 90 is shown as "90 °C".
            observe(coolantTemperatureLiveData) { temp ->
                binding.textCoolantTemp.text = String.format("%d °C", temp)
            }
            // textOilTemp is nullable in the binding, so the view exists only in some layout
            // variants and the text is set only where it is present.
            observe(oilTemperatureLiveData) { temp ->
                binding.textOilTemp?.text = String.format("%d °C", temp)
            }
            observe(powerReserveLiveData) {
                // Not shown on this dashboard
            }
            // Fuel level goes to the speedometer's secondary scale, whose range is set by
            // fuelLevelScaleConfigLiveData below.
            observe(fuelLevelLiveData) { liters ->
                binding.speedView.animateSecondarySpeed(liters, 2000)
            }
            observe(tahometerConfigLiveData) { config ->
                binding.rpmView.updateConfig(config)
            }
            observe(speedometerConfigLiveData) { config ->
                binding.speedView.updateConfig(config)
            }
            observe(fuelLevelScaleConfigLiveData) { config ->
                binding.speedView.updateSecondaryConfig(config)
            }
        }

    }
}
