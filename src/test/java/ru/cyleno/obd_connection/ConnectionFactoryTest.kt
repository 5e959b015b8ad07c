/*
 * Checks that ConnectionFactory builds the right Connection subclass for each ConnectionType and
 * that each one talks to its device. The Bluetooth socket is shadowed so that it reaches the
 * ELM327 simulator. The shared TestDependencies are changed per test to point at a WiFi port or a
 * Bluetooth device. connectAndAsk runs connect, echo-off, one question and disconnect, checking
 * the connected state before and after. Other tests expect connect to throw a specific exception,
 * or to stay closed, when the device is missing, disabled, unselected or not permitted.
 */
package ru.cyleno.obd_connection

import java.net.ConnectException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.cyleno.obd.core.ConnectionType
import ru.cyleno.obd.core.command.ObdCommand
import ru.cyleno.obd.core.connection.Connection
import ru.cyleno.obd_connection.bluetooth.BluetoothConnection
import ru.cyleno.obd_connection.bluetooth.BluetoothDeviceInfo
import ru.cyleno.obd_connection.bluetooth.BluetoothDisabledException
import ru.cyleno.obd_connection.bluetooth.BluetoothDeviceNotSelectedException
import ru.cyleno.obd_connection.demo.DemoConnection
import ru.cyleno.obd_connection.usb.UsbRobotellDeviceNotFoundException
import ru.cyleno.obd_connection.usb.robotell.UsbRobotellConnection
import ru.cyleno.obd_connection.wifi.WiFiAddress
import ru.cyleno.obd_connection.wifi.WiFiConnection
import standin.Car
import standin.Elm327

/**
 * The shadow socket attaches the ELM327 simulator when the app connects, so Bluetooth tests get
 * real replies.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowElmBluetoothSocket::class])
class ConnectionFactoryTest {

    /**
     * Built fresh for each test; tests overwrite its address and device fields before asking the
     * factory for a connection.
     */
    private val dependencies = TestDependencies()

    /**
     * Returns only the reply text; any failure stored on the command is not checked here.
     */
    private fun Connection.ask(text: String) = ObdCommand(text).also { executeCommand(it) }.resultString

    private fun connectAndAsk(type: ConnectionType, command: String): Pair<Connection, String> {
        val connection = ConnectionFactory.getConnectionForType(type, dependencies)
        connection.connect()
        assertTrue(connection.isConnected())
        // Echo is turned off before the real question, so the answer holds no echoed command.
        connection.ask("AT E0")
        val answer = connection.ask(command)
        connection.disconnect()
        assertFalse(connection.isConnected())
        return connection to answer
    }

    @Test
    fun wifiConnectionTalksToTheAdapterAtItsAddress() {
        // Port 0 lets the system pick a free port; use closes the listener when the block ends.
        Elm327.listen(Car(), 0).use { adapter ->
            dependencies.wifiAddress = WiFiAddress("127.0.0.1", adapter.localPort)
            val (connection, name) = connectAndAsk(ConnectionType.WIFI, "AT @1")
            assertTrue(connection is WiFiConnection)
            assertEquals("OBDII to RS232 Interpreter", name)
        }
    }

    @Test
    fun bluetoothConnectionTalksThroughTheChosenDevice() {
        // Without this step, Bluetooth is off and connect throws BluetoothDisabledException, as
        // the failure test relies on.
        pairBluetoothAdapter()
        val (connection, version) = connectAndAsk(ConnectionType.BLUETOOTH, "AT I")
        assertTrue(connection is BluetoothConnection)
        assertEquals("ELM327 v1.5", version)
    }

    @Test
    fun usbConnectionTalksThroughTheRobotellAdapter() {
        plugRobotellAdapter(permitted = true)
        // Asking the USB connection for a header change is expected to answer "OK".
        val (connection, answer) = connectAndAsk(ConnectionType.USB_ROBOTEL, "AT SH 7E0")
        assertTrue(connection is UsbRobotellConnection)
        assertEquals("OK", answer)
    }

    @Test
    fun demoConnectionNeedsNoDevice() {
        val (connection, answer) = connectAndAsk(ConnectionType.DEMO, "ATZ")
        assertTrue(connection is DemoConnection)
        assertEquals("OK", answer)
    }

    @Test
    fun connectFailsWithoutAReachableAdapter() {
        // Nothing is expected to listen on port 1, so the socket connect fails.
        dependencies.wifiAddress = WiFiAddress("127.0.0.1", 1)
        assertThrows<ConnectException> { ConnectionFactory.getConnectionForType(ConnectionType.WIFI, dependencies).connect() }

        // This must run before pairBluetoothAdapter, because the disabled case only holds while
        // the adapter is off.
        assertThrows<BluetoothDisabledException> { ConnectionFactory.getConnectionForType(ConnectionType.BLUETOOTH, dependencies).connect() }
        pairBluetoothAdapter()
        // A device with neither name nor address counts as not selected.
        dependencies.bluetoothDevice = BluetoothDeviceInfo(null, null)
        assertThrows<BluetoothDeviceNotSelectedException> { ConnectionFactory.getConnectionForType(ConnectionType.BLUETOOTH, dependencies).connect() }

        // No Robotell adapter has been plugged in this test, so the factory's connection finds
        // none.
        assertThrows<UsbRobotellDeviceNotFoundException> { ConnectionFactory.getConnectionForType(ConnectionType.USB_ROBOTEL, dependencies).connect() }
    }

    @Test
    fun usbAdapterWithoutPermissionStaysClosed() {
        plugRobotellAdapter(permitted = false)
        val connection = ConnectionFactory.getConnectionForType(ConnectionType.USB_ROBOTEL, dependencies)
        // Without permission, connect returns without throwing and leaves the connection closed.
        connection.connect()
        assertFalse(connection.isConnected())
    }

    /**
     * Any throwable is caught and checked against T, so a wrong type fails with a message naming
     * it. The AssertionError at the end is raised outside the try, so it is not caught when the
     * block throws nothing.
     */
    private inline fun <reified T : Throwable> assertThrows(block: () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            assertTrue("Expected ${T::class.simpleName}, got $e", e is T)
            return
        }
        throw AssertionError("Expected ${T::class.simpleName}")
    }
}
