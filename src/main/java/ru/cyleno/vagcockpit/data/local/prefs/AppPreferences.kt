/*
 * Stores the app's connection, vehicle and onboarding settings in one injected SharedPreferences
 * and rebuilds typed values from the stored strings, ints and booleans. Enum-like settings are
 * written as their value string and parsed back through each type's fromValue. Getters read
 * synchronously, while writes go through the androidx edit extension, which applies changes to
 * memory at once and persists them in the background. Some writers are suspend functions that
 * switch to Dispatchers.IO first, and the others run on the caller's thread.
 */
package ru.cyleno.vagcockpit.data.local.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cyleno.obd.core.ConnectionType
import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.obd_connection.wifi.WiFiAddress
import ru.cyleno.vagcockpit.domain.Brand
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.models.ecu.EngineType

class AppPreferences @Inject constructor(
    private val prefs: SharedPreferences
) {

    companion object {
        const val PREF_BT_DEVICE_NAME = "pref_bt_device_name_v1"
        const val PREF_BT_DEVICE_ADDRESS = "pref_bt_device_address_v1"
        const val PREF_WIFI_IP = "pref_wifi_ip_v1"
        const val PREF_WIFI_PORT = "pref_wifi_port_v1"
        const val PREF_CONNECTION_TYPE = "pref_connection_type_v1"
        const val PREF_PLATFORM = "pref_platform_v1"
        const val PREF_BRAND = "pref_brand_v1"
        const val PREF_AUTO_CONNECTION = "pref_auto_connection_v1"
        const val PREF_ECU_PROTOCOLS_DEFINED = "pref_ecu_protocols_defined_v1"
        /**
         * Format pattern whose %s is filled with an EcuType's value, so each ECU type gets its own
         * key; a value X yields "pref_ecu_type_X_protocol".
         */
        const val PREF_ECU_TYPE_PROTOCOL_MASK = "pref_ecu_type_%s_protocol"
        const val PREF_FACT_BOOST_WITHOUT_ATMO = "pref_fact_boost_without_atmo"
        const val PREF_FIRST_RUN = "pref_first_run_v1"
        const val PREF_SHOW_DTC_ONBOARDING = "pref_show_dtc_onboarding"
        const val PREF_STEERING_WHEEL_ONBOARDING = "pref_steering_wheel_onboarding"
        const val PREF_METRICS_DRAG_ONBOARDING_SHOWN = "pref_metrics_drag_onboarding_shown"
        const val PREF_FUEL_LEVEL_VOLUME = "pref_fuel_level_volume_v2"
        const val PREF_OIL_LEVEL_AS_BAR = "pref_oil_level_as_bar"
        const val PREF_ENGINE_TYPE = "pref_engine_type_v1"
        const val PREF_SEND_KEEP_ALIVE_FOR_ENGINE = "pref_send_keep_alive_for_engine"
        const val PREF_SEND_KEEP_ALIVE_FOR_TRANSMISSION = "pref_send_keep_alive_for_transmission"
        const val PREF_SEND_KEEP_ALIVE_FOR_FWD = "pref_send_keep_alive_for_fwd"
        const val PREF_SEND_KEEP_ALIVE_FOR_DASHBOARD = "pref_send_keep_alive_for_dashboard"
        const val PREF_SEND_KEEP_ALIVE_FOR_OTHER = "pref_send_keep_alive_for_other"
        const val PREF_IS_INSTALL_SOURCE_CHECKED = "pref_is_install_source_checked"
        const val PREF_FULL_INSTALLED_FROM_STORE = "pref_full_version_from_store"
        const val PREF_PRESET_BOOST_WITHOUT_ATMO = "pref_preset_boost_without_atmo"
        const val PREF_SEND_FILE_CAR_INFO = "pref_send_file_car_info"
        const val PREF_SEND_FILE_CAR_DESCRIPTION = "pref_send_file_car_description"
        const val PREF_SEND_FILE_CONTACT = "pref_send_file_contact"

        const val DEFAULT_WIFI_IP = "192.168.0.10"
        const val DEFAULT_WIFI_PORT = 35000
        const val DEFAULT_INSTALL_SOURCE_CHECKED = false
        const val DEFAULT_BOOST_WITHOUT_ATMO = false
        const val DEFAULT_FUEL_TANK_VOLUME = 55
        const val DEFAULT_SHOW_METRIC_STROKE = false
        const val DEFAULT_OIL_LEVEL_AS_BAR = true
    }

    val bluetoothDeviceName: String? get() = prefs.getString(PREF_BT_DEVICE_NAME, null)

    val bluetoothDeviceAddress: String? get() = prefs.getString(PREF_BT_DEVICE_ADDRESS, null)

    /**
     * Builds a fresh WiFiAddress on every read. It falls back to the IP and port defaults when
     * nothing has been saved, for example after clearAllData.
     */
    val wiFiAddress: WiFiAddress
        get() = WiFiAddress(
            ip = prefs.getString(PREF_WIFI_IP, DEFAULT_WIFI_IP) ?: DEFAULT_WIFI_IP,
            port = prefs.getInt(PREF_WIFI_PORT, DEFAULT_WIFI_PORT)
        )

    /**
     * Both fields are written in one edit, so a reader never sees a new IP with an old port.
     */
    fun updateWiFiAddress(address: WiFiAddress) {
        prefs.edit {
            putString(PREF_WIFI_IP, address.ip)
            putInt(PREF_WIFI_PORT, address.port)
        }
    }

    suspend fun getBoolean(key: String, defValue: Boolean = false): Boolean = withContext(Dispatchers.IO) {
        prefs.getBoolean(key, defValue)
    }

    suspend fun getString(key: String, defValue: String? = null): String? = withContext(Dispatchers.IO) {
        prefs.getString(key, defValue)
    }

    /**
     * A default of -1 lets callers tell "never stored" apart from a stored value, as long as -1 is
     * never saved itself.
     */
    suspend fun getInt(key: String, defValue: Int = -1): Int = withContext(Dispatchers.IO) {
        prefs.getInt(key, defValue)
    }

    suspend fun putInt(key: String, value: Int) = withContext(Dispatchers.IO) {
        prefs.edit {
            putInt(key, value)
        }
    }

    suspend fun putBoolean(key: String, value: Boolean) = withContext(Dispatchers.IO) {
        prefs.edit {
            putBoolean(key, value)
        }
    }

    /**
     * No saved type is passed to fromValue as null, and the result is nullable.
     */
    fun getConnectionType(): ConnectionType? {
        val type = prefs.getString(PREF_CONNECTION_TYPE, null)
        return ConnectionType.fromValue(type)
    }

    suspend fun updateConnectionType(type: ConnectionType) = withContext(Dispatchers.IO) {
        prefs.edit {
            putString(PREF_CONNECTION_TYPE, type.value)
        }
    }

    /**
     * Name and address change in one edit. Passing null to putString removes the name key, so
     * bluetoothDeviceName then reads null.
     */
    fun updateSelectedBluetoothDevice(name: String?, address: String) {
        prefs.edit {
            putString(PREF_BT_DEVICE_NAME, name)
            putString(PREF_BT_DEVICE_ADDRESS, address)
        }
    }

    fun clearSelectedBluetoothDevice() {
        prefs.edit {
            remove(PREF_BT_DEVICE_ADDRESS)
            remove(PREF_BT_DEVICE_NAME)
        }
    }

    /**
     * Removes every key in this preferences file, including the first-run flag. Afterwards
     * isFirstRun is true again and every getter returns its default.
     */
    fun clearAllData() {
        prefs.edit {
            this.clear()
        }
    }

    /**
     * Reads true until setNoFirstRun has stored false.
     */
    val isFirstRun get() = prefs.getBoolean(PREF_FIRST_RUN, true)

    suspend fun setNoFirstRun() = withContext(Dispatchers.IO) {
        prefs.edit {
            putBoolean(PREF_FIRST_RUN, false)
        }
    }

    val carPlatform get() = prefs.getString(PREF_PLATFORM, null)

    fun updateCarPlatform(platform: String?) {
        prefs.edit {
            putString(PREF_PLATFORM, platform)
        }
    }

    val isEcuProtocolsDefined get() = prefs.getBoolean(PREF_ECU_PROTOCOLS_DEFINED, false)

    /**
     * Called with no argument it marks protocols as defined; passing false resets the flag.
     */
    fun setEcuProtocolsDefined(defined: Boolean = true) {
        prefs.edit {
            putBoolean(PREF_ECU_PROTOCOLS_DEFINED, defined)
        }
    }

    /**
     * Returns early when the per-type key is absent, so fromValue only ever receives a stored
     * string.
     */
    fun getEcuTypeProtocol(ecuType: EcuType): EcuProtocol? {
        val protocol = prefs.getString(String.format(PREF_ECU_TYPE_PROTOCOL_MASK, ecuType.value), null)
            ?: return null
        return EcuProtocol.fromValue(protocol)
    }

    /**
     * All pairs are written in a single edit, so they are applied together. A null protocol
     * removes that type's key, and getEcuTypeProtocol then returns null for it.
     */
    fun setEcuTypeProtocol(vararg pairs: Pair<EcuType, EcuProtocol?>) {
        prefs.edit {
            pairs.forEach { (ecuType, protocol) ->
                if (protocol == null) {
                    remove(String.format(PREF_ECU_TYPE_PROTOCOL_MASK, ecuType.value))
                } else {
                    putString(String.format(PREF_ECU_TYPE_PROTOCOL_MASK, ecuType.value), protocol.value)
                }
            }
        }
    }

    val isAutoConnectionEnabled get() = prefs.getBoolean(PREF_AUTO_CONNECTION, false)

    /**
     * Only ever sets the flag to true; nothing here sets it back to false apart from clearAllData.
     */
    suspend fun setMetricsDragOnboardingShown() = withContext(Dispatchers.IO) {
        prefs.edit {
            putBoolean(PREF_METRICS_DRAG_ONBOARDING_SHOWN, true)
        }
    }

    fun setAutoConnectionEnabled(enabled: Boolean) {
        prefs.edit {
            putBoolean(PREF_AUTO_CONNECTION, enabled)
        }
    }

    fun selectBrand(brand: Brand) {
        prefs.edit {
            putString(PREF_BRAND, brand.value)
        }
    }

    /**
     * When no brand has been selected, fromValue receives null, yet this still returns a non-null
     * Brand.
     */
    fun selectedBrand(): Brand {
        val brandName = prefs.getString(PREF_BRAND, null)
        return Brand.fromValue(brandName)
    }

    fun getEngineType(): EngineType? {
        val type = prefs.getString(PREF_ENGINE_TYPE, null)
        return EngineType.fromValue(type)
    }

    suspend fun updateEngineType(type: EngineType) = withContext(Dispatchers.IO) {
        prefs.edit {
            putString(PREF_ENGINE_TYPE, type.value)
        }
    }

    /**
     * Each of the three send-file fields reads null until its matching update method stores a
     * value.
     */
    fun loadSendFileCarInfo() = prefs.getString(PREF_SEND_FILE_CAR_INFO, null)

    fun loadSendFileCarDescription() = prefs.getString(PREF_SEND_FILE_CAR_DESCRIPTION, null)

    fun loadSendFileContact() = prefs.getString(PREF_SEND_FILE_CONTACT, null)

    /**
     * A null argument passed to putString removes the key, so the matching loader then returns
     * null. The same holds for the description and contact updaters below.
     */
    fun updateSendFileCarInfo(info: String?) {
        prefs.edit {
            putString(PREF_SEND_FILE_CAR_INFO, info)
        }
    }

    fun updateSendFileCarDescription(description: String?) {
        prefs.edit {
            putString(PREF_SEND_FILE_CAR_DESCRIPTION, description)
        }
    }

    fun updateSendFileContact(contact: String?) {
        prefs.edit {
            putString(PREF_SEND_FILE_CONTACT, contact)
        }
    }
}
