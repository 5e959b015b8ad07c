/*
 * Simulates an OBD connection with no hardware: executeCommand fills each command's result with
 * fixed or randomly chosen reply strings instead of talking to a device. ObdCommand instances go
 * to executeObdCommand, and CanBusCommand instances are routed by protocol to the UDS or TP2.0
 * handlers, which choose a reply by words of the command string or by command type. The connected
 * flag and ecuId are the only state: connect sets the flag after a one-second delay, and
 * disconnect clears both. Some replies use Random, such as the DTC reads, identifier "11 F0" and
 * the default TP2.0 group reply, so repeated calls can differ.
 */
package ru.cyleno.obd_connection.demo

import kotlin.random.Random
import ru.cyleno.core.utils.FileLogger
import ru.cyleno.core.utils.Logger
import ru.cyleno.vagcockpit.utils.toHex
import ru.cyleno.obd.core.ConnectionType
import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.obd.core.command.CanBusCommand
import ru.cyleno.obd.core.command.Command
import ru.cyleno.obd.core.command.ObdCommand
import ru.cyleno.obd.core.command.tp20.CanBusTP20DiagnosticCommand
import ru.cyleno.obd.core.command.tp20.OpenDiagnosticSessionTP20Command
import ru.cyleno.obd.core.command.tp20.ReadDtcByStatusMaskTP20Command
import ru.cyleno.obd.core.command.tp20.ReadDtcExtendedRecordTP20Command
import ru.cyleno.obd.core.connection.BaseConnection

class DemoConnection(fileLogger: FileLogger, logger: Logger) : BaseConnection(fileLogger, logger) {

    private companion object {
        const val TAG = "DemoConnection"
    }

    override val connectionType: ConnectionType by lazy { ConnectionType.DEMO }

    private var ecuId: String? = null

    /**
     * isConnected reports only this flag, so it stays false until connect has finished its delay.
     */
    private var connected: Boolean = false

    override fun connect() {
        super.connect()
        // The flag is set only after this one-second pause.
        Thread.sleep(1000)
        connected = true
    }

    /**
     * Clearing ecuId here drops any header chosen by an earlier "AT SH" command.
     */
    override fun disconnect() {
        super.disconnect()
        connected = false
        ecuId = null
    }

    override fun isConnected(): Boolean = connected

    override fun executeCommand(command: Command) {
        logger.d(TAG, "--> ${command.stringCommand}")
        // The start time is stamped before the 100 ms pause, so the measured execution includes
        // it.
        command.startExecutionTime = System.currentTimeMillis()
        Thread.sleep(100)
        // Any exception is logged and not rethrown, so the command keeps whatever result it had. A
        // command that is neither an ObdCommand nor a CanBusCommand gets no result.
        try {
            if (command is ObdCommand) {
                executeObdCommand(command)
            } else if (command is CanBusCommand) {
                executeCanBusCommand(command)
            }

            logger.d(TAG, "<-- ${command.resultString}")
        } catch (e: Exception) {
            logger.e(TAG, e, "Failed to execute command ${command.stringCommand}")
        }
    }

    /**
     * Protocols other than UDS and TP2_0 leave the result untouched.
     */
    private fun executeCanBusCommand(command: CanBusCommand) {
        when (command.protocol) {
            EcuProtocol.UDS -> executeUdsCommand(command)
            EcuProtocol.TP2_0 -> executeTP20Command(command)
            else -> Unit
        }
    }

    /**
     * Checks run in order, so a command containing that byte sequence gets its fixed reply even if
     * it also starts with "AT SH".
     */
    private fun executeObdCommand(command: ObdCommand) {
        val commandStr = command.stringCommand
        if (commandStr.contains("C0 00 10 00 03 01")) {
            command.result = "00 D0 00 03 41 07 01"
        } else if (commandStr.startsWith("AT SH")) {
            // For example, "AT SH 7E0" stores "7E0".
            ecuId = commandStr.replace("AT SH", "").trim()
            command.result = "OK"
        } else if (commandStr == "A8") {
            ecuId = null
            command.result = "A8"
        } else {
            command.result = "OK"
        }
    }

    private fun executeUdsCommand(command: CanBusCommand) {
        // Reads by identifier ("03 22 F4 0C") are looked up by the third and fourth words of the
        // command string. All other frames use the second and third words, for example
        // "03 19 02 08" gives "19 02".
        if (command.stringCommand.startsWith("03 22")) {
            // Identifiers with no entry in the lookup table produce an empty result string.
            command.result = getUdsDiagnosticResponse(command.stringCommand.split(" ").drop(2).take(2).joinToString(" "))
        } else {
            command.result = getUdsDtcResponse(command.stringCommand.split(" ").drop(1).take(2).joinToString(" "))
        }
    }

