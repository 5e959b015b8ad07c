/*
 * Lists Bluetooth devices and reacts to discovery and pairing broadcasts, passing every click,
 * permission result and broadcast event to the view model. The view model drives the screen
 * through LiveData: it asks for permissions, says when to register each receiver, and switches
 * between the device list and a permissions-denied panel. Receivers are registered only when the
 * view model signals for them, and both are unregistered in onPause. onResume reloads the devices,
 * so the view model must signal again after each pause before broadcasts are received. Two flags
 * keep each receiver from being registered or unregistered twice.
 */
package ru.cyleno.vagcockpit.presentation.connection.bluetooth.devices

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.snackbar.Snackbar

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.analytics.Analytics
import ru.cyleno.vagcockpit.broadcast.BluetoothDiscoverBroadcastReceiver
import ru.cyleno.vagcockpit.broadcast.BluetoothPairingBroadcastReceiver
import ru.cyleno.vagcockpit.databinding.FragmentBluetoothDevicesBinding
import ru.cyleno.vagcockpit.presentation.base.BaseAsyncDifferAdapter
import ru.cyleno.vagcockpit.presentation.base.dialog.NeedPermissionsDialog
import ru.cyleno.vagcockpit.utils.onClick

@AndroidEntryPoint
class BluetoothDevicesFragment :
    Hilt_BluetoothDevicesFragment<FragmentBluetoothDevicesBinding>(
        R.layout.fragment_bluetooth_devices
    ) {

    override val screenName = SCREEN_NAME

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var itemsAdapter: BaseAsyncDifferAdapter

    private val viewModel: BluetoothDevicesViewModel by viewModels()

    /**
     * Created lazily once per fragment, so the same instance is both registered and unregistered.
     * Its callbacks are set in onViewCreated, which must happen before it is registered.
     */
    private val bluetoothDiscoverBroadcastReceiver: BluetoothDiscoverBroadcastReceiver by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        BluetoothDiscoverBroadcastReceiver(analytics)
    }
    private val bluetoothPairingBroadcastReceiver: BluetoothPairingBroadcastReceiver by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        BluetoothPairingBroadcastReceiver(analytics)
    }
    /**
     * These flags stop a second registration and stop unregistering a receiver that is not
     * registered, since unregisterReceiver throws IllegalArgumentException in that case.
     */
    private var isDiscoverBroadcastRegistered = false
    private var isPairingBroadcastRegistered = false

    private lateinit var requestPermissionConnectLauncher: ActivityResultLauncher<Array<String>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity result launchers must be registered before the fragment starts, which is why
        // this happens in onCreate. The map of each requested permission to its granted flag goes
        // straight to the view model.
        requestPermissionConnectLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            viewModel.onConnectPermissionResult(result)
        }
    }

    override fun createViewBinding(view: View) = FragmentBluetoothDevicesBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupRecyclerView()
        observeLiveData()

        // Falls back to false when the fragment has no arguments or the key is absent.
        viewModel.fromFirstRun = arguments?.getBoolean(ARG_FROM_WELCOME_SCREEN, false) ?: false

        bluetoothDiscoverBroadcastReceiver.deviceFoundAction = { device ->
            viewModel.onDeviceFound(device)
        }
        // While discovery runs the scan button stays hidden, and it reappears when the finished
        // broadcast arrives. A snackbar reports each change.
        bluetoothDiscoverBroadcastReceiver.discoveryActiveAction = { isDiscoveryActive ->
            Snackbar.make(
                binding.root,
                if (isDiscoveryActive) {
                    R.string.start_scan_bluetooth_devices
                } else {
                    R.string.finish_scan_bluetooth_devices
                },
                Snackbar.LENGTH_SHORT
            ).show()
            binding.btnScanDevices.visibility =
                if (isDiscoveryActive) View.GONE else View.VISIBLE
        }
        // BONDED and NONE both make the view model refresh that device. BONDING only shows a
        // toast, and any other state value is ignored.
        bluetoothPairingBroadcastReceiver.pairingStateChanged = { pairingTransition, device ->
            when (pairingTransition) {
                BluetoothDevice.BOND_BONDED -> {
                    showToast(R.string.bond_state_bonded)
                    viewModel.onDeviceBondedStateChange(device)
                }

                BluetoothDevice.BOND_NONE -> {
                    showToast(R.string.bond_state_none)
                    viewModel.onDeviceBondedStateChange(device)
                }

                BluetoothDevice.BOND_BONDING -> {
                    showToast(R.string.bond_state_bonding)
                }
            }
        }
    }

    private fun showToast(@StringRes id: Int) {
        // The context is null once the fragment is detached, so a late broadcast shows no toast
        // instead of crashing.
        context?.let { Toast.makeText(it, id, Toast.LENGTH_SHORT).show() }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadBluetoothDevices()
    }

    override fun onPause() {
        // Receivers are dropped while the screen is paused, and the flags are cleared so a later
        // signal can register them again.
        unregisterReceivers()
        super.onPause()
    }

    private fun setupViews() {
        binding.btnGrantPermissions.onClick {
            viewModel.onGrantPermissionsClick()
        }
        binding.btnScanDevices.setOnClickListener {
            // The button is hidden at once and only comes back through discoveryActiveAction, when
            // the discovery-finished broadcast arrives.
            it.visibility = View.GONE
            viewModel.onScanDevicesClick()
        }
    }

    private fun setupRecyclerView() {
        itemsAdapter.addDelegates(
            bluetoothDeviceAdapterDelegate { uiDevice ->
                viewModel.onDeviceClick(uiDevice)
            },
            bluetoothDevicesHeader()
        )
        // The is_tablet resource chooses the column count: 2 on tablets and 1 elsewhere.
        val needTwoColumns = binding.rvDevices.resources.getBoolean(R.bool.is_tablet)
        val gridLayoutManager =
            GridLayoutManager(binding.rvDevices.context, if (needTwoColumns) 2 else 1)
        val spanCount = gridLayoutManager.spanCount
        // Each item decides its own width from the span count. A position with no item takes the
        // whole row, which is 2 spans on a tablet.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item = itemsAdapter.getItem(position)
                if (item != null) {
                    return item.getSpanSize(spanCount)
                }
                return spanCount
            }
        }
        binding.rvDevices.layoutManager = gridLayoutManager
        binding.rvDevices.adapter = itemsAdapter
    }

    private fun observeLiveData() {
        viewModel.uiDevicesListLiveData.observe { list ->
            itemsAdapter.setItems(list)
        }
        viewModel.requestPermissionLiveData.observe { requestPermissionConnectLauncher.launch(it) }
        viewModel.registerDiscoverReceiverLiveData.observe { registerDiscoverReceiver() }
        viewModel.registerPairingReceiverLiveData.observe { registerPairingReceiver() }
        viewModel.showNeedPermissionsDialogLiveData.observe { showNeedPermissions() }
        // When needShow is true the denied panel shows and the list hides; when it is false the
        // opposite happens.
        viewModel.showPermissionsDeniedLiveData.observe { needShow ->
            binding.permissionsDeniedContainer.isVisible = needShow
            binding.devicesListContainer.isVisible = !needShow
        }
    }

    private fun registerDiscoverReceiver() {
        if (isDiscoverBroadcastRegistered) return
        requireActivity().registerReceiver(
            bluetoothDiscoverBroadcastReceiver,
            IntentFilter(bluetoothDiscoverBroadcastReceiver.action).apply {
                addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
                addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            }
        )
        isDiscoverBroadcastRegistered = true
    }

    private fun registerPairingReceiver() {
        if (isPairingBroadcastRegistered) return
        requireActivity().registerReceiver(
            bluetoothPairingBroadcastReceiver,
            IntentFilter(BluetoothDevice.ACTION_PAIRING_REQUEST).apply {
                // SYSTEM_HIGH_PRIORITY places this receiver early among ordered receivers of the
                // pairing request. Bond state changes are added so pairingStateChanged gets every
                // transition.
                priority = IntentFilter.SYSTEM_HIGH_PRIORITY
                addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            }
        )
        isPairingBroadcastRegistered = true
    }

    private fun showNeedPermissions() {
        NeedPermissionsDialog().show(childFragmentManager, "permissions_dialog")
    }

    private fun unregisterReceivers() {
        if (isDiscoverBroadcastRegistered) {
            // The flag is cleared before the call, so it already reads unregistered if the call
            // throws.
            isDiscoverBroadcastRegistered = false
            requireActivity().unregisterReceiver(bluetoothDiscoverBroadcastReceiver)
        }
        if (isPairingBroadcastRegistered) {
            isPairingBroadcastRegistered = false
            requireActivity().unregisterReceiver(bluetoothPairingBroadcastReceiver)
        }
    }

    companion object {
        /**
         * onViewCreated reads this key to set fromFirstRun on the view model.
         */
        const val ARG_FROM_WELCOME_SCREEN = "is_from_welcome_screen"
        private const val SCREEN_NAME = "BluetoothDevices"
    }
}
