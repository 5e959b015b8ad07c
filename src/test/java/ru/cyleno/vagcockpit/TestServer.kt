package ru.cyleno.vagcockpit

import java.io.File
import java.nio.file.Files
import java.util.Collections
import kotlin.concurrent.thread

/**
 * The server stand-in (stubs/server/CockpitServer.java) run as its own program on a free loopback
 * port, with the app pointed at it through the cockpit.server.url setting.
 */
class TestServer(
    dataDir: String = "src/main/assets",
    versionFile: String = "stubs/server/actual_version.json",
) : AutoCloseable {
    val uploads: File = Files.createTempDirectory("uploads").toFile()
    val requests: MutableList<String> = Collections.synchronizedList(arrayListOf())
    private val process = ProcessBuilder(
        ProcessHandle.current().info().command().get(),
        "stubs/server/CockpitServer.java", "0", dataDir, uploads.path, versionFile
    ).redirectErrorStream(true).start()

    init {
        val output = process.inputStream.bufferedReader()
        System.setProperty(URL_SETTING, checkNotNull(output.readLine()) { "The server did not start" })
        // close() closes the stream under this reader; an uncaught IOException here would reach
        // the App Center crash handler the app installs, which exits the test JVM.
        thread(isDaemon = true) { runCatching { output.forEachLine { requests += it } } }
    }

    override fun close() {
        process.destroy()
        pointAtNothing()
    }

    companion object {
        private const val URL_SETTING = "cockpit.server.url"

        /** Points the app at a loopback port nothing listens on: its requests are refused. */
        fun pointAtNothing() {
            System.setProperty(URL_SETTING, "http://127.0.0.1:9/api/")
        }
    }
}
