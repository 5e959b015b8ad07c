/*
 * Drives a USB serial CAN adapter and turns diagnostic commands into adapter frames and back into
 * hex strings. connect picks the first matching USB device and asks for permission if needed. It
 * then opens the device at 115200 baud, 8 data bits, no parity, and sends an init frame, a speed
 * frame and a disconnect frame. internalExecuteCommand answers AT commands without touching the
 * device and wraps every other command in a RobotellUsbCanAdapterMessage. It then dispatches to a
 * UDS, TP2.0, get-address, disconnect, ack or plain send-and-read path. Every read goes through
 * readResponse; the UDS and TP2.0 readers call it in loops to join multi-frame replies, guided by
 * the shared udsEcuAddress, tp20AddressId and isClosing state.
 */
package ru.cyleno.obd_connection.usb.robotell

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbManager
import com.felhr.usbserial.UsbSerialDevice
import com.felhr.usbserial.UsbSerialInterface
import ru.cyleno.core.utils.FileLogger
import ru.cyleno.core.utils.Logger
import ru.cyleno.vagcockpit.utils.toHex
import ru.cyleno.obd.core.ConnectionType
import ru.cyleno.obd.core.command.Command
import ru.cyleno.obd.core.command.ObdCommand
import ru.cyleno.obd.core.command.ReadDtcByStatusMask
import ru.cyleno.obd.core.command.tp20.CanBusTP20DiagnosticCommand
import ru.cyleno.obd.core.connection.BaseConnection
import ru.cyleno.obd.core.utils.isAckCommand
import ru.cyleno.obd.core.utils.isDisconnectCommand
import ru.cyleno.obd.core.utils.isGetAddressCommand
import ru.cyleno.obd.core.utils.isTP20Command
import ru.cyleno.obd.core.utils.isUdsCommand
import ru.cyleno.obd_connection.usb.AddressNotReceivedException
import ru.cyleno.obd_connection.usb.CanBusSpeed
import ru.cyleno.obd_connection.usb.UsbRobotellCannotConnectToEcuException
import ru.cyleno.obd_connection.usb.UsbRobotellDeviceNotFoundException
import ru.cyleno.obd_connection.usb.utils.createCorrectBuffer
import ru.cyleno.obd_connection.usb.utils.createUdsHexAddress
import ru.cyleno.obd_connection.usb.utils.isRobotellDevice

