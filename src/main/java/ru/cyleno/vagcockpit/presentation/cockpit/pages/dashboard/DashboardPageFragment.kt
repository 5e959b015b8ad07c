/*
 * Hosts a brand-specific dashboard in a page and shows live vehicle readings around it. When the
 * view is created, it asks DashboardPageViewModel to check the brand. Each time the brand LiveData
 * emits, it swaps the matching dashboard fragment into the container, and a configuration change
 * runs the check again. Resume and pause pass the ECU id and page position to the view model. The
 * observers write temperature, voltage, fuel and consumption values into the binding's text views.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.FragmentDashboardContainerPageBinding
import ru.cyleno.vagcockpit.domain.Brand
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.classic.AudiClassicDashboardFragment
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.classic.SeatClassicDashboardFragment
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.classic.SkodaClassicDashboardFragment
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.classic.VolkswagenClassicDashboardFragment
import ru.cyleno.vagcockpit.utils.fragment.getArgInt
import ru.cyleno.vagcockpit.utils.fragment.requireArgInt

@AndroidEntryPoint
class DashboardPageFragment :
    Hilt_DashboardPageFragment<FragmentDashboardContainerPageBinding>(R.layout.fragment_dashboard_container_page) {
    companion object {
        private const val ARG_ECU_TYPE = "arg_ecu_type"
        private const val ARG_ECU_ID = "arg_ecu_id"
        private const val ARG_PAGE_POSITION = "arg_page_position"
        private const val SCREEN_NAME = "RootDashboard"

        fun newInstance(
            ecuType: EcuType,
            ecuId: Int?,
            position: Int
        ): Fragment = DashboardPageFragment().apply {
            // ecuId may be null, so onResume reads it back with getArgInt, while the position is
            // read with requireArgInt.
            arguments = bundleOf(
                ARG_ECU_TYPE to ecuType.value,
                ARG_ECU_ID to ecuId,
                ARG_PAGE_POSITION to position
            )
        }
    }

    override val screenName: String = SCREEN_NAME

    val viewModel by viewModels<DashboardPageViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The check runs before observing; when the observer becomes active, LiveData still hands
        // it the latest brand.
        viewModel.checkBrand()
        observe(viewModel.brandLiveData) { brand ->
            val dashboardFragment = when (brand) {
                Brand.AUDI -> AudiDigitalDashboardFragment()
                Brand.AUDI_CLASSIC -> AudiClassicDashboardFragment()
                Brand.SKODA -> SkodaDigitalDashboardFragment()
                Brand.SKODA_CLASSIC -> SkodaClassicDashboardFragment()
                Brand.SEAT -> SeatDigitalDashboardFragment()
                Brand.SEAT_CLASSIC -> SeatClassicDashboardFragment()
                Brand.VOLKSWAGEN -> VolkswagenDashboardFragment()
                Brand.VOLKSWAGEN_CLASSIC -> VolkswagenClassicDashboardFragment()
                else -> AudiDigitalDashboardFragment()
            }

            // The brand value is the child's tag. commitNow attaches the new child synchronously,
            // and each emission replaces the old child with a fresh instance, even if the brand is
            // the same.
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_dashboard_container, dashboardFragment, brand.value)
                .commitNow()
        }

        observeLiveData()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any brand the view model emits again rebuilds the child dashboard through the observer
        // set up in onViewCreated.
        viewModel.checkBrand()
    }

    override fun createViewBinding(view: View) = FragmentDashboardContainerPageBinding.bind(view)

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so updates restart with this page's ECU id and position each
        // time the page becomes visible.
        viewModel.onResume(getArgInt(ARG_ECU_ID), requireArgInt(ARG_PAGE_POSITION))
    }

    override fun onPause() {
        // The view model is paused before super, which mirrors the order in onResume.
        viewModel.onPause()
        super.onPause()
    }

    private fun observeLiveData() {
        // Temperatures use %d, so an integer value is needed; for example, 21 shows as "21 °C".
        observe(viewModel.outdoorTemperatureLiveData) { temperature ->
            binding.textOutdoorTemp.text = "%d °C".format(temperature)
        }

        // One decimal place with the default locale, so 12.46 shows as "12.5 V".
        observe(viewModel.batteryVoltageLiveData) { voltage ->
            binding.textBatteryVoltage.text = "%.1f V".format(voltage)
        }

        observe(viewModel.fuelLevelLiveData) { fuelLevel ->
            binding.textFuelLevel.text =
                getString(R.string.metrics_settings_fuel_tank_level_value_mask, fuelLevel)
        }

        // Rounded to one decimal, so 7.26 shows as "7.3 л/100км".
        observe(viewModel.avgFuelConsumptionLiveData) { consumption ->
            binding.textFuelConsumption.text = "%.1f л/100км".format(consumption)
        }

        // These views are absent from some layout variants
        observe(viewModel.coolantTemperatureLiveData) { coolantTemp ->
            binding.textCoolantTemp?.text = "%d °C".format(coolantTemp)
        }

        observe(viewModel.oilTemperatureLiveData) { oilTemp ->
            binding.textOilTemp?.text = "%d °C".format(oilTemp)
        }
    }
}
