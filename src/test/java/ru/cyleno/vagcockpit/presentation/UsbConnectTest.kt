package ru.cyleno.vagcockpit.presentation

import android.app.PendingIntent
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowUsbManager
import ru.cyleno.obd.core.ConnectionType
import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.obd_connection.plugRobotellAdapter
import ru.cyleno.vagcockpit.AppDriver
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.models.ecu.EngineType

/**
 * The cockpit's Connect with the Robotell USB adapter: the app asks Android for the device, the
 * user answers the system's dialog, and the connection goes through the felhr stand-in to the car.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [UsbConnectTest.ShadowUsbPermissionDialog::class])
class UsbConnectTest {

    /** Android's USB permission dialog: it keeps the request until the user answers. */
    @Implements(UsbManager::class)
    class ShadowUsbPermissionDialog : ShadowUsbManager() {
        @Implementation
        protected fun requestPermission(device: UsbDevice, pi: PendingIntent) {
            requests += device to pi
        }

        companion object {
            val requests = mutableListOf<Pair<UsbDevice, PendingIntent>>()
        }
    }

    private val context = RuntimeEnvironment.getApplication()
    private val usbManager = context.getSystemService(UsbManager::class.java)

    @Before
    fun aCarSetUpForUsb() {
        ShadowUsbPermissionDialog.requests.clear()
        AppDriver.preferences().apply {
            updateCarPlatform("PQ35")
            runBlocking {
                updateEngineType(EngineType.PETROL_TURBO)
                updateConnectionType(ConnectionType.USB_ROBOTEL)
            }
            setEcuTypeProtocol(
                EcuType.DASHBOARD to EcuProtocol.TP2_0, EcuType.ENGINE to EcuProtocol.TP2_0,
                EcuType.TRANSMISSION to EcuProtocol.TP2_0, EcuType.FWD to EcuProtocol.UDS
            )
            setEcuProtocolsDefined(true)
        }
    }

    /** Taps Connect and answers the system's dialog as Android does: the grant, then the PendingIntent. */
    private fun connectAnswering(allow: Boolean): SingleActivity {
        val device = plugRobotellAdapter(permitted = false)
        val activity = AppDriver.launch().get()
        AppDriver.waitForPages(activity)
        AppDriver.tap(activity, "Connect")
        AppDriver.waitUntil { ShadowUsbPermissionDialog.requests.isNotEmpty() }
        val (asked, pendingIntent) = ShadowUsbPermissionDialog.requests.single()
        assertEquals(device.deviceName, asked.deviceName)

        // The PendingIntent is immutable, so (on Android as here) these extras do not reach the
        // receiver; the app goes by UsbManager.hasPermission, which the system sets first.
        if (allow) shadowOf(usbManager).addOrUpdateUsbDevice(device, true)
        pendingIntent.send(
            context, 0,
            Intent().putExtra(UsbManager.EXTRA_DEVICE, device).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, allow)
        )
        return activity
    }

    @Test
    fun connectAsksForTheUsbDeviceAndConnectsOnceAllowed() {
        val activity = connectAnswering(allow = true)
        // The Robotell stand-in is the only adapter around.
        AppDriver.waitForText(activity, "Connected", timeoutMs = 60_000)
    }

    @Test
    fun aRefusedPermissionIsToldAndNothingConnects() {
        val activity = connectAnswering(allow = false)
        AppDriver.waitUntil { ShadowToast.getTextOfLatestToast() == "USB permission denied" }
        AppDriver.idle(1000)
        val texts = AppDriver.screenTexts(activity.window.decorView)
        assertTrue("Connect" in texts)
        assertFalse("Connected" in texts)
    }
}