    /**
     * A TP2_0 command of any other type falls through the when block and keeps its previous
     * result.
     */
    private fun executeTP20Command(command: CanBusCommand) {
        when(command) {
            is CanBusTP20DiagnosticCommand -> {
                command.result = getTP20GroupResponse(command.pid)
            }
            is OpenDiagnosticSessionTP20Command -> command.result = "10 00 02 50 89"
            is ReadDtcByStatusMaskTP20Command -> {
                // Each call picks one of the two canned replies at random.
                command.result = if (Random.nextBoolean()) {
                    "10 00 02 58 00"
                } else {
                    "B1\r21 00 08 58 02 05 E0 2A\r12 0A B9 6A"
                }
            }
            is ReadDtcExtendedRecordTP20Command -> {
                command.result = "B1\r23 00 2C 52 00 6C 01 62 \r24 02 01 57 02 68 66 00 \r25 01 E3 A7 5C D9 36 00 \r26 00 36 80 00 36 10 00 \r27 36 01 8D 36 C7 02 36 \r28 00 00 36 01 FF 36 00 \r19 48 04 08 A6"
            }
        }
    }

    // Canned responses for the UDS identifiers supported by the demo
    private fun getUdsDiagnosticResponse(pid: String) =
        when(pid) {
            "10 5A" -> "05 62 10 5A 02 C5 55 55"
            "11 4F" -> "05 62 11 4F D9 50 55 55"
            "11 50" -> "05 62 11 50 D9 50 55 55"
            "11 51" -> "05 62 11 51 D9 50 55 55"
            "11 52" -> "05 62 11 52 D9 50 55 55"
            "11 BA" -> "05 62 11 BA 34 BC 55 55"
            "11 BB" -> "05 62 11 BB 28 19 55 55"
            "11 BD" -> "05 62 11 BD 0B 13 55 55"
            "11 F0" -> getUdsTurboResponse()
            "11 F1" -> "05 62 11 F1 10 10 55 55"
            "20 0A" -> "05 62 20 0A 00 00 AA AA"
            "20 0B" -> "05 62 20 0B 00 00 AA AA"
            "20 0C" -> "05 62 20 0C 00 00 AA AA"
            "20 0D" -> "05 62 20 0D 00 00 AA AA"
            "22 0C" -> "04 62 22 0C 8F AA AA AA"
            "22 99" -> "05 62 22 99 00 6F AA AA"
            "22 D0" -> "04 62 22 D0 A3 AA AA AA"
            "22 D1" -> "05 62 22 D1 0B B8 AA AA"
            "22 D2" -> "05 62 22 D2 00 00 AA AA"
            "2B F3" -> "05 62 2B F3 00 00 AA AA"
            "F4 0C" -> "05 62 F4 0C 1B DA AA AA"
            "F4 0F" -> "04 62 F4 0F 43 55 55 55"
            "F4 23" -> "05 62 F4 23 01 ED 55 55"
            else -> ""
        }


    /**
     * Keys come from the second and third words of the frame. "19 02" randomly returns one of two
     * replies, and unknown keys give an empty string.
     */
    private fun getUdsDtcResponse(id: String) =
        when(id) {
            "10 03" -> "06 50 03 00 32 00 C8 AA"
            "19 02" -> if (Random.nextBoolean()) {
                "10 0B 59 02 19 02 06 02\r21 09 02 07 02 08 AA AA"
            } else {
                "03 59 02 99 AA AA AA AA"
            }
            "19 06" -> "10 14 59 06 02 06 02 09\r21 01 02 01 02 FA 02 61\r22 99 00 01 D3 B7 69 70"
            else -> ""
        }

    private fun getUdsTurboResponse() : String {
        // nextInt(0x0F00) yields 0 to 0x0EFF, so the value lies between 0x31D6 and 0x40D5.
        val value = 0x31D6 + Random.nextInt(0x0F00)
        // The four-character hex text is split into two-character words joined by spaces.
        val valueBytes = value.toHex(length = 4).chunked(2).joinToString(" ")
        return "05 62 11 F0 $valueBytes 55 55"
    }

    /**
     * Unlisted pids get a reply that echoes the pid's last word. For example, "21 05" puts "05" in
     * the first frame, and the last frame's prefix digit comes from Random.nextInt(15), which
     * ranges from 0 to 14.
     */
    private fun getTP20GroupResponse(pid: String): String =
        when(pid) {
            "21 09" -> "B2\r29 00 1A 61 09 5E 01 5D\r2A 5E 03 CE 5E 03 CE 25\r2B 03 3D 0D 64 5E 0D 64\r1C 28 25 00 00 25 00 00"
            "21 1A" -> "B3\r2D 00 0E 61 1A 9F E0 80\r2E 9F EA 80 9F EA 80 9F\r1F EA 80"
            else -> "B2\r21 00 1A 61 ${pid.split(" ").last()} 01 C8 21\r22 19 59 01 21 FF 06 1B\r23 4B 87 05 0A CC 05 0A\r1${Random.nextInt(15).toHex()} B5 25 00 00 25 00 00"
        }

    /**
     * executeCommand here never calls this method, and it always returns null.
     */
    override fun internalExecuteCommand(command: ByteArray): String? = null
}
