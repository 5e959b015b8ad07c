package ru.cyleno.vagcockpit.presentation

import android.content.Intent
import android.provider.OpenableColumns
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.cyleno.obd.core.EcuProtocol.UDS
import ru.cyleno.vagcockpit.AppDriver
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.navigation.screens.LogFiles
import ru.cyleno.vagcockpit.presentation.log.send.SendFileFragment
import standin.Car
import standin.Elm327

/**
 * Settings → Log files: the command logs the connections wrote, newest first; a tap offers to
 * send one, a long tap opens it in another app through the app's FileProvider.
 */
@RunWith(RobolectricTestRunner::class)
class LogFilesTest {

    private val context = RuntimeEnvironment.getApplication()
    private val logs = File(context.externalCacheDir, "logs")

    /** The app connected to the car through the WiFi adapter and disconnected from the menu, and the log written. */
    private fun connectAndDisconnect() = Elm327.listen(Car(), 0).use { adapter ->
        val activity = Cockpits.open(adapter.localPort, UDS).also(Cockpits::connect)
        activity.findViewById<View>(R.id.iv_cockpit_options).performClick()
        AppDriver.waitForText(activity, "Disconnect")
        AppDriver.tap(activity, "Disconnect")
        // The log is written out when the connection closes.
        AppDriver.waitUntil { written() != null }
        activity to written()!!
    }

    private fun written() = logs.listFiles().orEmpty().singleOrNull { it.name.startsWith("commands_") && it.length() > 0 && it.name != OLDER }

    /** The row showing the file's name. */
    private fun row(activity: SingleActivity, file: File): View {
        val list = activity.findViewById<RecyclerView>(R.id.rv_log_files)
        return (0 until list.childCount).map(list::getChildAt)
            .single { file.name in AppDriver.screenTexts(it) }
    }

    @Test
    fun theConnectionLogsAreListedNewestFirstToSendOrOpen() {
        // An earlier session's log, and files the list leaves out: empty, and not a command log.
        logs.mkdirs()
        val older = File(logs, OLDER).apply { writeText(">>> AT Z\n"); setLastModified(1_700_000_000_000) }
        File(logs, "commands_empty.txt").createNewFile()
        File(logs, "runtime.txt").writeText("started\n")

        val (activity, log) = connectAndDisconnect()
        assertTrue("Adapter info. IP: 127.0.0.1" in log.readText())

        activity.cicerone.router.navigateTo(LogFiles)
        AppDriver.waitForText(activity, older.name)
        val names = AppDriver.screenTexts(activity.findViewById(R.id.rv_log_files)).filter { it.endsWith(".txt") }
        assertEquals(listOf(log.name, older.name), names)

        // A tap offers to send the file.
        row(activity, log).performClick()
        AppDriver.waitUntil { AppDriver.currentScreen(activity) is SendFileFragment }
        assertEquals(log.path, AppDriver.currentScreen(activity)!!.requireArguments().getString("arg_file_path"))
        activity.onBackPressedDispatcher.onBackPressed()

        // A long tap hands it to a viewer, readable through the app's FileProvider.
        AppDriver.waitForText(activity, log.name)
        row(activity, log).performLongClick()
        AppDriver.idle()
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("content://ru.cyleno.vagcockpit.provider/logs/${log.name}", intent.data.toString())
        assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The provider resolves the URI to the file (its name and size).
        val columns = arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
        context.contentResolver.query(intent.data!!, columns, null, null, null)!!.use {
            it.moveToFirst()
            assertEquals(listOf(log.name, log.length()), listOf(it.getString(0), it.getLong(1)))
        }
    }

    @Test
    @Config(qualifiers = "land")
    fun inLandscapeTheListStartsWithItsTitle() {
        val log = File(logs, OLDER).apply { parentFile!!.mkdirs(); writeText(">>> AT Z\n") }
        val activity = AppDriver.launch().get()
        AppDriver.waitForText(activity, "PQ25 / PQ35 / PQ46")
        activity.cicerone.router.navigateTo(LogFiles)
        AppDriver.waitForText(activity, log.name)
        val texts = AppDriver.screenTexts(activity.findViewById(R.id.rv_log_files))
        assertEquals(listOf("Log files", log.name), texts.filter { it == "Log files" || it.endsWith(".txt") })
    }

    private companion object {
        const val OLDER = "commands_14_Nov_2023_22_13_20.txt"
    }
}
