/*
 * Drives the TP2.0 command classes against the engine of a simulated car, over a real WiFi socket
 * to the ELM327 simulator. Each test gets a fresh ElmOverWifi, because JUnit builds a new instance
 * per test. The init block opens the TP2.0 channel in two steps before any test runs, and close
 * tears the adapter down afterwards. The tests then run commands, parse the replies into
 * measuring-block values, trouble codes and identification text, and check how raw replies are
 * classified when the result is set by hand.
 */
package ru.cyleno.obd.core.command

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cyleno.obd.core.ConnectionType
import ru.cyleno.obd.core.command.tp20.CanBusTP20DiagnosticCommand
import ru.cyleno.obd.core.command.tp20.ClearDtcTP20Command
import ru.cyleno.obd.core.command.tp20.OpenDiagnosticSessionTP20Command
import ru.cyleno.obd.core.command.tp20.ReadDataByIdentifierTP20Command
import ru.cyleno.obd.core.command.tp20.ReadDtcByStatusMaskTP20Command
import ru.cyleno.obd.core.command.tp20.ReadDtcExtendedRecordTP20Command
import ru.cyleno.obd_connection.ElmOverWifi
import ru.cyleno.obd_connection.TestLogger
import ru.cyleno.vagcockpit.data.models.ecu.CombinedTP20MetricResponse
import ru.cyleno.vagcockpit.domain.command.CommandsFactory
import ru.cyleno.vagcockpit.domain.value.evaluator.impl.DoubleValueCalculator
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.models.ecu.TP20Ecu
import ru.cyleno.vagcockpit.models.metrics.tp20.CombinedTP20Metric
import ru.cyleno.vagcockpit.models.metrics.tp20.TP20Metric
import ru.cyleno.vagcockpit.utils.tp20.TP20ValuesCalculator

/**
 * VW TP2.0 (KWP2000) through the ELM327 stand-in, on a channel to the car stand-in's engine ECU.
 */
@RunWith(RobolectricTestRunner::class)
class Tp20CommandsTest {

    /**
     * Holds per-test state: the simulated car, its adapter and the connection. Trouble codes
     * cleared in one test are back in the next.
     */
    private val elm = ElmOverWifi()

    init {
        // The metric lists are empty because the tests build their commands directly and never go
        // through the ECU's metrics.
        val engine = TP20Ecu(0x01, 0x201, TP20Metric(mutableListOf(), mutableListOf()), description = "", name = "Engine", platform = "PQ35", ecuType = EcuType.ENGINE, id_ = 1)
        val setup = CommandsFactory.createFirstStepTP20ConnectionCommands(engine, ConnectionType.WIFI)
        elm.runAll(setup)
        // Checks that the first setup step succeeded before the second step runs, since the second
        // step relies on the open channel.
        assertEquals("00 D0 00 03 40 07 01", setup.last().resultString)
        // The second step takes the channel id as text; here "740" is passed as a literal rather
        // than read from the setup reply.
        elm.runAll(CommandsFactory.createSecondStepTP20ConnectionCommands("740", ConnectionType.WIFI))
    }

    @After
    fun close() = elm.close()

    @Test
    fun groupReadGivesTheMeasuringBlocks() {
        val group = elm.run(CanBusTP20DiagnosticCommand(TestLogger, "21 01"))
        assertTrue(group.isSuccess)
        // Block indexes start at 0, so 1 and 2 are the second and third blocks of group 1. The
        // expected 90.0 and 14.1 are checked within 0.01.
        assertEquals(90.0, TP20ValuesCalculator.calculate(group.getMetricData(1, secondBundle = false)!!)!!, 0.01)
        assertEquals(14.1, TP20ValuesCalculator.calculate(group.getMetricData(2, secondBundle = false)!!)!!, 0.01)
        // The reply's last packet is 0x14 (packet 0 answered the session): acknowledged with 5.
        assertEquals("14", group.resultString.split("\r").last().take(2))
        assertEquals(5, group.getValueForAck())

        // The same command answered by nothing keeps none of the earlier reply.
        group.result = ""
        assertFalse(group.isSuccess)
        assertNull(group.getMetricData(1, secondBundle = false))
    }

