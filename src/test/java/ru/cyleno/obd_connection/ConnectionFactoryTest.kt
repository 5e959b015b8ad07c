package ru.cyleno.obd_connection

import android.bluetooth.BluetoothManager
import android.content.Context
import android.hardware.usb.UsbManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.cyleno.core.utils.FileLogger
import ru.cyleno.core.utils.Logger
import ru.cyleno.obd.core.ConnectionType
import ru.cyleno.obd.core.command.tp20.CanBusTP20DiagnosticCommand
import ru.cyleno.obd_connection.demo.DemoConnection

@RunWith(RobolectricTestRunner::class)
class ConnectionFactoryTest {

    private val fileLines = arrayListOf<String>()

    private val logger = object : Logger {
        override fun d(tag: String, message: String) = Unit
        override fun e(tag: String, error: Throwable?, message: String?) = Unit
        override fun e(tag: String, message: String?) = Unit
    }

    private val dependencies = object : ConnectionDependencies {
        override fun context(): Context = RuntimeEnvironment.getApplication()
        override fun fileLogger() = object : FileLogger {
            override fun appendLine(message: String) {
                fileLines.add(message)
            }

            override fun saveFile() = Unit
        }

        override fun logger() = logger
        override fun bluetoothManager(): BluetoothManager = context().getSystemService(BluetoothManager::class.java)
        override fun bluetoothAdapterInfoProvider() = TODO("not used by the demo")
        override fun wifiAdapterInfoProvider() = TODO("not used by the demo")
        override fun usbManager(): UsbManager = context().getSystemService(UsbManager::class.java)
    }

    @Test
    fun demoConnectionAnswersTP20GroupRead() {
        val connection = ConnectionFactory.getConnectionForType(ConnectionType.DEMO, dependencies)
        assertTrue(connection is DemoConnection)

        connection.connect()
        assertTrue(connection.isConnected())

        val command = CanBusTP20DiagnosticCommand(logger, "21 01")
        connection.executeCommand(command)

        assertTrue(command.isSuccess)
        // The first measuring block of group 1 is 01 C8 21: formula 1 with operands 200 and 33.
        val data = command.getMetricData(0, secondBundle = false)!!
        assertEquals(listOf(0x01, 0xC8, 0x21), listOf(data.a, data.x, data.y))
        assertEquals(listOf("Connect to demo"), fileLines)
    }
}
