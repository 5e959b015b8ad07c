/*
 * Drives the connection-type picker by reading the saved type, building one list item per
 * available type and posting the list to `itemsLiveData`. A click on an item is handled in one of
 * three ways. On first run the chosen type is saved and the user moves on to the next setup
 * screen. A click on the already selected type opens that type's settings screen. A click on any
 * other type saves it and rebuilds the list. Keep-alive toggles are stored per ECU type, the
 * cockpit manager is told of the change and the list is rebuilt. `fromFirstRun` and the
 * orientation given to the last `loadItems` call are shared by every later reload.
 */
package ru.cyleno.vagcockpit.presentation.connection.types

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.cyleno.obd.core.ConnectionType
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.analytics.Analytics
import ru.cyleno.vagcockpit.analytics.buildEvent
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences
import ru.cyleno.vagcockpit.domain.canbus.CockpitManager
import ru.cyleno.vagcockpit.models.adapter.TextUiItem
import ru.cyleno.vagcockpit.models.adapter.UiItem
import ru.cyleno.vagcockpit.models.adapter.connection.UiConnectionSettingsKeepAliveItem
import ru.cyleno.vagcockpit.models.adapter.connection.UiConnectionTypeItem
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.navigation.screens.ProtocolsDefinition
import ru.cyleno.vagcockpit.presentation.connection.bluetooth.devices.BluetoothDevicesFragment
import ru.cyleno.vagcockpit.presentation.connection.wifi.WiFiAdapterSettingsFragment
import ru.cyleno.vagcockpit.utils.app.AppInfoProvider
import ru.cyleno.vagcockpit.utils.launch

/**
 * Builds a screen that instantiates [T] and passes [arguments] as its bundle when any are given.
 */
private inline fun <reified T : Fragment> fragmentScreen(vararg arguments: Pair<String, Any?>): FragmentScreen =
    object : FragmentScreen {
        // The factory is ignored and the fragment is built by reflection, so `T` needs a public
        // no-argument constructor. Arguments are attached only when some are passed, so a fragment
        // opened without arguments keeps a null bundle.
        override fun createFragment(factory: FragmentFactory): Fragment {
            val fragment = T::class.java.newInstance()
            if (arguments.isNotEmpty()) {
                fragment.arguments = bundleOf(*arguments)
            }
            return fragment
        }
    }

