/*
 * Stores the user's chosen brand style in preferences and shows it to the UI through LiveData.
 * Picking a brand logs an analytics event, saves the brand and reloads it. Toggling classic style
 * saves the classic or digital variant of the given brand. Every write ends with loadBrand, so
 * observers get the stored value rather than the argument passed in.
 */
package ru.cyleno.vagcockpit.presentation.style

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.cyleno.vagcockpit.analytics.Analytics
import ru.cyleno.vagcockpit.analytics.buildEvent
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences
import ru.cyleno.vagcockpit.domain.Brand
import ru.cyleno.vagcockpit.utils.launch

@HiltViewModel
class SelectStyleViewModel @Inject constructor(
    private val preferences: AppPreferences,
    private val analytics: Analytics
) : ViewModel() {

    private companion object {
        const val TAG = "SelectStyleViewModel"
        const val SELECT_BRAND_EVENT_NAME = "SelectBrand"
        const val SELECTED_BRAND_PARAM_NAME = "Brand"
    }

    /**
     * Set only by loadBrand through postValue from an IO thread, so observers receive the value
     * later on the main thread.
     */
    val selectedBrandLiveData = MutableLiveData<Brand>()

    fun loadBrand() {
        viewModelScope.launch(Dispatchers.IO) {
            selectedBrandLiveData.postValue(preferences.selectedBrand())
        }
    }

    fun onBrandSelected(brand: Brand) {
        viewModelScope.launch(Dispatchers.IO) {
            val event = buildEvent(SELECT_BRAND_EVENT_NAME) {
                put(SELECTED_BRAND_PARAM_NAME, brand.value)
            }
            // The event is tracked before the brand is saved.
            analytics.trackEvent(event)

            preferences.selectBrand(brand)
            loadBrand()
        }
    }

    fun updateUseClassicStyle(brand: Brand, useClassic: Boolean) {
        launch(TAG, "Error update style") {
            withContext(Dispatchers.IO) {
                val selectedBrand = if (useClassic) {
                    Brand.getClassic(brand)
                } else {
                    Brand.getDigital(brand)
                }
                preferences.selectBrand(selectedBrand)
                // loadBrand starts its own coroutine, so the read runs after selectBrand has
                // returned.
                loadBrand()
            }
        }
    }

}