    @Test
    fun aCombinedMetricShowsItsValuesInItsValueType() {
        val group = elm.run(CanBusTP20DiagnosticCommand(TestLogger, "21 01"))
        // Picks blocks 1 and 2 of group "21 01", the same blocks that read 90.0 and 14.1 in the
        // previous test.
        val pids = listOf(1, 2).map { CombinedTP20MetricResponse.PID("21 01", it, false) }
        val metric = CombinedTP20Metric.fromResponse(
            CombinedTP20MetricResponse("coolant_voltage", "Coolant / voltage", pids, null, "other", " / ", "integer", 1, false, false, null)
        )!!
        // The command has to be set before calculateResult, because the metric reads its blocks
        // from that command's reply.
        metric.setCommand(group)
        metric.calculateResult(DoubleValueCalculator())
        // The value type "integer" turns 90.0 and 14.1 into 90 and 14, which are joined with the "
        // / " separator.
        assertEquals("90 / 14", metric.result)
    }

    @Test
    fun opensADiagnosticSession() {
        assertTrue(elm.run(OpenDiagnosticSessionTP20Command(TestLogger)).isSuccess)
    }

    @Test
    fun readsTroubleCodesAndTheRecordOfOne() {
        // Codes come back as two-byte hex strings, in the order the simulated car stores them.
        assertEquals(listOf("03 01", "01 71", "04 20"), elm.run(ReadDtcByStatusMaskTP20Command(logger = TestLogger)).DTC)

        val dtc = elm.run(ReadDtcExtendedRecordTP20Command("03 01", TestLogger)).DTC!!
        // The code is the decimal value of the hex code, padded to five digits: 0x0301 = 3*256 + 1
        // = 769, which gives "00769". The bit state is eight binary digits.
        assertEquals(listOf("00769", "03 01", "00000101"), listOf(dtc.code, dtc.hexCode, dtc.bitState))
        assertEquals(listOf(2, 65580), listOf(dtc.counter, dtc.mileage))
    }

    @Test
    fun clearsTheTroubleCodes() {
        assertTrue(elm.run(ClearDtcTP20Command(TestLogger)).isSuccess)
        // After clearing, the same read returns an empty list rather than null.
        assertEquals(emptyList<String>(), elm.run(ReadDtcByStatusMaskTP20Command(logger = TestLogger)).DTC)
    }

    @Test
    fun readsAnIdentificationText() {
        assertEquals("EV_ECM18TFS01104E906", elm.run(ReadDataByIdentifierTP20Command("9E", TestLogger)).identifierValue)
    }

    @Test
    fun keepAliveAndDisconnectAreToldApart() {
        // Two leading one-byte lines come before the real reply. The test expects
        // haveKeepAliveByte to spot them and resultString to hold only the last line, parsed here
        // back to five bytes.
        val keptAlive = CanBusTP20DiagnosticCommand(TestLogger, "21 01").apply { result = "B1\rA3\r10 00 02 61 01" }
        assertTrue(keptAlive.haveKeepAliveByte())
        assertFalse(keptAlive.ecuDisconnected())
        assertEquals(listOf(0x10, 0x00, 0x02, 0x61, 0x01), keptAlive.resultString.split(" ").map { it.toInt(16) })

        val dropped = CanBusTP20DiagnosticCommand(TestLogger, "21 01").apply { result = "A8" }
        // A reply made of only "A8" counts as a disconnect and not as success.
        assertTrue(dropped.ecuDisconnected())
        assertFalse(dropped.isSuccess)

        val silent = CanBusTP20DiagnosticCommand(TestLogger, "21 01").apply { result = "NO DATA" }
        // The text "NO DATA" is stored as a NoDataException on throwable; it is not thrown.
        assertTrue(silent.throwable is NoDataException)
    }
}
