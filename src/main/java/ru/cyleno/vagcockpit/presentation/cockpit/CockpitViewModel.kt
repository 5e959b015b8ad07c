/*
 * Drives the cockpit screen: it turns fragment events into navigation, LiveData updates and
 * connection attempts, loads the cockpit pages, and mirrors the OBD service state for the view.
 * Whether a connection may start is decided by getCanConnectState, which checks saved preferences
 * and USB state in a fixed order and returns the first missing step; handleNotAllowConnectState
 * then opens the matching setup screen. Mutable fields such as lastKnownServiceState,
 * isNeedConnectAfterLoadPages and usbDevice carry results between these handlers. Calls are
 * expected in lifecycle order: OnCreate starts the auto-connect check, loadPages waits for that
 * check, OnResume subscribes to service state and OnPause drops that subscription.
 */
package ru.cyleno.vagcockpit.presentation.cockpit

import android.content.res.Configuration
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.cyleno.obd.core.ConnectionType
import ru.cyleno.obd_connection.usb.utils.isRobotellDevice
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.analytics.Analytics
import ru.cyleno.vagcockpit.analytics.buildEvent
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences
import ru.cyleno.vagcockpit.domain.ObdServiceBridge
import ru.cyleno.vagcockpit.domain.usecase.CheckNewVersionUseCase
import ru.cyleno.vagcockpit.domain.usecase.pages.LoadCockpitPagesUseCase
import ru.cyleno.vagcockpit.models.canbus.BluetoothConnectionFailed
import ru.cyleno.vagcockpit.models.canbus.getFailedTitleId
import ru.cyleno.vagcockpit.models.cockpit.CanConnectState
import ru.cyleno.vagcockpit.models.cockpit.CockpitPage
import ru.cyleno.vagcockpit.models.connection.ObdServiceState
import ru.cyleno.vagcockpit.navigation.screens.AvailableEcuList
import ru.cyleno.vagcockpit.navigation.screens.EnableBluetooth
import ru.cyleno.vagcockpit.navigation.screens.Menu
import ru.cyleno.vagcockpit.navigation.screens.OpenLink
import ru.cyleno.vagcockpit.navigation.screens.ProtocolsDefinition
import ru.cyleno.vagcockpit.navigation.screens.SelectConnectionType
import ru.cyleno.vagcockpit.navigation.screens.SelectEngineType
import ru.cyleno.vagcockpit.navigation.screens.SelectPlatform
import ru.cyleno.vagcockpit.presentation.base.mvi.EventHandler
import ru.cyleno.vagcockpit.presentation.cockpit.mvi.CockpitFragmentAction
import ru.cyleno.vagcockpit.presentation.cockpit.mvi.CockpitFragmentEvent
import ru.cyleno.vagcockpit.presentation.connection.types.SelectConnectionTypeFragment
import ru.cyleno.vagcockpit.presentation.settings.SettingsFragment
import ru.cyleno.vagcockpit.utils.Notifier
import ru.cyleno.vagcockpit.utils.livedata.SingleLiveEvent
import timber.log.Timber

