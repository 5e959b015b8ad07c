/*
 * Skoda-style dashboard page that binds view-model readings to dials and labels the same way the
 * Seat page does, but adds small coolant and fuel-level scales. After subscribing in
 * onViewCreated, it sizes the two small scales from the taller of the two main dials. It repeats
 * that sizing on every configuration change, since the main dials' heights can change with it.
 * Each of the four scales takes its shape from its own config LiveData through updateConfig, and
 * its current reading through animatePrimarySpeed.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.classic

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.view.updateLayoutParams
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.max
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.FragmentSkodaDashboardPageBinding
import ru.cyleno.vagcockpit.domain.Constants
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.BaseDashboardFragment
import ru.cyleno.vagcockpit.utils.post

@AndroidEntryPoint
class SkodaClassicDashboardFragment :
    BaseDashboardFragment<FragmentSkodaDashboardPageBinding>(R.layout.fragment_skoda_dashboard_page) {

    override val screenName: String = SCREEN_NAME

    override fun createViewBinding(view: View) = FragmentSkodaDashboardPageBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData()
        // This runs again from onConfigurationChanged, so the small scales follow the main dials
        // whenever those are laid out anew.
        updateSmallScalesSize()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateSmallScalesSize()
    }

    private fun observeLiveData() {
        with (viewModel) {
            rpmLiveData.observe {
                binding.rpmView.animatePrimarySpeed(it, 500L)
                binding.textRpm.text = it.toString()
            }

            speedLiveData.observe {
                binding.speedView.animatePrimarySpeed(it)
                binding.textSpeed.text = it.toString()
            }

            coolantTemperatureLiveData.observe {
                // Coolant temperature moves the small coolant dial and also sets its text label.
                binding.coolantView.animatePrimarySpeed(it)
                binding.textCoolantTemp?.text = "%d °C".format(it)
            }

            oilTemperatureLiveData.observe {
                // Oil temperature has no dial on this page, only the optional text label.
                binding.textOilTemp?.text = "%d °C".format(it)
            }

            // Power reserve is not shown on this dashboard
            powerReserveLiveData.observe { }

            tahometerConfigLiveData.observe {
                binding.rpmView.updateConfig(it)
            }

            speedometerConfigLiveData.observe {
                binding.speedView.updateConfig(it)
            }

            coolantScaleConfigLiveData.observe {
                binding.coolantView.updateConfig(it)
            }

            fuelLevelScaleConfigLiveData.observe {
                binding.fuelLevelView.updateConfig(it)
            }

            fuelLevelLiveData.observe {
                // Fuel level has no text label; only the small scale shows it.
                binding.fuelLevelView.animatePrimarySpeed(it)
            }
        }
    }

    // Small scales take 30% of the height of the larger main scale
    private fun updateSmallScalesSize() {
        // The block runs with the binding as receiver, which is why rpmView and the other views
        // are named without a prefix. Measured heights are zero until the views have been
        // measured, so they are read inside the posted block.
        binding.post {
            // Taking the taller main dial means one short dial cannot shrink the small scales.
            val size = max(rpmView.measuredHeight, speedView.measuredHeight)
            // toInt truncates. For example, a factor of 0.3 with a 601-pixel dial gives 180.3,
            // which becomes 180.
            val smallViewHeight = (size * Constants.SMALL_SCALE_FACTOR).toInt()
            // Both small scales get the same height, and only the height changes, leaving their
            // width as the layout defines it.
            coolantView.updateLayoutParams { height = smallViewHeight }
            fuelLevelView.updateLayoutParams { height = smallViewHeight }
        }
    }

    private companion object {
        const val SCREEN_NAME = "SkodaDashboardPage"
    }
}
