/*
 * Runs UDS and TP2.0 commands over the Robotell USB-CAN connection to the simulated car. The
 * connection is built from the factory, then connected in init only after the adapter has been
 * plugged with permission. Tests set the header themselves, because no connection commands are run
 * for them. The TP2.0 test repeats the two-step channel setup with the USB connection type and
 * checks the same values the WiFi tests expect.
 */
package ru.cyleno.obd_connection

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cyleno.obd.core.ConnectionType
import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.obd.core.command.CanBusCommand
import ru.cyleno.obd.core.command.Command
import ru.cyleno.obd.core.command.ObdCommand
import ru.cyleno.obd.core.command.tp20.CanBusTP20DiagnosticCommand
import ru.cyleno.obd.core.command.uds.ReadDtcByStatusMaskUdsCommand
import ru.cyleno.vagcockpit.domain.command.CommandsFactory
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.models.ecu.TP20Ecu
import ru.cyleno.vagcockpit.models.metrics.tp20.TP20Metric
import ru.cyleno.vagcockpit.utils.tp20.TP20ValuesCalculator

/**
 * The Robotell USB-CAN adapter, through the felhr serial stand-in, to the car stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class UsbRobotellConnectionTest {

    /**
     * Property initializers run before init, so this only builds the connection; connect waits
     * until the adapter is plugged in.
     */
    private val connection = ConnectionFactory.getConnectionForType(ConnectionType.USB_ROBOTEL, TestDependencies())

    init {
        plugRobotellAdapter(permitted = true)
        connection.connect()
    }

    @After
    fun close() = connection.disconnect()

    private fun <T : Command> run(command: T): T = command.also { connection.executeCommand(it) }

    @Test
    fun readsUdsValuesAndTroubleCodes() {
        // Sets the UDS request header by hand, because no connection commands have run here.
        run(ObdCommand("AT SH 7E0"))
        val coolant = run(CanBusCommand("03 22 F4 05 55 55 55 55", EcuProtocol.UDS))
        assertTrue(coolant.isSuccess)
        assertEquals(90 + 40, coolant.resultBytes[coolant.payloadLength])

        // Both the codes and their three-byte format match the WiFi UDS test.
        assertEquals(listOf("03 01 00", "01 71 00", "04 20 00"), run(ReadDtcByStatusMaskUdsCommand(subfunction = "02")).DTC)
    }

    @Test
    fun opensATP20ChannelAtTheAddressTheEcuGives() {
        val engine = TP20Ecu(0x01, 0x201, TP20Metric(mutableListOf(), mutableListOf()), description = "", name = "Engine", platform = "PQ35", ecuType = EcuType.ENGINE, id_ = 1)
        // The USB_ROBOTEL type is passed so that the factory builds commands for this transport
        // rather than for WiFi.
        val setup = CommandsFactory.createFirstStepTP20ConnectionCommands(engine, ConnectionType.USB_ROBOTEL)
        setup.forEach { run(it) }
        // The first setup step's reply must match the one seen over WiFi before the channel is
        // completed.
        assertEquals("00 D0 00 03 40 07 01", setup.last().resultString)
        CommandsFactory.createSecondStepTP20ConnectionCommands("740", ConnectionType.USB_ROBOTEL).forEach { run(it) }

        val group = run(CanBusTP20DiagnosticCommand(TestLogger, "21 01"))
        assertTrue(group.isSuccess)
        // Block 1 of group 1 reads 90.0 here too, within 0.01.
        assertEquals(90.0, TP20ValuesCalculator.calculate(group.getMetricData(1, secondBundle = false)!!)!!, 0.01)
    }
}
