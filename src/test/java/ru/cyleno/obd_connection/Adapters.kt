package ru.cyleno.obd_connection

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import java.util.Collections
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBluetoothSocket
import ru.cyleno.core.utils.FileLogger
import ru.cyleno.core.utils.Logger
import ru.cyleno.obd.core.ConnectionType
import ru.cyleno.obd.core.command.Command
import ru.cyleno.obd_connection.bluetooth.BluetoothAdapterInfoProvider
import ru.cyleno.obd_connection.bluetooth.BluetoothDeviceInfo
import ru.cyleno.obd_connection.wifi.WiFiAdapterInfoProvider
import ru.cyleno.obd_connection.wifi.WiFiAddress
import standin.Car
import standin.Elm327
import standin.RobotellAdapter

const val ADAPTER_MAC = "00:1D:A5:68:98:8B"

/**
 * The dependencies the app hands the connection factory, pointed at the adapter stand-ins.
 */
class TestDependencies(
    var wifiAddress: WiFiAddress = WiFiAddress("127.0.0.1", 0),
    var bluetoothDevice: BluetoothDeviceInfo = BluetoothDeviceInfo("OBDII", ADAPTER_MAC),
) : ConnectionDependencies {
    val fileLines: MutableList<String> = Collections.synchronizedList(arrayListOf())

    override fun context(): Context = RuntimeEnvironment.getApplication()
    override fun fileLogger() = object : FileLogger {
        override fun appendLine(message: String) {
            fileLines.add(message)
        }

        override fun saveFile() = Unit
    }

    override fun logger() = TestLogger
    override fun bluetoothManager(): BluetoothManager = context().getSystemService(BluetoothManager::class.java)
    override fun bluetoothAdapterInfoProvider() = BluetoothAdapterInfoProvider { bluetoothDevice }
    override fun wifiAdapterInfoProvider() = WiFiAdapterInfoProvider { wifiAddress }
    override fun usbManager(): UsbManager = context().getSystemService(UsbManager::class.java)
}

object TestLogger : Logger {
    override fun d(tag: String, message: String) = Unit
    override fun e(tag: String, error: Throwable?, message: String?) = Unit
    override fun e(tag: String, message: String?) = Unit
}

/**
 * The Bluetooth socket under Robolectric with the ELM327 stand-in at its other end: what the app
 * writes reaches the stand-in, its replies feed the app's input.
 */
@Implements(BluetoothSocket::class)
class ShadowElmBluetoothSocket : ShadowBluetoothSocket() {
    @Implementation
    override fun connect() {
        super.connect()
        Elm327.attach(Car.get(), outputStreamSink, inputStreamFeeder)
    }
}

/** Bluetooth on, the adapter bonded, and the app allowed to connect. */
fun pairBluetoothAdapter() {
    val adapter = BluetoothAdapter.getDefaultAdapter()
    shadowOf(adapter).setEnabled(true)
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT)
}

/** A Robotell USB-CAN adapter plugged in; the app may use it only once permitted. */
fun plugRobotellAdapter(permitted: Boolean): UsbDevice {
    val device = UsbDevice.Builder(
        "/dev/bus/usb/001/002", RobotellAdapter.VENDOR_ID, 0x5740, 0, 0, 0, "Robotell", "USB-CAN",
        "1.0", arrayOf(), "0001", false, false, false, false, false
    ).build(object : IUsbSerialReader.Stub() {
        override fun getSerial(packageName: String) = "0001"
    })
    val usbManager = RuntimeEnvironment.getApplication().getSystemService(UsbManager::class.java)
    shadowOf(usbManager).addOrUpdateUsbDevice(device, permitted)
    return device
}

/** The ELM327 stand-in on a loopback port, in front of its own car, and a WiFi connection to it. */
class ElmOverWifi : AutoCloseable {
    val car = Car()
    private val adapter = Elm327.listen(car, 0)
    val dependencies = TestDependencies(wifiAddress = WiFiAddress("127.0.0.1", adapter.localPort))
    val connection = ConnectionFactory.getConnectionForType(ConnectionType.WIFI, dependencies).apply { connect() }

    fun <T : Command> run(command: T): T = command.also { connection.executeCommand(it) }

    fun runAll(commands: List<Command>) = commands.forEach { run(it) }

    override fun close() {
        connection.disconnect()
        adapter.close()
    }
}
