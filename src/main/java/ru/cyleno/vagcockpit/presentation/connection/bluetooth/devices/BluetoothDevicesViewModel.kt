/*
 * Backs a Bluetooth device picker: it lists the adapter's bonded devices, merges in devices that
 * discovery reports, pairs with unbonded devices and saves the chosen one. The view and this class
 * talk both ways. Outgoing LiveData tells the view to request permissions or register discovery
 * and pairing receivers. The view feeds results back through onConnectPermissionResult,
 * onDeviceFound and onDeviceBondedStateChange. uiDevicesListLiveData is the shared merged list.
 * isCanShowRequestPermissions stops repeated permission prompts after a denial.
 */
package ru.cyleno.vagcockpit.presentation.connection.bluetooth.devices

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.os.Build

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.github.terrakok.cicerone.Router

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.analytics.Analytics
import ru.cyleno.vagcockpit.analytics.buildEvent
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences
import ru.cyleno.vagcockpit.domain.permissions.PermissionsManager
import ru.cyleno.vagcockpit.models.adapter.UiItem
import ru.cyleno.vagcockpit.models.adapter.bluetooth.devices.UiBluetoothDevice
import ru.cyleno.vagcockpit.models.adapter.bluetooth.devices.UiBluetoothDevicesHeader
import ru.cyleno.vagcockpit.navigation.screens.EnableBluetooth
import ru.cyleno.vagcockpit.navigation.screens.ProtocolsDefinition
import ru.cyleno.vagcockpit.utils.Notifier
import ru.cyleno.vagcockpit.utils.ResourcesProvider
import ru.cyleno.vagcockpit.utils.livedata.SingleLiveEvent

import timber.log.Timber

