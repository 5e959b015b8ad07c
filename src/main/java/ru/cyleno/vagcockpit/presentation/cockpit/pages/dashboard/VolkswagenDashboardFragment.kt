/*
 * Drives a Volkswagen-styled digital dashboard page by binding the inherited view model's LiveData
 * streams to two gauge views and their text labels. The rpm gauge shows engine speed on its
 * primary needle and coolant temperature on its secondary one. The speed gauge pairs vehicle speed
 * with fuel level. Scale configs arrive on separate streams and are pushed into the same two
 * gauges.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard

import android.os.Bundle
import android.view.View

import dagger.hilt.android.AndroidEntryPoint

import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.FragmentVolkswagenDigitalDashboardPageBinding

@AndroidEntryPoint
class VolkswagenDashboardFragment : BaseDashboardFragment<FragmentVolkswagenDigitalDashboardPageBinding>(
    layoutRes = R.layout.fragment_volkswagen_digital_dashboard_page,
) {

    override val screenName = SCREEN_NAME

    override fun createViewBinding(
        view: View,
    ) = FragmentVolkswagenDigitalDashboardPageBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscriptions are registered once per created view, after the base class has finished
        // its own view setup.
        observeLiveData()
    }

    private fun observeLiveData() = with(viewModel) {
        observe(rpmLiveData) { value ->
            with(binding.rpmView) {
                // Rpm uses an explicit 500 ms animation, while speed below relies on the gauge's
                // default duration.
                animatePrimarySpeed(value, ANIMATION_DURATION)
            }
            binding.textRpm.text = value.toString()
        }

        observe(speedLiveData) { value ->
            binding.speedView.animatePrimarySpeed(value)
            binding.textSpeed.text = value.toString()
        }

        observe(coolantTemperatureLiveData) { value ->
            with(binding.rpmView) {
                animateSecondarySpeed(value)
            }
            // The label is a nullable binding field, so it exists only in some layout variants and
            // the update is skipped when it is absent; a value of 90 renders as "90 °C".
            binding.textCoolantTemp?.run {
                text = "%d °C".format(value)
            }
        }

        observe(oilTemperatureLiveData) { value ->
            binding.textOilTemp?.run {
                text = "%d °C".format(value)
            }
        }

        observe(powerReserveLiveData) { }

        observe(fuelLevelLiveData) { value ->
            with(binding.speedView) {
                // Fuel level is set directly without animation, unlike the coolant needle on the
                // rpm gauge.
                setSecondarySpeed(value)
            }
        }

        observe(tahometerConfigLiveData) { config ->
            binding.rpmView.updateConfig(config)
        }

        observe(speedometerConfigLiveData) { config ->
            binding.speedView.updateConfig(config)
        }

        // The coolant scale configures the rpm gauge's secondary scale, matching the needle that
        // coolant temperature drives above.
        observe(coolantScaleConfigLiveData) { config ->
            binding.rpmView.updateSecondaryConfig(config)
        }

        observe(fuelLevelScaleConfigLiveData) { config ->
            binding.speedView.updateSecondaryConfig(config)
        }
    }

    private companion object {
        const val SCREEN_NAME = "VolkswagenDigitalDashboardPage"

        private const val ANIMATION_DURATION = 500L
    }
}
