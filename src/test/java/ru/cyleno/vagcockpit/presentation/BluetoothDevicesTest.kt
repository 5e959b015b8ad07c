/*
 * Drives the Bluetooth devices screen through Robolectric shadows of the adapter, the devices, the
 * permissions and the system broadcasts. Each test sets the adapter state and permissions first,
 * then opens the screen and acts as the system would: it sends found and bond-state broadcasts,
 * answers permission dialogs, and brings the user back from the enable request. Rows are read from
 * the RecyclerView in on-screen order, with a tick mark for the selected device. One test runs the
 * whole first-run path, from platform choice to a cockpit connected through the chosen device.
 */
package ru.cyleno.vagcockpit.presentation

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.cyleno.obd.core.ConnectionType
import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.obd_connection.ADAPTER_MAC
import ru.cyleno.obd_connection.ShadowElmBluetoothSocket
import ru.cyleno.vagcockpit.AppDriver
import ru.cyleno.vagcockpit.AppDriver.assertSoon
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.navigation.fragmentScreen
import ru.cyleno.vagcockpit.presentation.cockpit.CockpitFragment
import ru.cyleno.vagcockpit.presentation.connection.bluetooth.devices.BluetoothDevicesFragment
import ru.cyleno.vagcockpit.presentation.protocol.EcuProtocolDefinitionFragment

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowElmBluetoothSocket::class])
class BluetoothDevicesTest {

    private val application = RuntimeEnvironment.getApplication()
    /**
     * The default adapter's shadow is what bluetoothOn and the discovery checks act on.
     */
    private val adapter = BluetoothAdapter.getDefaultAdapter()

    /** A device as the system knows it (the instance the app gets from getRemoteDevice). */
    private fun device(mac: String, name: String, bondState: Int = BluetoothDevice.BOND_NONE): BluetoothDevice =
        adapter.getRemoteDevice(mac).also {
            // The name and bond state are set on the shadow of the same instance the app will get
            // for this MAC.
            shadowOf(it).setName(name)
            shadowOf(it).setBondState(bondState)
        }

    private fun bonded(mac: String, name: String) = device(mac, name, BluetoothDevice.BOND_BONDED)

    /**
     * The bonded set replaces any earlier one; bluetoothOffOpensTheSystemEnableRequest calls this
     * while the activity is paused.
     */
    private fun bluetoothOn(vararg bonded: BluetoothDevice) {
        shadowOf(adapter).setEnabled(true)
        shadowOf(adapter).setBondedDevices(bonded.toSet())
    }

    /**
     * Grants all three permissions up front, so opening the screen raises no permission dialog.
     */
    private fun grantBluetooth() = shadowOf(application).grantPermissions(
        Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION
    )

    /** The devices screen as opened from the settings (not the first run). */
    private fun openDevices(): ActivityController<SingleActivity> {
        val controller = AppDriver.launch()
        val activity = controller.get()
        // Navigates straight to the devices screen after launch, rather than reaching it through
        // the first-run steps.
        activity.cicerone.router.navigateTo(fragmentScreen<BluetoothDevicesFragment>())
        AppDriver.waitUntil { AppDriver.currentScreen(activity) is BluetoothDevicesFragment }
        // A short idle lets the screen start its permission checks and discovery before the test
        // goes on.
        AppDriver.idle(200)
        return controller
    }

