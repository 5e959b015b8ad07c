/*
 * Binds the inherited view model's LiveData to an Audi-styled classic dashboard page. Rpm and
 * speed drive the primary needles of two gauges and their text labels, while coolant and oil
 * temperatures update optional text labels only. Unlike the digital page, this page observes no
 * secondary needles, no fuel level and no secondary scale configs. Gauge scale configs arrive on
 * their own streams and replace the gauges' settings.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.classic

import android.os.Bundle
import android.view.View

import dagger.hilt.android.AndroidEntryPoint

import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.FragmentAudiDashboardPageBinding
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.BaseDashboardFragment

@AndroidEntryPoint
class AudiClassicDashboardFragment : BaseDashboardFragment<FragmentAudiDashboardPageBinding>(
    layoutRes = R.layout.fragment_audi_dashboard_page,
) {

    override val screenName = SCREEN_NAME

    override fun createViewBinding(
        view: View,
    ) = FragmentAudiDashboardPageBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData()
    }

    private fun observeLiveData() = with(viewModel) {
        observe(rpmLiveData) { value ->
            with(binding.rpmView) {
                // Rpm animates over 500 ms, while speed uses the gauge's default animation
                // duration.
                animatePrimarySpeed(value, ANIMATION_DURATION)
            }
            binding.textRpm.text = value.toString()
        }

        observe(speedLiveData) { value ->
            binding.speedView.animatePrimarySpeed(value)
            binding.textSpeed.text = value.toString()
        }

        observe(coolantTemperatureLiveData) { value ->
            binding.textCoolantTemp?.run {
                text = "%d °C".format(value)
            }
        }

        observe(oilTemperatureLiveData) { value ->
            binding.textOilTemp?.run {
                text = "%d °C".format(value)
            }
        }

        observe(tahometerConfigLiveData) { config ->
            binding.rpmView.updateConfig(config)
        }

        observe(speedometerConfigLiveData) { config ->
            binding.speedView.updateConfig(config)
        }
    }

    private companion object {
        const val SCREEN_NAME = "AudiDashboardPage"

        private const val ANIMATION_DURATION = 500L
    }
}
