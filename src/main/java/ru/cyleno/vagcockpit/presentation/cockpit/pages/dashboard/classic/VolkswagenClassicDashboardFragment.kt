/*
 * Shows a classic gauge dashboard page by binding its layout, subscribing to the view model's live
 * values and gauge configurations, and sizing the two small scales from the main ones. Observers
 * are registered once in onViewCreated, and each emission pushes a value into a gauge view and,
 * where present, its text label. Small-scale sizing runs after view creation and again on every
 * configuration change.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.classic

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.view.updateLayoutParams
import dagger.hilt.android.AndroidEntryPoint
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.FragmentVolkswagenDashboardPageBinding
import ru.cyleno.vagcockpit.domain.Constants
import ru.cyleno.vagcockpit.utils.post

@AndroidEntryPoint
class VolkswagenClassicDashboardFragment :
    Hilt_VolkswagenClassicDashboardFragment<FragmentVolkswagenDashboardPageBinding>(
        R.layout.fragment_volkswagen_dashboard_page
    ) {

    override val screenName: String = SCREEN_NAME

    override fun createViewBinding(view: View): FragmentVolkswagenDashboardPageBinding =
        FragmentVolkswagenDashboardPageBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData()
        updateSmallScalesSize()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A configuration change such as rotation can change the main gauges' heights, so the
        // small scales are resized to match.
        updateSmallScalesSize()
    }

    private fun observeLiveData() {
        observe(viewModel.rpmLiveData) { rpm ->
            binding.rpmView.animatePrimarySpeed(rpm, 500L)
            binding.textRpm.text = rpm.toString()
        }
        observe(viewModel.speedLiveData) { speed ->
            binding.speedView.animatePrimarySpeed(speed)
            binding.textSpeed.text = speed.toString()
        }
        observe(viewModel.coolantTemperatureLiveData) { temperature ->
            binding.coolantView.animatePrimarySpeed(temperature)
            // The label is nullable in the binding, so layout variants without it skip the text;
            // 90 becomes "90 °C".
            binding.textCoolantTemp?.text = "%d °C".format(temperature)
        }
        observe(viewModel.oilTemperatureLiveData) { temperature ->
            binding.textOilTemp?.text = "%d °C".format(temperature)
        }
        observe(viewModel.powerReserveLiveData) { powerReserve -> }
        observe(viewModel.tahometerConfigLiveData) { config ->
            binding.rpmView.updateConfig(config)
        }
        observe(viewModel.speedometerConfigLiveData) { config ->
            binding.speedView.updateConfig(config)
        }
        observe(viewModel.coolantScaleConfigLiveData) { config ->
            binding.coolantView.updateConfig(config)
        }
        observe(viewModel.fuelLevelScaleConfigLiveData) { config ->
            binding.fuelLevelView.updateConfig(config)
        }
        observe(viewModel.fuelLevelLiveData) { fuelLevel ->
            binding.fuelLevelView.animatePrimarySpeed(fuelLevel)
        }
    }

    private fun updateSmallScalesSize() {
        // Small scales take 30% of the height of the larger main scale
        binding.post {
            // Posting defers this until after layout, when measuredHeight is set; reading it
            // earlier could yield zero. The taller main gauge is the reference, so 600 and 500 px
            // give 600, and at 30% that is 180.
            val scaleSize = maxOf(rpmView.measuredHeight, speedView.measuredHeight)
            val smallScaleSize = scaleSize * Constants.SMALL_SCALE_FACTOR
            coolantView.updateLayoutParams {
                // toInt truncates, so 180.9 becomes 180; both small scales always get the same
                // height.
                height = smallScaleSize.toInt()
            }
            fuelLevelView.updateLayoutParams {
                height = smallScaleSize.toInt()
            }
        }
    }

    private companion object {
        const val SCREEN_NAME = "VolkswagenDashboardPage"
    }

}
