/*
 * Reads and writes the Wi-Fi adapter address through AppPreferences on the IO dispatcher. Loading
 * posts the stored address to the LiveData the screen observes. Saving stores the address and
 * leaves the screen only when both strings are present and the port parses as an integer.
 */
package ru.cyleno.vagcockpit.presentation.connection.wifi

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.github.terrakok.cicerone.Router

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ru.cyleno.obd_connection.wifi.WiFiAddress
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences

@HiltViewModel
class WiFiAdapterSettingsViewModel @Inject constructor(
    private val preferences: AppPreferences,
    private val router: Router
) : ViewModel() {

    val wiFiAddressLiveData = MutableLiveData<WiFiAddress>()

    fun loadWiFiAdapterSettings() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs off the main thread, where setting the value
            // directly is not allowed.
            wiFiAddressLiveData.postValue(preferences.wiFiAddress)
        }
    }

    fun onSaveSettingsClick(address: String?, port: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            if (address == null || port == null) return@launch
            // For example, "8080" becomes 8080, while "abc" or an empty string yields null, so
            // nothing is saved and the screen stays open.
            val portInt = port.toIntOrNull() ?: return@launch
            preferences.updateWiFiAddress(WiFiAddress(address, portInt))
            router.exit()
        }
    }
}