    /** The system reports a broadcast about a device, as discovery and pairing do. */
    private fun systemSends(action: String, device: BluetoothDevice, bondState: Int? = null) {
        val intent = Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, device)
        // The bond state is only added for bond-state broadcasts; found broadcasts carry just the
        // device.
        bondState?.let { intent.putExtra(BluetoothDevice.EXTRA_BOND_STATE, it) }
        application.sendBroadcast(intent)
        // Runs the main looper so the app's receivers handle the broadcast before the next check.
        AppDriver.idle()
    }

    /** The device rows top to bottom: the name, with " ✓" when its selection box is ticked. */
    private fun deviceRows(activity: SingleActivity): List<String> {
        val list = AppDriver.currentScreen(activity)!!.requireView().findViewById<RecyclerView>(R.id.rv_devices)
        // Sorting by y gives top-to-bottom order whatever the child index order, and children
        // without a name view are skipped.
        return (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { it.y }.mapNotNull { row ->
            val name = row.findViewById<TextView>(R.id.txt_device_name) ?: return@mapNotNull null
            val box = row.findViewById<CheckBox>(R.id.cb_device_selected)
            // A tick counts only when the box is both shown and checked.
            name.text.toString() + if (box.isShown && box.isChecked) " ✓" else ""
        }
    }

    private fun texts(activity: SingleActivity) = AppDriver.screenTexts(AppDriver.currentScreen(activity)!!.requireView())

    /**
     * The user answers the system's permission dialog: the app's activity pauses under it, gets
     * the result and resumes.
     */
    private fun answerPermissionDialog(controller: ActivityController<SingleActivity>, grant: Boolean) {
        val activity = controller.get()
        // The next activity started for a result is the permission request, and its names extra
        // lists what was asked for.
        val dialog = shadowOf(activity).nextStartedActivityForResult.intent
        val names = dialog.getStringArrayExtra(PERMISSION_NAMES)!!
        if (grant) shadowOf(application).grantPermissions(*names) else shadowOf(application).denyPermissions(*names)
        // One result per requested name, all granted or all denied.
        val results = IntArray(names.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        // Pausing, delivering the result and resuming matches the lifecycle the app sees around a
        // real system dialog.
        controller.pause()
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, Intent().putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, results))
        controller.resume()
        AppDriver.idle(200)
    }

    @Test
    fun bondedDevicesAreListedAndDiscoveryAddsFoundOnesOnce() {
        val obd = bonded(ADAPTER_MAC, "OBDII")
        bluetoothOn(obd, bonded("11:22:33:44:55:66", "Headset"))
        grantBluetooth()
        val activity = openDevices().get()
        assertSoon(listOf("Headset", "OBDII")) { deviceRows(activity) }
        // With the permissions granted and Bluetooth on, opening the screen starts discovery.
        assertTrue(adapter.isDiscovering)

        val vlink = device(VLINK_MAC, "Vlink")
        systemSends(BluetoothDevice.ACTION_FOUND, vlink)
        // OBDII is found again while already listed as bonded; it must not get a second row, nor
        // may Vlink, found twice.
        systemSends(BluetoothDevice.ACTION_FOUND, obd)
        systemSends(BluetoothDevice.ACTION_FOUND, vlink)

        assertSoon(listOf("Headset", "OBDII", "Vlink")) { deviceRows(activity) }
    }

    @Test
    fun pairingAFoundDeviceSelectsItOnceBonded() {
        val obd = bonded(ADAPTER_MAC, "OBDII")
        bluetoothOn(obd)
        grantBluetooth()
        val activity = openDevices().get()
        AppDriver.waitForText(activity, "OBDII")
        val vlink = device(VLINK_MAC, "Vlink")
        // Makes createBond succeed on the shadow, so the bond state turns BONDED after the tap.
        shadowOf(vlink).setCreatedBond(true)
        systemSends(BluetoothDevice.ACTION_FOUND, vlink)
        AppDriver.waitForText(activity, "Vlink")

        AppDriver.tap(activity, "Vlink")
        AppDriver.waitUntil { vlink.bondState == BluetoothDevice.BOND_BONDED }
        // The wait for BONDED reaches this point before the looper has run the pairing receiver's
        // registration, so it is idled here.
        AppDriver.idle() // the pairing receiver, asked for before createBond, gets registered
        assertEquals("Pairing with Vlink", ShadowToast.getTextOfLatestToast())
        // The system completes the bond and says so.
        shadowOf(adapter).setBondedDevices(setOf(obd, vlink))
        // After this broadcast the paired Vlink must move to the top with a tick, and its name and
        // MAC must be stored.
        systemSends(BluetoothDevice.ACTION_BOND_STATE_CHANGED, vlink, BluetoothDevice.BOND_BONDED)

        assertSoon(listOf("Vlink ✓", "OBDII")) { deviceRows(activity) }
        assertEquals("Device paired", ShadowToast.getTextOfLatestToast())
        val preferences = AppDriver.preferences()
        assertEquals("Vlink" to VLINK_MAC, preferences.bluetoothDeviceName to preferences.bluetoothDeviceAddress)
    }

    @Test
    fun firstRunPickOfABondedAdapterDefinesProtocolsAndConnectsThroughIt() {
        // No device is selected yet, so picking one in the first-run flow leads on to protocol
        // definition.
        bluetoothOn(bonded(ADAPTER_MAC, "OBDII"), bonded("11:22:33:44:55:66", "Headset"))
        grantBluetooth()
        val screens = mutableListOf<Fragment>()
        val activity = AppDriver.launch { _, screen -> screens += screen }.get()
        AppDriver.waitForText(activity, "PQ25 / PQ35 / PQ46")
        AppDriver.tap(activity, "PQ25 / PQ35 / PQ46")
        AppDriver.waitForText(activity, "Petrol turbo")
        AppDriver.tap(activity, "Petrol turbo")
        AppDriver.waitForText(activity, "Bluetooth")
        AppDriver.tap(activity, "Bluetooth")
        AppDriver.waitForText(activity, "OBDII")

        AppDriver.tap(activity, "OBDII")
        // The protocols are defined through the chosen device, then the cockpit connects through it.
        AppDriver.waitForText(activity, "Connected", timeoutMs = 60_000)

        // The protocol screen only has to have appeared at some point, since the run has moved on
        // to the cockpit.
        assertTrue(screens.any { it is EcuProtocolDefinitionFragment })
        assertTrue(AppDriver.currentScreen(activity) is CockpitFragment)
        val preferences = AppDriver.preferences()
        assertEquals(ConnectionType.BLUETOOTH, preferences.getConnectionType())
        assertEquals("OBDII" to ADAPTER_MAC, preferences.bluetoothDeviceName to preferences.bluetoothDeviceAddress)
        // TP2.0 for the dashboard was found through the shadowed socket of the chosen device.
        assertEquals(EcuProtocol.TP2_0, preferences.getEcuTypeProtocol(EcuType.DASHBOARD))
    }

    @Test
    fun deniedPermissionsShowThePanelAndGrantAsksAgain() {
        bluetoothOn(bonded(ADAPTER_MAC, "OBDII"))
        val controller = openDevices()
        val activity = controller.get()

        // Opening asks for the connect and the scan permissions, at once or one after the other.
        AppDriver.waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // Denies every pending request, one dialog at a time, until none is left.
        while (shadowOf(activity).peekNextStartedActivityForResult() != null) answerPermissionDialog(controller, grant = false)
        assertSoon(
            listOf("Bluetooth adapter", "Permissions denied", "Grant the permissions to search for Bluetooth devices", "Grant permissions")
        ) { texts(activity) }
        // After a denial the app asks no more by itself.
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())

        // The Grant permissions button is the only way to ask again, and it must start a new
        // request.
        AppDriver.tap(activity, "Grant permissions")
        assertNotNull(shadowOf(activity).peekNextStartedActivityForResult())
        // The user grants each request as it comes, until the list shows.
        runCatching {
            AppDriver.waitUntil {
                if (shadowOf(activity).peekNextStartedActivityForResult() != null) answerPermissionDialog(controller, grant = true)
                deviceRows(activity) == listOf("OBDII") && adapter.isDiscovering
            }
        }
        assertEquals(listOf("OBDII"), deviceRows(activity))
        assertTrue(adapter.isDiscovering)
    }

    @Test
    fun bluetoothOffOpensTheSystemEnableRequest() {
        grantBluetooth()
        val controller = openDevices()

        // With Bluetooth off, the first activity the screen starts is the system's enable request.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(controller.get()).nextStartedActivity?.action)
        // The user turns Bluetooth on and comes back to the list.
        controller.pause()
        bluetoothOn(bonded(ADAPTER_MAC, "OBDII"))
        // Resuming after Bluetooth is on must make the list load without reopening the screen.
        controller.resume()
        assertSoon(listOf("OBDII")) { deviceRows(controller.get()) }
    }

    private companion object {
        /**
         * A device that is not bonded at the start, for the found and pairing tests.
         */
        const val VLINK_MAC = "AA:BB:CC:DD:EE:FF"

        // What the system's permission dialog returns (PackageManager's extras).
        const val PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        const val PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
    }
}