@HiltViewModel
class BluetoothDevicesViewModel @Inject constructor(
    private val bluetoothManager: BluetoothManager,
    private val preferences: AppPreferences,
    private val permissionsManager: PermissionsManager,
    private val router: Router,
    private val notifier: Notifier,
    private val resourcesProvider: ResourcesProvider,
    private val analytics: Analytics
) : ViewModel() {
    /**
     * Set by the caller. When true, choosing a bonded device goes on to ProtocolsDefinition(true)
     * instead of reloading the list, and the flag is also sent with the analytics events.
     */
    var fromFirstRun: Boolean = false
    /**
     * Always holds UiBluetoothDevicesHeader followed by the devices once updateDevices has run.
     * onDeviceFound reads its current value as the base for merging.
     */
    val uiDevicesListLiveData = MutableLiveData<List<UiItem>>(emptyList())
    /**
     * Carries the permission names the view should request. The answer comes back through
     * onConnectPermissionResult.
     */
    val requestPermissionLiveData = SingleLiveEvent<Array<String>>()
    /**
     * Posted right after discovery is started.
     */
    val registerDiscoverReceiverLiveData = MutableLiveData<Unit>()
    /**
     * Posted before a bond request so the view can listen for bond state changes.
     */
    val registerPairingReceiverLiveData = MutableLiveData<Unit>()
    val showNeedPermissionsDialogLiveData = SingleLiveEvent<Unit>()
    /**
     * Posted as true when any requested permission was denied and false when every one was
     * granted.
     */
    val showPermissionsDeniedLiveData = SingleLiveEvent<Boolean>()

    /**
     * Cleared by a denial so that later loads and scans stop posting requests. Only
     * onGrantPermissionsClick sets it back to true.
     */
    private var isCanShowRequestPermissions = true

    /**
     * If the device has no adapter, nothing happens. Navigation happens only when an adapter
     * exists and is disabled.
     */
    init {
        bluetoothManager.adapter?.let {
            if (!it.isEnabled) {
                router.navigateTo(EnableBluetooth)
            }
        }
    }

    /**
     * Discovery is cancelled only when the scan permissions are still granted and a discovery is
     * running.
     */
    override fun onCleared() {
        cancelDiscovery()
        super.onCleared()
    }

    /**
     * Bonded devices load on IO while discovery starts. Either step may post a permission request.
     */
    fun loadBluetoothDevices() {
        internalLoadDevices()
        startDeviceScan()
    }

    /**
     * Re-enables prompting before reloading, so a permission that was denied earlier is requested
     * again.
     */
    fun onGrantPermissionsClick() {
        isCanShowRequestPermissions = true
        loadBluetoothDevices()
        analytics.trackEvent(
            buildEvent("Settings.OnGrantBluetoothPermissionClick")
        )
    }

    /**
     * For an unbonded device this starts pairing, and the outcome arrives later through
     * onDeviceBondedStateChange. For a bonded device it stores the selection, then either
     * navigates or reloads so isSelected is recomputed.
     */
    fun onDeviceClick(deviceItem: UiBluetoothDevice) {
        analytics.trackEvent(
            buildEvent("Settings.OnBluetoothDeviceClick") {
                put("DeviceName", deviceItem.name)
                put("DeviceAddress", deviceItem.address)
                put("DeviceBonded", deviceItem.isBonded)
                put("FirstRun", fromFirstRun)
            }
        )
        if (!deviceItem.isBonded) {
            notifier.showToast(
                resourcesProvider.getString(
                    R.string.start_create_pairing, deviceItem.name ?: deviceItem.address
                )
            )
            viewModelScope.launch(Dispatchers.IO) {
                registerPairingReceiverLiveData.postValue(Unit)
                // A false result means the bond request could not be started. In that case the
                // user gets a toast and the list is rebuilt.
                val createBondResult =
                    bluetoothManager.adapter.getRemoteDevice(deviceItem.address).createBond()
                if (!createBondResult) {
                    Timber.tag(TAG).w("Bond create failed")
                    analytics.trackEvent(
                        buildEvent("Settings.CannotCreateBond") {
                            put("DeviceName", deviceItem.name)
                            put("DeviceAddress", deviceItem.address)
                            put("FirstRun", fromFirstRun)
                        }
                    )
                    notifier.showToast(R.string.pairing_device_failed)
                    loadBluetoothDevices()
                }
            }
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                preferences.updateSelectedBluetoothDevice(deviceItem.name, deviceItem.address)
                if (fromFirstRun) {
                    router.navigateTo(ProtocolsDefinition(true))
                } else {
                    loadBluetoothDevices()
                }
            }
        }
    }

    /**
     * Takes a map from permission name to granted flag. An empty map is ignored. For example,
     * {BLUETOOTH_CONNECT=true} reloads only the bonded devices, while {BLUETOOTH_SCAN=true,
     * ACCESS_FINE_LOCATION=true} only starts a scan. If CONNECT is present it wins over the scan
     * keys. A single false value suppresses further prompts.
     */
    fun onConnectPermissionResult(map: Map<String, Boolean>) {
        if (map.isNotEmpty()) {
            if (map.values.all { it }) {
                showPermissionsDeniedLiveData.postValue(false)
                if (map.containsKey(android.Manifest.permission.BLUETOOTH_CONNECT)) {
                    internalLoadDevices()
                } else if (map.containsKey(android.Manifest.permission.BLUETOOTH_SCAN) || map.containsKey(
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    startDeviceScan()
                }
            } else {
                isCanShowRequestPermissions = false
                showPermissionsDeniedLiveData.postValue(true)
            }
        }
    }

    /**
     * Devices without a name are dropped. filterIsInstance removes the header, which updateDevices
     * adds back. A device whose address is already listed keeps its existing entry, so a bonded
     * entry is not replaced by its discovered copy. The list is republished even when nothing was
     * added.
     */
    fun onDeviceFound(device: UiBluetoothDevice) {
        if (device.name.isNullOrEmpty()) return
        (uiDevicesListLiveData.value ?: emptyList())
            .filterIsInstance<UiBluetoothDevice>()
            .toMutableSet()
            .also { set ->
                if (set.none { device.address == it.address }) {
                    set.add(device)
                }
                updateDevices(set.toList())
            }
    }

    /**
     * When a device becomes bonded it is handled as a click, which now takes the bonded branch and
     * saves it as the selected device. Any other state change reloads the list.
     */
    fun onDeviceBondedStateChange(device: UiBluetoothDevice) {
        if (device.isBonded) {
            onDeviceClick(device)
        } else {
            loadBluetoothDevices()
        }
    }

    fun onScanDevicesClick() {
        loadBluetoothDevices()
    }

    @SuppressLint("MissingPermission")
    private fun internalLoadDevices() {
        viewModelScope.launch(Dispatchers.IO + SupervisorJob()) {
            // The stored address decides which bonded entry is marked isSelected.
            val activeBluetoothDevice = preferences.bluetoothDeviceAddress
            val items = getBondedDevices().map {
                UiBluetoothDevice(
                    name = it.name,
                    address = it.address,
                    isSelected = activeBluetoothDevice == it.address,
                    isBonded = true
                )
            }
            updateDevices(items)
        }
    }

    /**
     * The sorts are stable, so the last key dominates: selected first, then bonded, then by name.
     * For example, A (unbonded), B (bonded) and C (selected, bonded) end up as C, B, A. The header
     * is posted even when no devices remain.
     */
    private fun updateDevices(devices: List<UiBluetoothDevice>) {
        val filteredItems = devices.filter { !it.name.isNullOrEmpty() }
            .sortedBy { it.name }
            .sortedByDescending { it.isBonded }
            .sortedByDescending { it.isSelected }
        uiDevicesListLiveData.postValue(
            ArrayList<UiItem>(
                listOf(UiBluetoothDevicesHeader) + filteredItems
            )
        )
    }

    @SuppressLint("MissingPermission")
    private fun getBondedDevices(): Set<BluetoothDevice> {
        // From API 31, reading bonded devices needs BLUETOOTH_CONNECT. Without it the result is
        // empty and a request may be posted. Older releases have no runtime check here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return if (permissionsManager.isGranted(Manifest.permission.BLUETOOTH_CONNECT)) {
                bluetoothManager.adapter?.bondedDevices ?: emptySet()
            } else {
                if (isCanShowRequestPermissions) {
                    requestPermissionLiveData.postValue(arrayOf(Manifest.permission.BLUETOOTH_CONNECT))
                }
                emptySet()
            }
        } else {
            return bluetoothManager.adapter?.bondedDevices ?: emptySet()
        }
    }

    private fun startDeviceScan() {
        // Ends any running discovery before the version-specific start, which only starts one when
        // none is in progress.
        cancelDiscovery()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            startDeviceScanApi31()
        } else {
            startDeviceScanLegacy()
        }
    }

    @SuppressLint("MissingPermission")
    private fun startDeviceScanApi31() {
        // API 31 and later need both BLUETOOTH_SCAN and ACCESS_FINE_LOCATION here. When the check
        // fails, both are requested together, so the result map holds the scan keys.
        if (permissionsManager.isGranted(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            if (!bluetoothManager.adapter.isDiscovering) {
                bluetoothManager.adapter.startDiscovery()
                registerDiscoverReceiverLiveData.postValue(Unit)
            }
        } else {
            if (isCanShowRequestPermissions) {
                requestPermissionLiveData.postValue(
                    arrayOf(
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun startDeviceScanLegacy() {
        // Before API 31, only fine location is checked for discovery.
        if (permissionsManager.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (!bluetoothManager.adapter.isDiscovering) {
                bluetoothManager.adapter.startDiscovery()
                registerDiscoverReceiverLiveData.postValue(Unit)
            }
        } else {
            if (isCanShowRequestPermissions) {
                requestPermissionLiveData.postValue(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
            }
        }
    }

    /**
     * Uses the same permission split as startDeviceScan. Without those permissions it does
     * nothing.
     */
    private fun cancelDiscovery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            cancelDiscoveryApi31()
        } else {
            cancelDiscoveryLegacy()
        }
    }

    @SuppressLint("MissingPermission")
    private fun cancelDiscoveryApi31() {
        if (permissionsManager.isGranted(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN
            )
        ) {
            if (bluetoothManager.adapter.isDiscovering) {
                bluetoothManager.adapter.cancelDiscovery()
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun cancelDiscoveryLegacy() {
        if (permissionsManager.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (bluetoothManager.adapter.isDiscovering) {
                bluetoothManager.adapter.cancelDiscovery()
            }
        }
    }

    companion object {
        /**
         * Tag for Timber log lines from this class.
         */
        private const val TAG = "BluetoothDevicesViewModel"
    }
}
