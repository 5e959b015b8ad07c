/*
 * Backs the metrics settings screen: loadData reads the saved settings into LiveData, and each
 * change handler writes one value back to AppPreferences. The fuel tank volume is stored as a
 * volume but shown on a seekbar as progress, so this class converts between the two in both
 * directions, and both paths post the label value. Each switch is saved and loaded under the same
 * string key, so a key changed in one place must change in the other.
 */
package ru.cyleno.vagcockpit.presentation.settings.metrics

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.github.terrakok.cicerone.Router

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences
import ru.cyleno.vagcockpit.domain.Constants
import ru.cyleno.vagcockpit.models.ui.BoostSwitchState
import ru.cyleno.vagcockpit.models.ui.OtherMetricsSettings
import ru.cyleno.vagcockpit.utils.FuelTankVolumeHelper
import ru.cyleno.vagcockpit.utils.Notifier
import ru.cyleno.vagcockpit.utils.launch

@HiltViewModel
class MetricsSettingsViewModel @Inject constructor(private val preferences: AppPreferences, private val router: Router, private val notifier: Notifier) : ViewModel() {
    // LiveData
    val fuelVolumeProgressLiveData by lazy { MutableLiveData<Int>() }
    /**
     * Label value for the fuel tank, derived from seekbar progress through FuelTankVolumeHelper
     * and never from the raw stored volume.
     */
    val fuelVolumeForLabelValueLiveData by lazy { MutableLiveData<Int>() }
    val boostSwitchStateLiveData by lazy { MutableLiveData<BoostSwitchState>() }
    val otherMetricsStateLiveData by lazy { MutableLiveData<OtherMetricsSettings>() }

    // Public Methods
    fun loadData() {
        // Each loader starts its own coroutine, so the three LiveData can update in any order.
        loadFuelTankVolume()
        loadBoostSwitchStates()
        loadOtherMetricsState()
    }

    fun onFuelLevelChanged(progress: Int) {
        // Runs on the IO dispatcher, which is why results reach the UI through postValue.
        viewModelScope.launch(Dispatchers.IO) {
            // 30 - is offset
            val volume = progress * Constants.FUEL_TANK_PREFS_MULTIPLIER + Constants.MIN_FUEL_TANK_LEVEL
            // Must stay the inverse of the progress formula in loadFuelTankVolume. Otherwise a
            // saved volume reloads at a different seekbar position.
            preferences.putInt(AppPreferences.PREF_FUEL_LEVEL_VOLUME, volume)

            // update UI
            updateFuelLevelOnUI(progress)
        }
    }

    fun onPresetBoostWithoutAtmoCheckChanged(checked: Boolean) {
        viewModelScope.launch {
            // The key must match the read in loadBoostSwitchStates.
            preferences.putBoolean("pref_preset_boost_without_atmo", checked)
        }
    }

    fun onFactBoostWithoutAtmoCheckChanged(checked: Boolean) {
        viewModelScope.launch {
            preferences.putBoolean("pref_fact_boost_without_atmo", checked)
        }
    }

    fun onAddMetricClick() {
        notifier.showToast(R.string.in_development)
    }

    fun onOilLevelAsBarCheckChanged(checked: Boolean) {
        launch(TAG, "Failed to update oil level as bar") {
            preferences.putBoolean("pref_oil_level_as_bar", checked)
        }
    }

    // Private Methods
    private fun loadFuelTankVolume() {
        // The integer division rounds toward zero, so a stored volume that is not on a multiplier
        // step reloads at the step below it.
        viewModelScope.launch {
            // (v - 30) - is offset
            val progress = (preferences.getInt(AppPreferences.PREF_FUEL_LEVEL_VOLUME, AppPreferences.DEFAULT_FUEL_TANK_VOLUME) - Constants.MIN_FUEL_TANK_LEVEL) / Constants.FUEL_TANK_PREFS_MULTIPLIER

            // update seekbar
            fuelVolumeProgressLiveData.postValue(progress)

            // update UI
            updateFuelLevelOnUI(progress)
        }
    }

    private fun loadBoostSwitchStates() {
        viewModelScope.launch {
            // Both reads start at once and are awaited together, so observers get a single state
            // holding both flags.
            val presetBoostState = async { preferences.getBoolean("pref_preset_boost_without_atmo", false) }
            val factBoostState = async { preferences.getBoolean("pref_fact_boost_without_atmo", false) }

            boostSwitchStateLiveData.postValue(BoostSwitchState(presetBoostState.await(), factBoostState.await()))
        }
    }

    private fun loadOtherMetricsState() {
        launch(TAG, "Failed to load other metrics state") {
            // The default is true, so the oil level shows as a bar until the user turns it off.
            val oilLevelAsBarState = async { preferences.getBoolean("pref_oil_level_as_bar", true) }
            otherMetricsStateLiveData.postValue(OtherMetricsSettings(oilLevelAsBarState.await()))
        }
    }

    private fun updateFuelLevelOnUI(value: Int) {
        fuelVolumeForLabelValueLiveData.postValue(FuelTankVolumeHelper.getVolumeForUi(value))
    }

    private companion object {
        const val TAG = "MetricsSettingsViewModel"
    }
}