@HiltViewModel
class SelectConnectionTypeViewModel @Inject constructor(
    private val router: Router,
    private val preferences: AppPreferences,
    private val cockpitManager: CockpitManager,
    private val analytics: Analytics
) : ViewModel() {
    companion object {
        private const val TAG = "SelectConnectionTypeViewModel"

        private const val SELECTED_CONNECTION_TYPE_PARAM_NAME = "ConnectionType"
        private const val SELECT_CONNECTION_TYPE_EVENT_NAME = "SelectConnectionType"

        private const val CHANGE_KEEP_ALIVE_STATE_EVENT_NAME = "ChangeSendKeepAlive"
    }

    /**
     * Set by the caller. It switches click handling to save-then-navigate, is forwarded to the
     * next screens and is sent with every analytics event.
     */
    var fromFirstRun = false

    val itemsLiveData = MutableLiveData<List<UiItem>>()
    private val compositeDisposable = CompositeDisposable()

    /**
     * Remembered so that reloads started by clicks and toggles use the same layout as the last
     * `loadItems` call. It stays true until `loadItems` is first called.
     */
    private var isPortraitOrientation = true

    override fun onCleared() {
        compositeDisposable.clear()

        super.onCleared()
    }

    /**
     * In landscape a title item is inserted at index 0, so the list becomes the title followed by
     * the types. In portrait the list holds only the types. `postValue` can be called from any
     * thread.
     */
    fun loadItems(isPortraitOrientation: Boolean) {
        this.isPortraitOrientation = isPortraitOrientation
        launch(TAG, "Failed to load connection types") {
            val items = mutableListOf<UiItem>()
            items.addAll(loadConnectionTypes())
            if (!isPortraitOrientation) {
                items.add(0, TextUiItem(R.string.settings_select_connection_title))
            }
            itemsLiveData.postValue(items)
        }
    }

    private suspend fun loadConnectionTypes(): List<UiItem> {
        // The saved type is read on the IO dispatcher. It is passed to every item so that the
        // matching one can be marked as selected.
        val selectedType = withContext(Dispatchers.IO) { preferences.getConnectionType() }

        val isAppDebugMode = AppInfoProvider.getInstance().appInfo.isDebug

        // Demo types are kept only in debug builds. For example, a release build drops DEMO here.
        // `mapNotNull` drops any type for which `fromConnectionType` returns null.
        return ConnectionType.values()
            .filter { isAppDebugMode || it.isNotDemo() }
            .mapNotNull { UiConnectionTypeItem.fromConnectionType(it, selectedType) }
    }

    /**
     * Reads five flags in the order dashboard, engine, transmission, FWD, other. The keys must
     * match the ones written in `onSendKeepAlivePreferenceForEcuTypeChanged`.
     */
    private suspend fun loadKeepAliveSettings(): UiItem {
        return UiConnectionSettingsKeepAliveItem(
            preferences.getBoolean("pref_send_keep_alive_for_dashboard"),
            preferences.getBoolean("pref_send_keep_alive_for_engine"),
            preferences.getBoolean("pref_send_keep_alive_for_transmission"),
            preferences.getBoolean("pref_send_keep_alive_for_fwd"),
            preferences.getBoolean("pref_send_keep_alive_for_other")
        )
    }

    fun onConnectionTypeItemClicked(item: UiConnectionTypeItem) {
        if (fromFirstRun) {
            updateConnectionType(item.type) {
                goNextFromWelcomeScreen(item.type)
            }

            return
        } else if (item.selected) {
            when (item.type) {
                ConnectionType.BLUETOOTH -> router.navigateTo(fragmentScreen<BluetoothDevicesFragment>())
                ConnectionType.WIFI -> router.navigateTo(fragmentScreen<WiFiAdapterSettingsFragment>())
                else -> {}
            }

            return
        }

        // A different type is saved and the list is then rebuilt, so the selection mark moves to
        // the new item.
        updateConnectionType(item.type) { loadItems(isPortraitOrientation) }
    }

    fun onSendKeepAlivePreferenceForEcuTypeChanged(checked: Boolean, ecuType: EcuType) {
        viewModelScope.launch {
            // Every `EcuType` maps to its own preference key. The `when` must stay exhaustive so
            // that each type is stored.
            val prefName = when (ecuType) {
                EcuType.DASHBOARD -> "pref_send_keep_alive_for_dashboard"
                EcuType.ENGINE -> "pref_send_keep_alive_for_engine"
                EcuType.TRANSMISSION -> "pref_send_keep_alive_for_transmission"
                EcuType.FWD -> "pref_send_keep_alive_for_fwd"
                EcuType.OTHER -> "pref_send_keep_alive_for_other"
            }
            preferences.putBoolean(prefName, checked)

            // Called only after the new value has been written, so the manager is updated after
            // the preference has changed.
            cockpitManager.updateSendKeepAliveSettings()

            analytics.trackEvent(buildEvent(CHANGE_KEEP_ALIVE_STATE_EVENT_NAME) {
                put(prefName, checked)

                put("FirstRun", fromFirstRun)
            })

            loadItems(isPortraitOrientation)
        }
    }

    /**
     * Bluetooth opens the device list with the first-run flag. Wi-Fi, Demo and USB_ROBOTEL open
     * protocol definition. Any other type stays on this screen.
     */
    private fun goNextFromWelcomeScreen(type: ConnectionType) {
        when (type) {
            ConnectionType.BLUETOOTH -> router.navigateTo(
                fragmentScreen<BluetoothDevicesFragment>("is_from_welcome_screen" to fromFirstRun)
            )

            ConnectionType.WIFI,
            ConnectionType.DEMO,
            ConnectionType.USB_ROBOTEL -> router.navigateTo(ProtocolsDefinition(fromFirstRun))

            else -> {}
        }
    }

    /**
     * The type is saved and the event is logged before `successAction` runs on the main
     * dispatcher, where it navigates or reloads. An exception from the save ends the block before
     * `successAction` runs.
     */
    private fun updateConnectionType(type: ConnectionType, successAction: () -> Unit) {
        launch(TAG, "Failed to update connection type") {
            preferences.updateConnectionType(type)
            analytics.trackEvent(buildEvent(SELECT_CONNECTION_TYPE_EVENT_NAME) {
                put(SELECTED_CONNECTION_TYPE_PARAM_NAME, type.value)

                put("FirstRun", fromFirstRun)
            })
            withContext(Dispatchers.Main) {
                successAction.invoke()
            }
        }
    }
}
