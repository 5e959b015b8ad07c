/*
 * Shows a screen that asks the user to turn Bluetooth on and leaves it once the adapter reports
 * enabled. A button click, or a granted permission result, runs onEnableBluetoothClick. That
 * method registers the injected state receiver on the activity at most once, then enables the
 * adapter, first requesting BLUETOOTH_CONNECT on Android 12 and later if it is missing. The
 * receiver's callback, set in onViewCreated, navigates back when it reports true. onDestroy
 * unregisters the receiver only if it was registered.
 */
package ru.cyleno.vagcockpit.presentation.connection.bluetooth.manage

import android.bluetooth.BluetoothManager
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.broadcast.BluetoothStateBroadcastReceiver
import ru.cyleno.vagcockpit.databinding.FragmentEnableBluetoothBinding
import ru.cyleno.vagcockpit.domain.permissions.PermissionsManager
import ru.cyleno.vagcockpit.presentation.base.BaseFragment
import ru.cyleno.vagcockpit.presentation.base.dialog.NeedPermissionsDialog
import ru.cyleno.vagcockpit.utils.fragment.onBackPressed
import ru.cyleno.vagcockpit.utils.onClick

@AndroidEntryPoint
class EnableBluetoothFragment : Hilt_EnableBluetoothFragment<FragmentEnableBluetoothBinding>(R.layout.fragment_enable_bluetooth) {

    @Inject
    lateinit var permissionsManager: PermissionsManager

    @Inject
    lateinit var bluetoothManager: BluetoothManager

    @Inject
    lateinit var bluetoothStateBroadcastReceiver: BluetoothStateBroadcastReceiver

    /**
     * Guards registerReceiver against double registration, and keeps unregisterReceiver from being
     * called for a receiver never registered, which would throw IllegalArgumentException.
     */
    private var isBluetoothStateBroadcastRegistered = false

    private lateinit var bluetoothConnectPermissionLauncher: ActivityResultLauncher<String>

    override val screenName: String = SCREEN_NAME

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity-result launchers must be registered before the fragment is started, so this is
        // done in onCreate rather than on click.
        bluetoothConnectPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
            ) { isGranted ->
                if (isGranted) {
                    // Re-runs the click path; with the permission now granted, the isGranted check
                    // passes and the adapter is enabled.
                    onEnableBluetoothClick()
                } else {
                    // On denial, nothing is enabled and the receiver registered before the request
                    // stays registered.
                    NeedPermissionsDialog().show(
                        childFragmentManager,
                        "permissions_dialog",
                    )
                }
            }
    }

    override fun createViewBinding(view: View): FragmentEnableBluetoothBinding =
        FragmentEnableBluetoothBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The receiver only delivers this callback after registerBroadcastIfNeed has run, so
        // nothing reacts to adapter state before the first click.
        bluetoothStateBroadcastReceiver.connectionStateChangedAction =
            { isEnabled ->
                if (isEnabled) {
                    onBackPressed()
                }
            }
        with(binding) {
            btnEnableBt.onClick {
                onEnableBluetoothClick()
            }
        }
    }

    /**
     * Unregistering in onDestroy rather than onDestroyView keeps the receiver alive across view
     * recreation.
     */
    override fun onDestroy() {
        unregisterBroadcastReceiver()
        super.onDestroy()
    }

    private fun onEnableBluetoothClick() {
        registerBroadcastIfNeed()
        // Android 12+ needs the runtime BLUETOOTH_CONNECT permission to enable the adapter
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (permissionsManager.isGranted("android.permission.BLUETOOTH_CONNECT")) {
                bluetoothManager.adapter.enable()
            } else {
                bluetoothConnectPermissionLauncher.launch("android.permission.BLUETOOTH_CONNECT")
            }
        } else {
            bluetoothManager.adapter.enable()
        }
    }

    private fun registerBroadcastIfNeed() {
        if (isBluetoothStateBroadcastRegistered) {
            return
        }
        val filter =
            IntentFilter(
                bluetoothStateBroadcastReceiver.action,
            )
        // Registered on the activity context, so unregistration must use the same activity.
        requireActivity().registerReceiver(bluetoothStateBroadcastReceiver, filter)
        isBluetoothStateBroadcastRegistered = true
    }

    private fun unregisterBroadcastReceiver() {
        if (isBluetoothStateBroadcastRegistered) {
            requireActivity().unregisterReceiver(bluetoothStateBroadcastReceiver)
        }
    }

    private companion object {
        const val SCREEN_NAME = "EnableBluetooth"
    }
}
