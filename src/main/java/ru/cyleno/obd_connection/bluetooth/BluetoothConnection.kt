/*
 * Opens a serial RFCOMM link to an OBD adapter over classic Bluetooth and exchanges raw command
 * bytes with it. connect gets the adapter's address from the provider and checks three things in
 * order: Bluetooth is on, an address is set, and the connect permission is held. It then opens a
 * socket, first through the public insecure API and, if that fails, through a reflective channel-1
 * socket. The device and socket live in fields that disconnect clears. isConnected and both
 * command methods read the socket, and the command methods return null while it is unset.
 */
package ru.cyleno.obd_connection.bluetooth

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.os.Build
import java.util.UUID
import ru.cyleno.core.utils.FileLogger
import ru.cyleno.core.utils.Logger
import ru.cyleno.obd.core.ConnectionType
import ru.cyleno.obd.core.connection.BaseConnection
import ru.cyleno.obd_connection.utils.ElmMessageReader
import ru.cyleno.obd_connection.utils.PermissionsManager

class BluetoothConnection(
    fileLogger: FileLogger,
    logger: Logger,
    private val bluetoothManager: BluetoothManager,
    private val adapterInfoProvider: BluetoothAdapterInfoProvider,
    private val permissionsManager: PermissionsManager
) : BaseConnection(fileLogger, logger) {

    private companion object {
        private const val TAG =
            "BluetoothConnection"

        // Standard Serial Port Profile UUID
        private const val DEVICE_UUID = "00001101-0000-1000-8000-00805F9B34FB"

        // Channel over RFCOMM for communication via Serial SPP
        private const val RFCOMM_CHANNEL: Int = 1
    }

    /**
     * Parsed once, on the first socket creation, and reused for every later connect.
     */
    private val deviceUuid: UUID by lazy {
        UUID.fromString(DEVICE_UUID)
    }

    /**
     * Read from the manager only when connect first checks whether Bluetooth is enabled.
     */
    private val bluetoothAdapter: BluetoothAdapter by lazy {
        bluetoothManager.adapter
    }

    private var bluetoothDevice: BluetoothDevice? = null
    /**
     * Set by connectToBluetoothSocket and cleared by disconnect. The fallback path may replace it
     * with a second socket.
     */
    private var bluetoothSocket: BluetoothSocket? = null

    override val connectionType: ConnectionType by lazy {
        ConnectionType.BLUETOOTH
    }

    @SuppressLint("MissingPermission")
    override fun connect() {
        super.connect()

        // The provider is queried on every connect, so a changed selection is used on the next
        // attempt.
        val deviceInfo = adapterInfoProvider.provideAdapterInfo()

        fileLogger.appendLine("Adapter info. Mac ${deviceInfo.macAddress}, name ${deviceInfo.name}")

        // This runs before the address check, so a disabled adapter is reported even when no
        // device has been chosen.
        if (!bluetoothAdapter.isEnabled) {
            fileLogger.appendLine("Bluetooth is disabled")
            throw BluetoothDisabledException()
        }

        // The device is looked up by MAC address, so this check rejects a null or empty one.
        if (deviceInfo.macAddress.isNullOrEmpty()) {
            fileLogger.appendLine("Bluetooth device not selected")
            throw BluetoothDeviceNotSelectedException()
        }

        // This must pass before the socket calls below, which need BLUETOOTH_CONNECT on Android 12
        // and later.
        assertConnectPermissionsGranted()

        // A malformed address makes getRemoteDevice throw IllegalArgumentException, which
        // propagates out of connect.
        bluetoothDevice = bluetoothAdapter.getRemoteDevice(deviceInfo.macAddress)

        // False only after both the standard and the reflective socket attempts have failed.
        val connected = connectToBluetoothSocket(bluetoothDevice)
        if (!connected) {
            throw BluetoothSocketCreationException()
        }
        readInfo()
    }

    /**
     * Dropping the socket makes isConnected return false, and both command methods return null
     * until the next connect.
     */
    override fun disconnect() {
        super.disconnect()

        bluetoothDevice = null
        bluetoothSocket?.close()
        bluetoothSocket = null
    }

    override fun isConnected(): Boolean {
        // False when no socket exists, as before connect or after disconnect.
        return bluetoothSocket?.isConnected ?: false
    }

    /**
     * Writes the whole command and flushes so it goes out at once, then reads the reply through
     * ElmMessageReader. Without an open socket it returns null and writes nothing.
     */
    override fun internalExecuteCommand(command: ByteArray): String? {
        val bluetoothOutputStream = bluetoothSocket
            ?.outputStream ?: return null
        val bluetoothInputStream = bluetoothSocket
            ?.inputStream ?: return null
        bluetoothOutputStream.write(command)
        bluetoothOutputStream.flush()
        return ElmMessageReader.readMessageFromInputStream(bluetoothInputStream)
    }

    /**
     * Same as internalExecuteCommand, but the clear-DTC reply is read in multiline mode, as over WiFi.
     */
    override fun internalExecuteClearDtcCommand(command: ByteArray): String? {
        val bluetoothOutputStream = bluetoothSocket
            ?.outputStream ?: return null
        val bluetoothInputStream = bluetoothSocket
            ?.inputStream ?: return null
        bluetoothOutputStream.write(command)
        bluetoothOutputStream.flush()
        return ElmMessageReader.readMessageFromInputStream(bluetoothInputStream, readMultiline = true)
    }

    private fun readInfo() {
    }

    private fun assertConnectPermissionsGranted() {
        // Enforced only on API 31 and later, where BLUETOOTH_CONNECT is a runtime permission.
        // Older versions skip the check entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !permissionsManager.isGranted(Manifest.permission.BLUETOOTH_CONNECT)) {
            fileLogger.appendLine("BLUETOOTH_CONNECT permission is not granted")
            throw PermissionDeniedException(Manifest.permission.BLUETOOTH_CONNECT)
        }
    }

    @SuppressLint("MissingPermission")
    private fun connectToBluetoothSocket(device: BluetoothDevice?): Boolean {
        // A missing device is thrown as an exception rather than reported as false, so connect
        // never sees false for this case.
        if (device == null) {
            throw BluetoothDeviceNotFoundException()
        }

        try {
            // The socket is stored before connect, so if only connect throws, the fallback below
            // can still reach its remote device.
            bluetoothSocket = device.createInsecureRfcommSocketToServiceRecord(deviceUuid)
            bluetoothSocket?.connect()
            return true
        } catch (e: Exception) {
            logger.e(TAG, e, "Failed createInsecureRfcommSocketToServiceRecord")
            fileLogger.appendLine("[ERROR]\tFailed createInsecureRfcommSocketToServiceRecord\t${e.message}")
        }

        // Fall back to creating the socket on the RFCOMM channel via reflection
        bluetoothSocket?.remoteDevice?.let { remoteDevice ->
            val clazz: Class<out BluetoothDevice> = remoteDevice.javaClass
            try {
                val m = clazz.getMethod(
                    "createRfcommSocket", Int::class.javaPrimitiveType
                )
                val socket = m.invoke(remoteDevice, RFCOMM_CHANNEL) as BluetoothSocket
                socket.connect()
                // The failed first socket is closed only after the new one connects. A close error
                // is logged rather than thrown, so the working socket still replaces it.
                try {
                    bluetoothSocket?.close()
                } catch (closeError: Exception) {
                    logger.e(TAG, closeError, "Failed to close bluetooth socket")
                }
                bluetoothSocket = socket
                return true
            } catch (e: Exception) {
                logger.e(TAG, e, "Failed to create bluetooth socket")
                fileLogger.appendLine("[ERROR]\tFailed to create bluetooth socket\t${e.message}")
            }
        }

        // Reached when both attempts fail; connect turns this into
        // BluetoothSocketCreationException.
        return false
    }

}