class UsbRobotellConnection(
    fileLogger: FileLogger,
    logger: Logger,
    private val usbManager: UsbManager,
    private val context: Context
) : BaseConnection(
    fileLogger,
    logger
) {
    override val connectionType: ConnectionType = ConnectionType.USB_ROBOTEL

    private val canBusSpeedProvider: RobotellCanBusSpeedProvider by lazy {
        RobotellCanBusSpeedProvider()
    }

    /**
     * Set only once syncOpen succeeds and cleared by disconnect; while it is null, sendData writes
     * nothing and readResponse returns null.
     */
    private var usbSerialDevice: UsbSerialDevice? = null

    /**
     * Set by disconnect so that the readResponse and readTP20Response loops stop; connect clears
     * it again.
     */
    private var isClosing: Boolean = false

    /**
     * Header text taken from the last "AT SH" command; UDS commands are skipped while it is null,
     * and disconnect clears it.
     */
    private var udsEcuAddress: String? = null
    /**
     * CAN address for outgoing TP2.0 messages, replaced by the get-address reply and set back to
     * 0x200 on disconnect or a disconnect command.
     */
    private var tp20AddressId = DEFAULT_TP_20_ADDRESS

    override fun connect() {
        super.connect()

        isClosing = false

        // Only the first device in the list that passes isRobotellDevice is used, even if several
        // are attached.
        val device = usbManager.deviceList.values
            .firstOrNull { it.isRobotellDevice() } ?: throw UsbRobotellDeviceNotFoundException()

        if (!usbManager.hasPermission(device)) {
            // Returns without opening anything, so isConnected stays false until a later connect
            // call finds the permission granted.
            requestPermissionsForDevice(device)
            return
        }

        // Closes a serial device left open by an earlier connect before a new one replaces it.
        if (usbSerialDevice?.isOpen == true) {
            usbSerialDevice?.syncClose()
        }

        if (!UsbSerialDevice.isSupported(device)) {
            throw IllegalStateException("UNSUPPORTED")
        }

        val connection = usbManager.openDevice(device)

        // On failure the raw connection is closed here, because no serial device took ownership of
        // it.
        if (!openDeviceAndSetup(device, connection)) {
            connection.close()
            throw IllegalStateException("CANNOT_OPEN")
        }
    }

    override fun disconnect() {
        super.disconnect()
        // Order does not matter for the device, but resetting both addresses means the next
        // session starts from 0x200 and no UDS header.
        resetTp20ReceiveAddress()
        isClosing = true
        udsEcuAddress = null
        usbSerialDevice?.close()
        usbSerialDevice = null
    }

    override fun isConnected(): Boolean {
        return usbSerialDevice?.isOpen ?: false
    }

    override fun internalExecuteCommand(command: ByteArray): String? {
        return null
    }

    override fun internalExecuteCommand(command: Command): String {
        // AT commands never reach the adapter and always get "OK"; only "AT SH" with a space
        // stores anything, so "ATSH7E0" is answered but ignored.
        if (command.stringCommand.startsWith(AT_COMMAND_PREFIX)) {
            tryGetUdsAddressFromAtCommand(command)
            return AT_COMMAND_RESPONSE
        }

        val buffer = createBufferFromCommand(command)
        // Every message starts at the current TP2.0 address; the UDS and get-address branches
        // overwrite it before sending.
        val usbMsg = RobotellUsbCanAdapterMessage(
            address = tp20AddressId,
            data = buffer
        )

        // The first matching branch wins, so a UDS command is never treated as TP2.0, and a
        // get-address command is handled before the general TP2.0 check.
        if (command.isUdsCommand) {
            executeUdsCommand(command, usbMsg)
        } else if (command is CanBusTP20DiagnosticCommand) {
            executeTp20Command(command, usbMsg)
        } else if (command.isGetAddressCommand) {
            executeGetAddressCommand(command, usbMsg)
        } else if (command.isTP20Command) {
            executeTp20Command(command, usbMsg)
        } else if (command.isDisconnectCommand) {
            executeStandardObdCommand(command, usbMsg, false)
            // Runs after the send and read, so the disconnect goes out to the old address and only
            // later commands use 0x200.
            resetTp20ReceiveAddress()
        } else if (command.isAckCommand) {
            // Ack frames are written without reading a reply, so the result is set to empty at
            // once.
            sendMsg(usbMsg)
            command.result = EMPTY_STRING
        } else {
            executeStandardObdCommand(command, usbMsg)
        }

        // The raw reply, as the other connections return it; BaseConnection stores it.
        return command.result.orEmpty()
    }

    private fun requestPermissionsForDevice(device: UsbDevice) {
        val intent = Intent("ru.cyleno.vagcockpit.USB_PERMISSION")
        val permissionIntent =
            PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        usbManager.requestPermission(device, permissionIntent)
    }

    /**
     * The device is stored in the field before setup because setupAdapter and disconnectFromEcu
     * write and read through that field.
     */
    private fun openDeviceAndSetup(usbDevice: UsbDevice, connection: UsbDeviceConnection): Boolean {
        val currentSerialDevice =
            UsbSerialDevice.createUsbSerialDevice(usbDevice, connection)

        val isDeviceOpen = currentSerialDevice.syncOpen()

        if (isDeviceOpen) {

            usbSerialDevice = currentSerialDevice

            with(currentSerialDevice) {
                setBaudRate(USB_BAUD_RATE)
                setDataBits(UsbSerialInterface.DATA_BITS_8)
                setParity(UsbSerialInterface.PARITY_NONE)

                setupAdapter()
                disconnectFromEcu()
            }
        }

        return isDeviceOpen
    }

    /**
     * Each reply is read and dropped, so it is consumed before the next frame is written.
     */
    private fun setupAdapter() {
        // Send init
        sendInit()

        readResponse()

        // Send set speed
        setSpeed()

        readResponse()
    }

    private fun sendInit() {
        val data = RobotellCommands.initCommandBuffer.apply {
            // Checksum of bytes 2..17 goes to byte 18
            val checkSum = subList(2, 18).sum() and
                    0xFF

            this[18] = checkSum
        }

        sendData(data)
    }

    private fun setSpeed() {
        // The bus speed is always 500 here; no other speed is selected by this class.
        val data = canBusSpeedProvider.get(CanBusSpeed.SPEED_500)
        sendData(data)
    }

    private fun sendData(buffer: List<Int>) {
        // Every write waits 10 ms first, so a burst of frames is spaced out.
        Thread.sleep(THROTTLE_MS)

        // Each Int keeps only its low 8 bits when converted, so 0x1FF is sent as 0xFF.
        val bytes = ByteArray(buffer.size) { buffer[it].toByte() }

        usbSerialDevice?.syncWrite(bytes, WRITE_TIMEOUT_MS)
    }

    /**
     * Reads one byte at a time with a 500 ms timeout per byte and feeds each byte to one parser.
     * It returns as soon as the parser yields a non-empty frame. A timeout gives null, whether the
     * device is still open or not.
     */
    private fun readResponse(checkOnDisconnected: Boolean = true): RobotellSerialResponse? {
        val usbSerialDevice = usbSerialDevice ?: return null

        val parser = RobotellResponseParser()

        while (!isClosing) {
            val inputStream = usbSerialDevice.inputStream
            inputStream.setTimeout(READ_TIMEOUT_MS)

            // -1 means the read timed out with nothing received.
            val read = inputStream.read()

            when (read) {
                // No data in stream
                -1 -> {
                    if (usbSerialDevice.isOpen) {
                        fileLogger.appendLine("Read -1, break")
                        break
                    } else {
                        return null
                    }
                }

                else -> {
                    val parsed = parser.parseData(read)
                    val response = RobotellSerialResponse(parsed)

                    if (parsed.isNotEmpty()) {
                        return response
                    }
                }
            }
        }

        return null
    }

    private fun resetTp20ReceiveAddress() {
        tp20AddressId = DEFAULT_TP_20_ADDRESS
    }

    /**
     * For "AT SH 7E0" the stored header is "7E0".
     */
    private fun tryGetUdsAddressFromAtCommand(command: Command) {
        if (command.stringCommand.startsWith(AT_SET_HEADER_COMMAND_PREFIX)) {
            val udsAddress = command.stringCommand
                .removePrefix(AT_SET_HEADER_COMMAND_PREFIX)
                .trim()

            udsEcuAddress = udsAddress
        }
    }

    /**
     * Resets to 0x200 first, so the request always goes to the default address whatever an earlier
     * get-address set. It then takes the next reply's bytes 5 and 4, high byte first. For example,
     * hex forms "07" and "40" give "0740", and later TP2.0 messages go to 0x740. An empty reply
     * throws with the first two characters of the command.
     */
    private fun executeGetAddressCommand(command: Command, usbMsg: RobotellUsbCanAdapterMessage) {
        resetTp20ReceiveAddress()
        usbMsg.address = tp20AddressId
        sendMsg(usbMsg)

        val response = readResponse()
        val data = response?.data.orEmpty()

        if (data.isNotEmpty()) {

            val last = data[5].toHex(null, 2)
            val first = data[4].toHex(null, 2)

            val willReadFrom = "$last$first"
            tp20AddressId = Integer.parseInt(willReadFrom, 16)

            command.result = response?.data.orEmpty().joinToString(separator = " ") { it.toHex(null, 2) }
        } else {
            val moduleId = command.stringCommand
                .trim()
                .chunked(2)
                .first()

            throw AddressNotReceivedException(moduleId)
        }
    }

    private fun createBufferFromCommand(command: Command): List<Int> {
        return command.stringCommand.createCorrectBuffer(command.isUdsCommand)
    }

    private fun executeUdsCommand(command: Command, usbMsg: RobotellUsbCanAdapterMessage) {
        // Without a stored header the command is not sent and its result is left as it was.
        val udsAddress = udsEcuAddress ?: return
        usbMsg.address = udsAddress.createUdsHexAddress()

        sendMsg(usbMsg)

        // Both reads wait for full replies; only the second one becomes the result.
        val res = if (command is ReadDtcByStatusMask) {
            // The first response is skipped
            readUdsResponse(usbMsg.address)
            readUdsResponse(usbMsg.address)
        } else {
            readUdsResponse(usbMsg.address)
        }

        if (!res.isEmpty()) {
            command.result = res.hex
        } else {
            throw NullPointerException("Response on command ${command.stringCommand} is null")
        }
    }

    private fun executeTp20Command(command: Command, usbMsg: RobotellUsbCanAdapterMessage) {
        sendMsg(usbMsg)
        val response = readTP20Response()
        with(command) {
            result = response.hex
        }
    }

    /**
     * Called right after setup, before any command has been sent.
     */
    private fun disconnectFromEcu() {
        // At the default TP2.0 address the UDS header is parsed as a hex Int. A header that is
        // not a hex number, or no header at all, falls back to 0x200.
        val address = when (tp20AddressId) {
            DEFAULT_TP_20_ADDRESS -> udsEcuAddress?.toIntOrNull(16)
            else -> tp20AddressId
        } ?: DEFAULT_TP_20_ADDRESS

        val message = RobotellUsbCanAdapterMessage(
            address = address,
            data = listOf(0xA8)
        )

        sendMsg(message)

        readResponse()
    }

    private fun executeStandardObdCommand(
        command: Command,
        message: RobotellUsbCanAdapterMessage,
        checkOnDisconnected: Boolean = true
    ) {
        sendMsg(message)
        val data = readResponse(checkOnDisconnected)?.data.orEmpty()
        command.result = data.joinToString(separator = " ") { it.toHex(null, 2) }
    }

    /**
     * Sorts each frame by the first hex digit of its first byte. For example, 0x10 gives '1': that
     * frame is kept and a flow-control frame is sent to the request address. '2' frames are
     * appended, and '0' ends the loop at once. After a '1' frame the loop runs until a read times
     * out or comes back empty. A reply is returned only if a '0' or '1' frame set receiveId;
     * otherwise it throws.
     */
    private fun readUdsResponse(
        address: Int
    ): RobotellUdsResponse {
        var receivedData = mutableListOf<Int>()

        var receiveId: String? = null

        while (true) {

            val udsMessage = readResponse() ?: break

            if (udsMessage.isEmpty) break

            val firstByte = udsMessage.data
                .first()
                .toHex(null, 2)
                .first()

            when (firstByte) {
                '0' -> {
                    receivedData.addAll(udsMessage.data)
                    receiveId = udsMessage.receiveId
                    break
                }

                '1' -> {
                    receivedData.addAll(udsMessage.data)
                    receiveId = udsMessage.receiveId
                    sendFlowControlFrame(address)
                }

                '2' -> {
                    receivedData.addAll(udsMessage.data)
                }

                else -> {

                }
            }
        }

        if (receiveId != null) {
            return RobotellUdsResponse(receivedData, receiveId)
        } else {
            throw UsbRobotellCannotConnectToEcuException()
        }
    }

    private fun readTP20Response(): RobotellTP20Response {
        var receivedData = mutableListOf<Int>()
        var isDataStarted = false

        var receiveId: String? = null

        var emptyReadCount = 0
        // emptyReadCount is never reset, so the ten-read limit counts all empty reads in one
        // reply, not only consecutive ones.
        while (!isClosing) {
            // At most 10 empty or timed-out reads are allowed, so the worst case while waiting is
            // about 10 times READ_TIMEOUT_MS.
            if (emptyReadCount >= 10) {
                throw IllegalStateException("Cannot read TP2.0 response")
            }

            val responseData = readResponse()

            if (responseData == null || responseData.isEmpty) {
                emptyReadCount++
                continue
            }

            val convertedResponse = RobotellTP20Response(responseData.data, responseData.receiveId)

            // A disconnect frame is returned as it is, even in the middle of collecting data.
            if (convertedResponse.isDisconnected) {
                return convertedResponse
            }

            if (receiveId == null) {
                // receiveId comes from the first non-empty frame, even one that arrives before the
                // ack.
                receiveId = responseData.receiveId
            }

            if (convertedResponse.isAck) {
                isDataStarted = true
                continue
            }

            // Frames before the first ack are dropped, apart from supplying receiveId.
            if (!isDataStarted) {
                continue
            }

            val firstBit = convertedResponse.firstBit

            when (firstBit) {

                TP_20_CONTINUE_RECEIVE_DATA_CHAR -> {
                    receivedData.addAll(responseData.data)
                }

                TP_20_LAST_RECEIVED_LINE_DATA_CHAR -> {
                    receivedData.addAll(responseData.data)
                    break
                }

                else -> {

                }
            }
        }

        // If isClosing stops the loop after receiveId was set, whatever data has been collected so
        // far is returned.
        if (receiveId != null) {
            return RobotellTP20Response(receivedData, receiveId)
        } else {
            throw UsbRobotellCannotConnectToEcuException()
        }
    }

    private fun sendFlowControlFrame(udsAddress: Int) {
        // Goes through the same buffer conversion as any non-UDS command text before being sent to
        // the UDS request address.
        val inputCommand = ObdCommand("30 00 01 FF FF FF FF FF")
        val buffer = createBufferFromCommand(inputCommand)

        val message = RobotellUsbCanAdapterMessage(
            address = udsAddress,
            data = buffer
        )

        sendMsg(message)
    }

    private fun sendMsg(usbCanAdapterMessage: RobotellUsbCanAdapterMessage) {
        sendData(usbCanAdapterMessage.buffer)
    }

    companion object {
        private const val TAG = "UsbRobotellConnection"

        private const val EMPTY_STRING = ""

        private const val WRITE_TIMEOUT_MS = 500
        private const val READ_TIMEOUT_MS = 500
        private const val THROTTLE_MS = 10L
        private const val USB_BAUD_RATE = 115200

        private const val DEFAULT_TP_20_ADDRESS = 0x200

        private const val AT_COMMAND_PREFIX = "AT"
        private const val AT_COMMAND_RESPONSE = "OK"
        private const val AT_SET_HEADER_COMMAND_PREFIX = "AT SH"

        /**
         * Public frame-marker constants for the adapter's serial framing, kept alongside the
         * private settings.
         */
        const val USART_FRAMEHEAD = 0xAA
        const val USART_FRAMETAIL = 0x55
        const val USART_FRAMECTRL = 0xA5

        /**
         * Compared with RobotellTP20Response.firstBit: '2' means more frames follow, and '1' marks
         * the last one.
         */
        private const val TP_20_CONTINUE_RECEIVE_DATA_CHAR = '2'
        private const val TP_20_LAST_RECEIVED_LINE_DATA_CHAR = '1'

        const val ROBOTELL_VENDOR_ID = 6790
    }
}