@HiltViewModel
class CockpitViewModel @Inject constructor(
    private val preferences: AppPreferences,
    private val router: Router,
    private val obdServiceBridge: ObdServiceBridge,
    private val loadCockpitPagesUseCase: LoadCockpitPagesUseCase,
    private val notifier: Notifier,
    private val checkNewVersionUseCase: CheckNewVersionUseCase,
    private val analytics: Analytics,
    private val usbManager: UsbManager,
) : ViewModel(), EventHandler<CockpitFragmentEvent> {

    /**
     * Carries one-off commands to the fragment, such as StartConnection, DisconnectionConfirm, the
     * USB permission request and the update notice; they are sent with postValue because most
     * senders run in coroutines or Rx callbacks.
     */
    val actionsLiveData by lazy { SingleLiveEvent<CockpitFragmentAction>() }
    val pagesLiveData = MutableLiveData<List<CockpitPage>>()
    val connectedToEcuLiveData = MutableLiveData<Boolean>()
    val forceScrollToPositionLiveData = MutableLiveData<Int>()
    val selectedPageLiveData = SingleLiveEvent<Int>()
    val connectionStateLiveData = MutableLiveData<ObdServiceState>()
    /**
     * Fired from getCanConnectState each time the saved connection type is USB_ROBOTEL, before the
     * device and its permission are checked.
     */
    val registerUsbPermissionsBroadcastReceiverLiveData = SingleLiveEvent<Unit>()

    private val compositeDisposable = CompositeDisposable()
    /**
     * Kept apart from compositeDisposable so that OnPause can dispose only this subscription; each
     * OnResume replaces it with a new one.
     */
    private var listenConnectionStateDisposable: Disposable? = null

    /**
     * Starts as Disconnected, so back-press closes the screen until the first service state
     * arrives; every later emission overwrites it.
     */
    private var lastKnownServiceState: ObdServiceState = ObdServiceState.Disconnected

    private var ignoreSelectPage = false

    /**
     * Set only by the job started in onCreate, read and cleared once pages are loaded, and also
     * reset in onCleared.
     */
    private var isNeedConnectAfterLoadPages = false
    private var armAutoConnectJob: Job? = null

    private var orientation = Configuration.ORIENTATION_PORTRAIT

    /**
     * Holds the Robotell device only after a check found it without permission; the permission
     * result handler reads it back.
     */
    private var usbDevice: UsbDevice? = null

    /**
     * The update check starts when the ViewModel is built and does not depend on any fragment
     * event.
     */
    init {
        checkNewVersion()
    }

    override fun onCleared() {
        compositeDisposable.clear()
        isNeedConnectAfterLoadPages = false
        super.onCleared()
    }

    override fun handleEvent(event: CockpitFragmentEvent) {
        when (event) {
            is CockpitFragmentEvent.OnUpdateClick -> router.navigateTo(OpenLink(event.link))
            is CockpitFragmentEvent.OnCreate -> onCreate()
            is CockpitFragmentEvent.OnPause -> clearOnPause()
            is CockpitFragmentEvent.OnResume -> listenConnectionState()
            is CockpitFragmentEvent.OnBackPressed -> onBackPressed()
            is CockpitFragmentEvent.OnMenuClick -> onMenuClick(event.page)
            is CockpitFragmentEvent.OnConfigurationChanged -> onConfigurationChanged(event.orientation)
            is CockpitFragmentEvent.OnUsbPermissionResultReceived -> onUsbPermissionsResultReceived(event.granted)
            is CockpitFragmentEvent.OnConnectClick -> onConnectClick(event.page == null)
        }
    }

    /**
     * Any failure while loading pages, or in the navigation and connect steps that follow, is
     * logged here and does not crash the app.
     */
    fun loadPages() {
        viewModelScope.launch(CoroutineExceptionHandler { _, err ->
            Timber.tag(TAG).e(
                err,
                "Failed to load cockpit pages"
            )
        }) {
            internalLoadPages()
        }
    }

    fun onConnectLongClick(): Boolean {
        val screen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment =
                SelectConnectionTypeFragment()
        }
        router.navigateTo(screen)
        // Returning true marks the long click as consumed.
        return true
    }

    /**
     * Auto-connect is only armed here; the connect request itself is made once in
     * internalLoadPages after pages exist (it waits for this check), and the flag is then cleared.
     */
    private fun onCreate() {
        // The job is kept so that internalLoadPages can join it; if OnCreate never arrives, the
        // job is null and loading skips the wait.
        armAutoConnectJob = viewModelScope.launch {
            val autoConnect = preferences.isAutoConnectionEnabled
            val canConnectState = getCanConnectState()
            if (autoConnect && canConnectState is CanConnectState.Allow) {
                isNeedConnectAfterLoadPages = true
            }
        }
    }

    private fun onConfigurationChanged(orientation: Int) {
        if (orientation != this.orientation) {
            this.orientation = orientation
            ignoreSelectPage = true
        }
    }

    private fun onBackPressed() {
        // Every state other than Disconnected, including a failed connection, asks for
        // confirmation instead of leaving.
        if (lastKnownServiceState is ObdServiceState.Disconnected) {
            router.finishChain()
        } else {
            actionsLiveData.postValue(CockpitFragmentAction.DisconnectionConfirm)
        }
    }

    private fun onConnectClick(pageIsNull: Boolean) {
        if (pageIsNull) return

        viewModelScope.launch(CoroutineExceptionHandler { _, err ->
            Timber.tag(TAG).e(
                err,
                "Failed to check connection availability"
            )
        }) {
            val connectState = getCanConnectState()
            // Only Allow starts a connection; every other state goes to the handler, which may
            // navigate, show a toast or do nothing.
            if (connectState is CanConnectState.Allow) {
                actionsLiveData.postValue(CockpitFragmentAction.StartConnection)
            } else {
                handleNotAllowConnectState(connectState)
            }
        }
    }

    /**
     * Returns true when it took a visible step, and false for Allow or any state not listed, so
     * navigateToAddEcuIfCan can fall back to the ECU list.
     */
    private fun handleNotAllowConnectState(connectState: CanConnectState): Boolean {
        when (connectState) {
            CanConnectState.NeedSelectPlatform -> {
                router.navigateTo(
                    SelectPlatform(
                        firstRun = true
                    )
                )
            }

            CanConnectState.NeedSelectEngineType -> {
                router.navigateTo(SelectEngineType(fromFirstRun = true))
            }

            CanConnectState.NeedConnectionType -> {
                router.navigateTo(SelectConnectionType(fromFirstRun = true))
            }

            CanConnectState.NeedDefineProtocols -> {
                router.navigateTo(ProtocolsDefinition())
            }

            CanConnectState.RobotellDeviceNotFound -> {
                notifier.showToast(R.string.error_usb_device_not_found)
            }

            is CanConnectState.NeedUsbDevicePermissions -> {
                actionsLiveData.postValue(CockpitFragmentAction.RequestUsbDevicePermission(connectState.usbDevice))
            }

            else -> {
                return false
            }
        }
        return true
    }

    private fun onUsbPermissionsResultReceived(permissionsGranted: Boolean) {
        // The granted flag is not used; permission is read again from UsbManager for the stored
        // device, and without a stored device nothing happens.
        viewModelScope.launch {
            val device = usbDevice ?: return@launch
            val hasPermissions = usbManager.hasPermission(device)
            if (hasPermissions) {
                // On success the whole availability check runs again, so later steps such as
                // protocol definition still apply.
                onConnectClick(false)
            } else {
                notifier.showToast(R.string.error_usb_permissions_denied)
            }
        }
    }

    /**
     * A null page opens settings; a page without an ecuId does nothing.
     */
    private fun onMenuClick(page: CockpitPage?) {
        if (page == null) {
            val screen = object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment =
                    SettingsFragment()
            }
            router.navigateTo(screen)
        } else {
            page.ecuId?.let { ecuId ->
                router.navigateTo(Menu(ecuId, page))
            }
        }
    }

    /**
     * Checks run on the IO dispatcher in this order and the first failing one wins: platform,
     * engine type, connection type, USB device and its permission, then ECU protocols. For
     * example, with a platform saved but no engine type, the result is NeedSelectEngineType even
     * if protocols are also undefined.
     */
    private suspend fun getCanConnectState(): CanConnectState {
        return withContext(Dispatchers.IO) {
            if (preferences.carPlatform == null) return@withContext CanConnectState.NeedSelectPlatform
            if (preferences.getEngineType() == null) return@withContext CanConnectState.NeedSelectEngineType
            val connectionType = preferences.getConnectionType()
            val connectionTypeIsDefined = when (connectionType) {
                // Bluetooth counts as chosen only when a non-blank device address is saved.
                ConnectionType.BLUETOOTH -> preferences.bluetoothDeviceAddress.isNullOrBlank()
                    .not()

                ConnectionType.WIFI,
                ConnectionType.DEMO -> true

                ConnectionType.USB_ROBOTEL -> {
                    // Switches to the main thread because the LiveData call is made from inside
                    // the IO block.
                    withContext(Dispatchers.Main) {
                        registerUsbPermissionsBroadcastReceiverLiveData.call()
                    }
                    true
                }

                else -> false
            }
            if (connectionTypeIsDefined.not()) return@withContext CanConnectState.NeedConnectionType
            if (connectionType == ConnectionType.USB_ROBOTEL) {
                // Takes the first attached device that passes isRobotellDevice; with none
                // attached, the check stops with RobotellDeviceNotFound.
                val device =
                    usbManager.deviceList.values.find { it.isRobotellDevice() }
                        ?: return@withContext CanConnectState.RobotellDeviceNotFound
                val hasPermissions = usbManager.hasPermission(device)
                if (hasPermissions.not()) {
                    // Stored before returning so that the permission result handler can check the
                    // same device.
                    usbDevice = device
                    return@withContext CanConnectState.NeedUsbDevicePermissions(device)
                }
            }
            if (preferences.isEcuProtocolsDefined.not()) return@withContext CanConnectState.NeedDefineProtocols
            return@withContext CanConnectState.Allow
        }
    }

    private fun listenConnectionState() {
        // Callbacks arrive off the main thread, so values are sent with postValue.
        listenConnectionStateDisposable = obdServiceBridge.obdServiceStateObservable()
            .subscribeOn(Schedulers.computation())
            .subscribe({
                // Only a changed state is posted to the view, but the stored state and
                // updateConnectState run on every emission.
                if (it != connectionStateLiveData.value) {
                    connectionStateLiveData.postValue(it)
                }
                lastKnownServiceState = it
                updateConnectState()
            }, {
                Timber.tag(TAG).e(it, "Failed to listen connection state")
            })
    }

    private fun clearOnPause() {
        listenConnectionStateDisposable?.dispose()
    }

    private fun updateConnectState() {
        // Connecting counts as connected for the view, as isConnectedOrConnecting implies.
        connectedToEcuLiveData.postValue(lastKnownServiceState.isConnectedOrConnecting)
        (lastKnownServiceState as? ObdServiceState.ConnectionFailed)?.state?.let {
            notifier.showToast(it.getFailedTitleId())

            if (it is BluetoothConnectionFailed.BluetoothDisabled) {
                router.navigateTo(EnableBluetooth)
            }
        }
    }

    private fun checkNewVersion() {
        viewModelScope.launch(CoroutineExceptionHandler { _, err ->
            Timber.tag(TAG).w(
                err,
                "Cannot fetch new version"
            )
        }) {
            // A null result means no newer version, so nothing is posted; a thrown error is only
            // logged as a warning.
            val newLink = checkNewVersionUseCase.invoke()

            newLink?.let {
                actionsLiveData.postValue(CockpitFragmentAction.ShowNewVersionAvailable(newLink))
            }
        }
    }

    private suspend fun internalLoadPages() {
        val pages = loadCockpitPagesUseCase.invoke()

        // An empty page list returns before the auto-connect wait, so no automatic connection is
        // tried on this path.
        if (pages.isEmpty()) {
            navigateToAddEcuIfCan()
            return
        }

        pagesLiveData.postValue(pages)

        analytics.trackEvent(
            buildEvent(PAGES_SIZE_EVENT_NAME) {
                put(PAGES_SIZE_PARAM_NAME, pages.size)
            }
        )

        // Refreshes the connected flag and any failure notice from the last service state now that
        // pages are shown.
        updateConnectState()

        // Waits for the onCreate check; without the join, the flag could be read before that check
        // has set it.
        armAutoConnectJob?.join()
        if (isNeedConnectAfterLoadPages) {
            onConnectClick(false)
            // Cleared after the attempt so that a later loadPages does not connect again.
            isNeedConnectAfterLoadPages = false
        }
    }

    private fun navigateToAddEcuIfCan() {
        // The same availability check decides between opening the ECU list and opening a setup
        // step.
        viewModelScope.launch {
            val connectState = getCanConnectState()
            if (connectState is CanConnectState.Allow) {
                // Если можно продолжить создание экрана — открываем экран добавления ЭБУ.
                openAvailableEcuList()
            } else {
                // Если что-то мешает — то пытаемся что-то с этим сделать.
                val connectStateHandled = handleNotAllowConnectState(connectState)
                if (connectStateHandled.not()) {
                    // Если не удалось что-то исправить — не мешаем пользователю,
                    // просто продолжаем создание экрана.
                    openAvailableEcuList()
                }
            }
        }
    }

    private fun openAvailableEcuList() {
        // addPage = true asks the ECU list to add a new cockpit page.
        router.navigateTo(AvailableEcuList(addPage = true))
    }

    /**
     * Log tag plus the analytics event and parameter names used when pages are counted.
     */
    companion object {
        private const val TAG = "CockpitViewModel"

        private const val PAGES_SIZE_EVENT_NAME = "CockpitPagesCount"

        private const val PAGES_SIZE_PARAM_NAME = "Pages"
    }
}
