/*
 * Checks that a log saved and a second log opened within the same second do not overwrite each
 * other. Both sessions go through one writer, then a file in externalCacheDir/logs must still
 * contain the first line.
 */
package ru.cyleno.vagcockpit.utils

import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.cyleno.vagcockpit.AppDriver

@RunWith(RobolectricTestRunner::class)
class FileLogWriterTest {

    /** A connection that closes and one that opens right after, within the same second. */
    @Test
    fun aLogOpenedInTheSameSecondKeepsTheSavedOne() {
        val context = RuntimeEnvironment.getApplication()
        val writer = FileLogWriter(context, AppDriver.preferences())
        writer.appendLine("first session")
        writer.saveFile()
        writer.appendLine("second session")
        writer.saveFile()
        // A missing logs directory gives an empty list, which fails the assertion.
        val logs = File(context.externalCacheDir, "logs").listFiles().orEmpty()
        assertTrue(logs.any { "first session" in it.readText() })
    }
}
