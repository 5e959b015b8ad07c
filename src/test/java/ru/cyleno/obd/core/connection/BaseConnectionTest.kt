/*
 * Tests the behaviour BaseConnection gives every transport. It stores the reply or the failure on
 * the command and writes both directions to the file logger. It also runs commands one at a time
 * when several threads share one connection. Two tests use the ELM327 simulator over WiFi. A third
 * uses an anonymous subclass whose transport always throws.
 */
package ru.cyleno.obd.core.connection

import java.io.IOException
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cyleno.obd.core.ConnectionType
import ru.cyleno.obd.core.command.ObdCommand
import ru.cyleno.obd_connection.ElmOverWifi
import ru.cyleno.obd_connection.TestDependencies
import ru.cyleno.obd_connection.TestLogger

@RunWith(RobolectricTestRunner::class)
class BaseConnectionTest {

    /**
     * Echo is switched off first, so that replies hold only the answer and not the echoed command.
     */
    private val elm = ElmOverWifi().apply { run(ObdCommand("AT E0")) }

    @After
    fun close() = elm.close()

    @Test
    fun storesTheReplyOnTheCommandAndLogsBothDirections() {
        val command = elm.run(ObdCommand("AT I"))

        assertEquals("ELM327 v1.5", command.resultString)
        assertNull(command.throwable)
        // Sent text is logged with ">>> " and received text with "<<< ".
        assertTrue(elm.dependencies.fileLines.containsAll(listOf(">>> AT I", "<<< ELM327 v1.5")))
    }

    @Test
    fun runsOneCommandAtATime() {
        val questions = mapOf("AT I" to "ELM327 v1.5", "AT @1" to "OBDII to RS232 Interpreter")
        val wrong = arrayListOf<String>()
        // Two threads each send their own question 20 times. If replies crossed between them, a
        // thread would see the other question's answer and record it.
        questions.map { (question, answer) ->
            thread {
                repeat(20) {
                    val reply = elm.run(ObdCommand(question)).resultString
                    // The list is not thread-safe, so both threads lock it before adding.
                    if (reply != answer) synchronized(wrong) { wrong += reply }
                }
            }
        }.forEach { it.join() }
        assertEquals(emptyList<String>(), wrong)
    }

    @Test
    fun storesAFailureOnTheCommandInsteadOfThrowing() {
        val failure = IOException("socket closed")
        val dependencies = TestDependencies()
        val connection = object : BaseConnection(dependencies.fileLogger(), TestLogger) {
            override val connectionType = ConnectionType.WIFI
            override fun isConnected() = true
            // Every send fails with the same exception instance, so the test can check that
            // exactly this object ends up on the command.
            override fun internalExecuteCommand(command: ByteArray): String = throw failure
        }
        val command = ObdCommand("AT I")
        // executeCommand must return normally; the failure appears only on the command.
        connection.executeCommand(command)

        assertSame(failure, command.throwable)
        // Only the outgoing line is logged, because no reply ever arrives.
        assertEquals(listOf(">>> AT I"), dependencies.fileLines)
    }
}
