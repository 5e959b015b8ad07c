/*
 * Runs UDS commands over ISO-TP to the simulated car's engine at 7E0/7E8, through the ELM327
 * simulator on a WiFi socket. The connection commands run once per test instance. After that,
 * tests send raw CAN frames or typed UDS commands and read payloads, trouble codes and
 * identification text. They also cover negative and missing replies, and the reuse of one command
 * object after a failure.
 */
package ru.cyleno.obd.core.command

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.obd.core.command.uds.ClearDtcUdsCommand
import ru.cyleno.obd.core.command.uds.OpenDiagnosticSessionUdsCommand
import ru.cyleno.obd.core.command.uds.ReadDataByIdentifierUdsCommand
import ru.cyleno.obd.core.command.uds.ReadDtcByStatusMaskUdsCommand
import ru.cyleno.obd.core.command.uds.ReadDtcExtendedRecordUdsCommand
import ru.cyleno.obd_connection.ElmOverWifi
import ru.cyleno.obd_connection.TestLogger
import ru.cyleno.vagcockpit.domain.command.CommandsFactory
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.models.ecu.UdsEcu
import ru.cyleno.vagcockpit.models.metrics.uds.UdsMetric

/**
 * UDS over ISO-TP through the ELM327 stand-in, to the car stand-in's engine ECU (7E0/7E8).
 */
@RunWith(RobolectricTestRunner::class)
class UdsCommandsTest {

    /**
     * Runs the factory's UDS connection commands, which set up the adapter for this ECU before any
     * test uses it.
     */
    private val elm = ElmOverWifi().apply {
        runAll(CommandsFactory.createUdsConnectionCommands(UdsEcu(0x7E0, 0x7E8, "Engine", "", metricSet = UdsMetric(), platform = "PQ35", ecuType = EcuType.ENGINE, id_ = 1)))
    }

    @After
    fun close() = elm.close()

    @Test
    fun readsAValueByIdentifier() {
        // A full eight-byte frame: the length byte 03, then service 22 and identifier F4 05,
        // padded with 55.
        val coolant = elm.run(CanBusCommand("03 22 F4 05 55 55 55 55", EcuProtocol.UDS))
        assertTrue(coolant.isSuccess)
        assertEquals(4, coolant.payloadLength)
        // The length byte sits at index 0, so a payload of 4 fills indexes 1 to 4. Index
        // payloadLength is therefore the last payload byte, the value byte, expected as 130.
        assertEquals(90 + 40, coolant.resultBytes[coolant.payloadLength])
    }

    @Test
    fun opensADiagnosticSession() {
        assertTrue(elm.run(OpenDiagnosticSessionUdsCommand(TestLogger)).isSuccess)
    }

    @Test
    fun readsTroubleCodesAndTheRecordOfOne() {
        // With subfunction "02", each code comes back as a three-byte hex string.
        assertEquals(listOf("03 01 00", "01 71 00", "04 20 00"), elm.run(ReadDtcByStatusMaskUdsCommand(TestLogger, "02")).DTC)

        val dtc = elm.run(ReadDtcExtendedRecordUdsCommand("03 01 00", TestLogger)).DTC!!
        // The code is the decimal of the three hex bytes: 0x030100 = 3*65536 + 1*256 = 196864.
        assertEquals(listOf("196864", "03 01 00", "00101111"), listOf(dtc.code, dtc.hexCode, dtc.bitState))
        assertEquals(listOf(5, 3, 65580), listOf(dtc.counter, dtc.priority, dtc.mileage))
    }

    @Test
    fun clearsTheTroubleCodes() {
        assertTrue(elm.run(ClearDtcUdsCommand()).isSuccess)
        assertEquals(emptyList<String>(), elm.run(ReadDtcByStatusMaskUdsCommand(TestLogger, "02")).DTC)
    }

    @Test
    fun readsAnIdentificationText() {
        assertEquals("WVWZZZ1KZAW000001", elm.run(ReadDataByIdentifierUdsCommand("90")).identifierValue)
    }

    @Test
    fun negativeAndMissingAnswersAreNotSuccess() {
        val unknown = elm.run(CanBusCommand("03 22 AB CD 55 55 55 55", EcuProtocol.UDS))
        assertFalse(unknown.isSuccess)
        // Byte 1 of a negative reply is 0x7F in place of the positive service byte.
        assertEquals(0x7F, unknown.resultBytes[1])

        // The header set here stays on the adapter for the rest of the test, so later frames go to
        // an address that nothing answers.
        elm.run(ObdCommand("AT SH 7E5"))
        val silent = elm.run(CanBusCommand("03 22 F4 05 55 55 55 55", EcuProtocol.UDS))
        assertTrue(silent.throwable is NoDataException)
        assertFalse(silent.isSuccess)
    }

    @Test
    fun aCommandExecutedAgainAfterAFailureReportsTheNewReply() {
        // The same object is run twice, once to a silent address and once after switching back to
        // 7E0. The second run must replace the stored failure with the new reply.
        val coolant = CanBusCommand("03 22 F4 05 55 55 55 55", EcuProtocol.UDS)
        elm.run(ObdCommand("AT SH 7E5"))
        assertTrue(elm.run(coolant).throwable is NoDataException)

        elm.run(ObdCommand("AT SH 7E0"))
        assertTrue(elm.run(coolant).isSuccess)
        assertEquals(90 + 40, coolant.resultBytes[coolant.payloadLength])
    }
}
