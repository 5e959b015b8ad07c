package ru.cyleno.vagcockpit.data

import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import ru.cyleno.vagcockpit.AppDriver
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.TestServer
import ru.cyleno.vagcockpit.data.source.impl.AssetsEcuDataSource
import ru.cyleno.vagcockpit.data.source.impl.EcuDataSourceFacade
import ru.cyleno.vagcockpit.data.source.impl.RemoteEcuDataSource
import ru.cyleno.vagcockpit.databinding.FragmentSendFileBinding
import ru.cyleno.vagcockpit.di.modules.NetworkModule
import ru.cyleno.vagcockpit.di.modules.UtilsModule
import ru.cyleno.vagcockpit.domain.usecase.CheckNewVersionUseCase
import ru.cyleno.vagcockpit.navigation.screens.SendFile

/**
 * The app's server jobs against the server stand-in, as the app's own classes reach it.
 */
@RunWith(RobolectricTestRunner::class)
class ServerTest {

    /**
     * The Robolectric application, used here for string resources, the bundled assets and the
     * external cache directory.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val network = NetworkModule()

    /** The data source and the version check as the DI graph builds them. */
    private fun retrofit() = network.provideRetrofit(network.provideOkHttpClient())

    /**
     * Pairs the remote service with the bundled assets; the protocol test below calls it once with
     * the server up and once after it is closed.
     */
    private fun dataSource() = EcuDataSourceFacade(
        RemoteEcuDataSource(network.provideEcuConfigService(retrofit())),
        AssetsEcuDataSource(context, UtilsModule().provideGson())
    )

    /**
     * Waits for the word Platform, lets the looper run one more second so the list can fill, then
     * reports whether the PQ25 / PQ35 / PQ46 entry is on screen.
     */
    private fun platformShown() = AppDriver.launch().get().let { activity ->
        AppDriver.waitUntil { AppDriver.screenTexts(activity.window.decorView).contains("Platform") }
        AppDriver.idle(1000)
        AppDriver.screenTexts(activity.window.decorView).contains("PQ25 / PQ35 / PQ46")
    }

    /**
     * The config request is logged on the server's output and gathered by another thread, so it is
     * waited for rather than checked at once.
     */
    @Test
    fun splashRefreshesTheEcuListFromTheServer() = TestServer().use { server ->
        assertTrue(platformShown())
        // The server logs each request on its output, read on another thread.
        AppDriver.waitUntil { "GET v1/ecu/config" in server.requests }
    }

    @Test
    fun bundledFilesStandInWhileTheServerIsDown() {
        // Nothing listens on the port, so the request is refused and the platform list must still
        // appear, from the bundled files.
        TestServer.pointAtNothing()
        assertTrue(platformShown())
    }

    @Test
    fun anHttpErrorIsReportedNotReplacedByTheBundledFiles() {
        val emptyData = Files.createTempDirectory("no-data").toString()
        TestServer(dataDir = emptyData).use {
            val activity = AppDriver.launch().get()
            AppDriver.waitUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.error_update_ecu_list) }
            // Gives the list a full second to appear if a fallback were to fill it, so the absence
            // check below means something.
            AppDriver.idle(1000)
            assertFalse(AppDriver.screenTexts(activity.window.decorView).contains("PQ25 / PQ35 / PQ46"))
        }
    }

    @Test
    fun protocolDefinitionsAndInterrogationDataComeFromTheServerOrTheBundledFiles() {
        // The four ECU type keys of the protocol definitions, expected from both the server and
        // the bundled files.
        val expectedTypes = setOf("dashboard", "engine", "transmission", "fwd")
        TestServer().use { server ->
            assertEquals(expectedTypes, runBlocking { dataSource().loadEcuProtocolsDefinition() }.keys)
            assertEquals(3, runBlocking { dataSource().loadEcuInterrogationData() }.ecuList!!.size)
            // Both requests must reach the server, which shows these answers came from it and not
            // from the assets.
            AppDriver.waitUntil { server.requests.containsAll(listOf("GET v1/ecu/definition", "GET v1/ecu/interrogation")) }
        }
        // The server is closed by now and the URL points at a refused port, so these answers come
        // from the bundled files.
        assertEquals(expectedTypes, runBlocking { dataSource().loadEcuProtocolsDefinition() }.keys)
        assertEquals(listOf("03 22 F1 90 55 55 55 55", "03 22 F1 9E 55 55 55 55"), runBlocking { dataSource().loadEcuInterrogationData() }.commands)
    }

    @Test
    fun newVersionIsOfferedOnlyWhenNewerThanThisBuild() {
        TestServer().use {
            // The default version file is not newer than this build, so invoke returns null.
            assertNull(runBlocking { CheckNewVersionUseCase(network.provideVagmcService(retrofit())).invoke() })
        }
        // The test relies on version code 26 being above this build's own, so invoke returns the
        // download link.
        val newer = File.createTempFile("version", ".json").apply {
            writeText("""{"version_name":"1.5.0-lite","version_code":26,"download_link":"https://link.example/vagmc/1.5.0"}""")
        }
        TestServer(versionFile = newer.path).use {
            assertEquals("https://link.example/vagmc/1.5.0", runBlocking { CheckNewVersionUseCase(network.provideVagmcService(retrofit())).invoke() })
        }
    }

    @Test
    fun sendsALogFileWithTheFieldsTyped() = TestServer().use { server ->
        val log = File(context.externalCacheDir, "logs/commands_test.txt").apply {
            parentFile!!.mkdirs()
            writeText(">>> AT I\n<<< ELM327 v1.5\n")
        }
        val activity = AppDriver.launch().get()
        // The first run settles on the platform list before the form opens over it.
        AppDriver.waitForText(activity, "PQ25 / PQ35 / PQ46")
        // Opens the form straight through the router on top of the platform list.
        activity.cicerone.router.navigateTo(SendFile(log.path))
        // The form counts as open once the current screen's view holds the send button.
        AppDriver.waitUntil { AppDriver.currentScreen(activity)?.view?.findViewById<android.view.View>(R.id.btn_send) != null }
        val form = FragmentSendFileBinding.bind(AppDriver.currentScreen(activity)!!.requireView())

        form.itemCarDescription.etInput.setText("Golf 6 1.8 TFSI")
        form.itemContact.etInput.setText("driver@mail.example")
        form.itemIssue.etInput.setText("Boost drops at 4000 rpm")
        // The car field is still empty, so the send must stop with error_empty_car and upload
        // nothing.
        form.btnSend.performClick()
        AppDriver.idle()
        assertEquals(context.getString(R.string.error_empty_car), ShadowToast.getTextOfLatestToast())
        assertTrue(server.uploads.listFiles()!!.isEmpty())

        // With the car filled in, the upload goes through; the server stores it as one directory
        // holding the log under its own name plus fields.txt with the typed fields.
        form.itemCar.etInput.setText("Volkswagen")
        form.btnSend.performClick()
        AppDriver.waitUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.send_log_file_success) }
        val upload = server.uploads.listFiles()!!.single()
        assertEquals(log.readText(), File(upload, log.name).readText())
        val fields = File(upload, "fields.txt").readText()
        listOf("Volkswagen", "Golf 6 1.8 TFSI", "driver@mail.example", "Boost drops at 4000 rpm").forEach {
            assertTrue("$it in $fields", fields.contains(it))
        }
    }
}
