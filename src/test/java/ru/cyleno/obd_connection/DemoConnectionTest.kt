/*
 * Checks that the demo connection, which needs no device, answers TP2.0 group reads and UDS reads
 * by identifier with replies that parse into measuring blocks and payload bytes.
 */
package ru.cyleno.obd_connection

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cyleno.obd.core.ConnectionType
import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.obd.core.command.CanBusCommand
import ru.cyleno.obd.core.command.tp20.CanBusTP20DiagnosticCommand

@RunWith(RobolectricTestRunner::class)
class DemoConnectionTest {

    /**
     * Connected once per test instance; no device or simulator is started.
     */
    private val connection = ConnectionFactory.getConnectionForType(ConnectionType.DEMO, TestDependencies()).apply { connect() }

    @Test
    fun answersTP20GroupReads() {
        val command = CanBusTP20DiagnosticCommand(TestLogger, "21 01")
        connection.executeCommand(command)

        assertTrue(command.isSuccess)
        // The first measuring block of group 1 is 01 C8 21: formula 1 with operands 200 and 33.
        val data = command.getMetricData(0, secondBundle = false)!!
        assertEquals(listOf(0x01, 0xC8, 0x21), listOf(data.a, data.x, data.y))
    }

    @Test
    fun answersTheGroupTheCommandWasMovedTo() {
        val command = CanBusTP20DiagnosticCommand(TestLogger, "21 01")
        // Moving the command to group 9 before execution must make the demo answer for group 9 and
        // not group 1.
        command.updatePid("21 09")
        connection.executeCommand(command)

        assertEquals("21 09", command.pid)
        // Group 9's first block is 5E 01 5D.
        val data = command.getMetricData(0, secondBundle = false)!!
        assertEquals(listOf(0x5E, 0x01, 0x5D), listOf(data.a, data.x, data.y))
    }

    @Test
    fun answersUdsReadsByIdentifier() {
        val command = CanBusCommand("03 22 F4 0C 55 55 55 55", EcuProtocol.UDS)
        connection.executeCommand(command)

        assertTrue(command.isSuccess)
        // Byte 0 is the length, 5, followed by the positive reply 62, the identifier F4 0C and two
        // data bytes.
        assertEquals(listOf(0x05, 0x62, 0xF4, 0x0C, 0x1B, 0xDA), command.resultBytes.take(6))
    }
}
