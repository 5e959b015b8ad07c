/*
 * Binds the metrics settings screen, made up of a fuel tank volume seek bar and label, boost
 * switches and an oil level switch, to MetricsSettingsViewModel. When the view is created, the
 * seek bar limit and add-metric click are set up first, then the LiveData observers are
 * registered, and only then is the view model asked to load. Each emission is written into its
 * widget while that widget's listener is detached, and the listener is attached again afterwards.
 * As a result, only user input calls back into the view model.
 */
package ru.cyleno.vagcockpit.presentation.settings.metrics

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.FragmentMetricsSettingsBinding
import ru.cyleno.vagcockpit.domain.Constants
import ru.cyleno.vagcockpit.models.ui.BoostSwitchState
import ru.cyleno.vagcockpit.models.ui.OtherMetricsSettings
import ru.cyleno.vagcockpit.utils.SeekBarProgressChangeAdapter
import ru.cyleno.vagcockpit.utils.doOnCheckedChanged
import ru.cyleno.vagcockpit.utils.onClick

@AndroidEntryPoint
class MetricsSettingsFragment :
    Hilt_MetricsSettingsFragment<FragmentMetricsSettingsBinding>(R.layout.fragment_metrics_settings) {

    companion object {
        private const val SCREEN_NAME = "Settings.Metrics"

        /**
         * Takes no arguments, so all of the screen's state comes from the view model rather than
         * from fragment arguments.
         */
        fun newInstance(): Fragment = MetricsSettingsFragment()
    }

    override val screenName: String = SCREEN_NAME

    private val viewModel: MetricsSettingsViewModel by viewModels()

    override fun createViewBinding(view: View) = FragmentMetricsSettingsBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeLiveData()
        // Called after the observers exist, so the values the load publishes are delivered to the
        // widgets.
        viewModel.loadData()
    }

    private fun setupViews() {
        // The max is set before any progress arrives, because a SeekBar clamps progress to its
        // current max, which is 100 by default.
        binding.fuelTankVolume.seekBarFuelVolume.max = Constants.MAX_FUEL_TANK_LEVEL_FOR_PREFS
        binding.addMetric.root.onClick { viewModel.onAddMetricClick() }
    }

    private fun observeLiveData() {
        observe(viewModel.fuelVolumeProgressLiveData) { level ->
            // Detach the listener so that setting the progress does not report back to the view model
            binding.fuelTankVolume.seekBarFuelVolume.apply {
                setOnSeekBarChangeListener(null)
                progress = level
                setFuelTankVolumeChangeListener()
            }
        }
        // The label is driven by its own LiveData, separate from the seek bar progress, and is
        // formatted through a string resource mask.
        observe(viewModel.fuelVolumeForLabelValueLiveData) { level ->
            binding.fuelTankVolume.txtFuelTankVolume.text =
                getString(R.string.metrics_settings_fuel_tank_level_value_mask, level)
        }
        observe(viewModel.boostSwitchStateLiveData) { state ->
            observeBoostSwitchState(state)
        }
        observe(viewModel.otherMetricsStateLiveData) { settings ->
            observeOtherMetricsState(settings)
        }
    }

    private fun observeOtherMetricsState(state: OtherMetricsSettings) {
        binding.otherPrefs.apply {
            // Setting isChecked with a listener still attached would echo the loaded value back
            // into onOilLevelAsBarCheckChanged.
            oilLevelBarSwitch.setOnCheckedChangeListener(null)
            oilLevelBarSwitch.isChecked = state.oilLevelBarEnabled
            oilLevelBarSwitch.doOnCheckedChanged(viewModel::onOilLevelAsBarCheckChanged)
        }
    }

    private fun observeBoostSwitchState(state: BoostSwitchState) {
        binding.boostPrefs.apply {
            // Both switches are detached before either one is set, so neither programmatic change
            // reaches the view model.
            factWithoutAtmoSwitch.setOnCheckedChangeListener(null)
            presetWithoutAtmoSwitch.setOnCheckedChangeListener(null)
            factWithoutAtmoSwitch.isChecked = state.factWithoutAtmo
            presetWithoutAtmoSwitch.isChecked = state.presetWithoutAtmo
            setBoostPrefsChangeListener()
        }
    }

    private fun setFuelTankVolumeChangeListener() {
        binding.fuelTankVolume.seekBarFuelVolume.apply {
            setOnSeekBarChangeListener(null)
            setOnSeekBarChangeListener(
                SeekBarProgressChangeAdapter(true) { progress ->
                    viewModel.onFuelLevelChanged(progress)
                }
            )
        }
    }

    private fun setBoostPrefsChangeListener() {
        binding.boostPrefs.apply {
            // This runs again on every boost state emission, re-attaching both handlers after the
            // new values are applied.
            presetWithoutAtmoSwitch.doOnCheckedChanged(viewModel::onPresetBoostWithoutAtmoCheckChanged)
            factWithoutAtmoSwitch.doOnCheckedChanged(viewModel::onFactBoostWithoutAtmoCheckChanged)
        }
    }
}
