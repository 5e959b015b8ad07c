/*
 * Builds the settings screen's item list from stored preferences and the OBD connection state,
 * sends item taps to navigation screens through the Cicerone router, and handles the auto-connect
 * toggle and the clear-all-data flow. loadItems fills itemsLiveData on an IO coroutine. The toggle
 * handler writes the preference and then rebuilds the list, so the switch reflects the stored
 * value. Clearing data takes two steps: a tap posts to clearDataConfirmationLiveData, and only
 * onClearAllDataConfirmed runs the use case and then resets navigation to the splash screen.
 */
package ru.cyleno.vagcockpit.presentation.settings

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.cyleno.obd.core.ConnectionType
import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.analytics.Analytics
import ru.cyleno.vagcockpit.analytics.buildEvent
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences
import ru.cyleno.vagcockpit.domain.ObdServiceBridge
import ru.cyleno.vagcockpit.domain.usecase.ClearAllDataUseCase
import ru.cyleno.vagcockpit.models.adapter.UiItem
import ru.cyleno.vagcockpit.models.adapter.settings.UiSettingsAppVersionItem
import ru.cyleno.vagcockpit.models.adapter.settings.UiSettingsPageItem
import ru.cyleno.vagcockpit.models.adapter.settings.UiSettingsToggleItem
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.navigation.screens.EcuInterrogation
import ru.cyleno.vagcockpit.navigation.screens.LogFiles
import ru.cyleno.vagcockpit.navigation.screens.MetricSettings
import ru.cyleno.vagcockpit.navigation.screens.ProtocolsDefinition
import ru.cyleno.vagcockpit.navigation.screens.SelectConnectionType
import ru.cyleno.vagcockpit.navigation.screens.SelectEngineType
import ru.cyleno.vagcockpit.navigation.screens.SelectPlatform
import ru.cyleno.vagcockpit.navigation.screens.SelectStyle
import ru.cyleno.vagcockpit.presentation.splash.SplashFragment
import ru.cyleno.vagcockpit.utils.Notifier
import ru.cyleno.vagcockpit.utils.app.AppInfoProvider
import ru.cyleno.vagcockpit.utils.livedata.SingleLiveEvent
import timber.log.Timber

