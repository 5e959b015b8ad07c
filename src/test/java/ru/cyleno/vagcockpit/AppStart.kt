package ru.cyleno.vagcockpit

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cyleno.vagcockpit.presentation.cockpit.CockpitFragment

/**
 * The app's start (README): brings up the server stand-in, launches the manifest's launcher
 * activity and prints each screen it reaches with the texts it shows, splash and cockpit first.
 * Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() = TestServer().use { server ->
        println("Server: ${System.getProperty("cockpit.server.url")}")
        val screens = arrayListOf<String>()
        val activity = AppDriver.launch { activity, screen ->
            screens += screen.javaClass.simpleName
            println("Screen: ${screen.javaClass.simpleName}")
            AppDriver.screenTexts(screen.requireView()).forEach { println("  $it") }
        }.get()
        AppDriver.waitUntil { CockpitFragment::class.simpleName in screens }
        AppDriver.idle(2000)
        println("Now: ${AppDriver.currentScreen(activity)?.javaClass?.simpleName}")
        AppDriver.screenTexts(activity.window.decorView).forEach { println("  $it") }
        server.requests.forEach { println("Server got: $it") }
    }
}