@HiltViewModel
class SettingsPageViewModel @Inject constructor(
    private val router: Router,
    private val preferences: AppPreferences,
    private val obdServiceBridge: ObdServiceBridge,
    private val clearAllDataUseCase: ClearAllDataUseCase,
    private val notifier: Notifier,
    private val analytics: Analytics,
) : ViewModel() {

    companion object {
        private const val TAG = "SettingsPageViewModel"
    }

    /**
     * Filled from a background coroutine with postValue, so observers receive the list on the main
     * thread.
     */
    val itemsLiveData = MutableLiveData<List<UiItem>>()
    /**
     * Tells the view to ask for confirmation; nothing is cleared until onClearAllDataConfirmed is
     * called.
     */
    val clearDataConfirmationLiveData = SingleLiveEvent<Unit>()

    fun loadItems() {
        viewModelScope.launch(Dispatchers.IO) {
            // Reads a single snapshot of the connection state. The list does not follow later
            // state changes; it is rebuilt only when loadItems runs again.
            val state = obdServiceBridge.lastKnownState
            val items = mutableListOf<UiItem>()

            val brand = preferences.selectedBrand()
            val connectionType = preferences.getConnectionType()

            items.add(UiSettingsPageItem.SelectStyle(iconId = brand.iconId))
            // Entries that change the connection setup are disabled while connected or connecting.
            // For example, with isConnectedOrConnecting true, enabled is false and a tap only
            // shows a toast.
            items.add(UiSettingsPageItem.SelectEngineTypeItem(enabled = !state.isConnectedOrConnecting))
            items.add(UiSettingsPageItem.SelectPlatform(enabled = !state.isConnectedOrConnecting))
            items.add(UiSettingsPageItem.SelectConnection(iconId = connectionType.getIconId(), enabled = !state.isConnectedOrConnecting))
            items.add(UiSettingsPageItem.EcuProtocols(enabled = !state.isConnectedOrConnecting))
            // The interrogation entry appears only when at least one ECU type other than OTHER is
            // set to UDS.
            if (haveAtLeastOneUdsProtocol()) {
                items.add(UiSettingsPageItem.Interrogation(enabled = !state.isConnectedOrConnecting))
            }
            items.add(UiSettingsPageItem.Metrics)
            items.add(UiSettingsPageItem.LogFiles)
            items.add(UiSettingsPageItem.ClearAllData)

            items.add(UiSettingsToggleItem.AutoConnection(checked = preferences.isAutoConnectionEnabled))

            val appInfo = AppInfoProvider.getInstance().appInfo
            // For example, version 1.2.0 with code 45 gives "1.2.0 (45)", and debug builds append
            // " DEBUG".
            var versionText = "${appInfo.version} (${appInfo.code})"
            if (appInfo.isDebug) versionText += " DEBUG"

            items.add(UiSettingsAppVersionItem(R.string.app_version, versionText))

            itemsLiveData.postValue(items)
        }
    }

    fun onSettingsItemClick(item: UiSettingsPageItem) {
        // Checked before the when block, so a disabled item never navigates and only shows the
        // disconnect reminder.
        if (item.enabled.not()) {
            notifier.showToast(R.string.you_must_be_disconnected)
            return
        }

        when (item) {
            is UiSettingsPageItem.SelectConnection -> {
                router.navigateTo(SelectConnectionType(fromFirstRun = false))
            }
            is UiSettingsPageItem.SelectStyle -> {
                router.navigateTo(SelectStyle())
            }
            is UiSettingsPageItem.SelectPlatform -> {
                router.navigateTo(SelectPlatform(firstRun = false))
            }
            is UiSettingsPageItem.EcuProtocols -> {
                router.navigateTo(ProtocolsDefinition())
            }
            is UiSettingsPageItem.Interrogation -> {
                router.navigateTo(EcuInterrogation())
            }
            is UiSettingsPageItem.SelectEngineTypeItem -> {
                router.navigateTo(SelectEngineType(fromFirstRun = false))
            }
            is UiSettingsPageItem.LogFiles -> {
                router.navigateTo(LogFiles)
            }
            is UiSettingsPageItem.Interface -> {

            }
            is UiSettingsPageItem.ClearAllData -> {
                onClearAllDataClick()
            }
            is UiSettingsPageItem.Metrics -> {
                router.navigateTo(MetricSettings())
            }
        }
    }

    fun onSettingsItemToggleClick(item: UiSettingsToggleItem, checked: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            when (item) {
                is UiSettingsToggleItem.AutoConnection -> {
                    preferences.setAutoConnectionEnabled(checked)
                    analytics.trackEvent(buildEvent("Settings.OnAutoConnectChanged") {
                        put("Enabled", checked)
                    })
                    // Rebuilds the list so the toggle's checked state matches the saved
                    // preference; loadItems launches its own IO coroutine.
                    loadItems()
                }
            }
        }
    }

    fun onClearAllDataConfirmed() {
        clearAllData()
    }

    private fun onClearAllDataClick() {
        clearDataConfirmationLiveData.postValue(Unit)
    }

    private fun clearAllData() {
        // Catches any exception thrown by the use case, the analytics call or navigation. It shows
        // a generic error toast and logs the failure. If the use case throws, the splash
        // navigation is skipped.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            notifier.showToast(R.string.error_undefined)
            Timber.tag(TAG).e(throwable, "Failed to clear app data")
        }

        // No dispatcher is passed, so this runs on viewModelScope's main dispatcher and the router
        // is called on the main thread.
        viewModelScope.launch(exceptionHandler) {
            clearAllDataUseCase()
            analytics.trackEvent(buildEvent("Settings.OnDataCleared"))
            // newRootScreen replaces the whole back stack with a fresh SplashFragment, so no
            // earlier screen holding cleared data stays reachable with back.
            router.newRootScreen(object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment =
                    SplashFragment::class.java.newInstance()
            })
        }
    }

    /**
     * Extension on a nullable type; null or any connection type not listed here maps to no icon.
     */
    private fun ConnectionType?.getIconId(): Int? {
        return when (this) {
            ConnectionType.BLUETOOTH -> R.drawable.ic_bluetooth
            ConnectionType.WIFI -> R.drawable.ic_wifi
            ConnectionType.DEMO -> R.drawable.ic_demo_type
            ConnectionType.USB_ROBOTEL -> R.drawable.ic_usb
            else -> null
        }
    }

    private fun haveAtLeastOneUdsProtocol(): Boolean {
        // Reads the stored protocol for every ECU type except OTHER. The result is false when none
        // of them is UDS.
        val protocols = EcuType.values()
            .filter { it != EcuType.OTHER }
            .map { preferences.getEcuTypeProtocol(it) }

        return protocols.any { it == EcuProtocol.UDS }
    }
}
