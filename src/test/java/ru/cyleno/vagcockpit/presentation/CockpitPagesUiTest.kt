/*
 * Checks which pages the cockpit pager holds for a set-up car, that the options button carries the
 * current page into the menu and back again, and how the button behaves with and without pages or
 * a connection. Pages are read from the ViewPager2's CockpitPagerAdapter. The options tap goes to
 * R.id.iv_cockpit_options, while visibility is read from R.id.options_button. Each test ends with
 * the OBD service stopped and the looper idled.
 */
package ru.cyleno.vagcockpit.presentation

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import ru.cyleno.obd.core.ConnectionType
import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.obd_connection.wifi.WiFiAddress
import ru.cyleno.vagcockpit.AppDriver
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.VagMCApplication
import ru.cyleno.vagcockpit.models.cockpit.CockpitPage
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.models.ecu.EngineType
import ru.cyleno.vagcockpit.presentation.cockpit.CockpitFragment
import ru.cyleno.vagcockpit.presentation.cockpit.CockpitPagerAdapter
import ru.cyleno.vagcockpit.presentation.menu.MenuFragment
import ru.cyleno.vagcockpit.presentation.settings.SettingsFragment
import standin.Car
import standin.Elm327

/**
 * The cockpit's pages and its options button: the pages the app builds for the car, the page the
 * user was on, and the button that opens the page's menu.
 */
@RunWith(RobolectricTestRunner::class)
class CockpitPagesUiTest {

    private val preferences = AppDriver.preferences()

    @Before
    fun aCarSetUp() {
        // Written before any launch, so the app reads this car when it starts.
        preferences.apply {
            updateCarPlatform("PQ35")
            runBlocking {
                updateEngineType(EngineType.PETROL_TURBO)
                updateConnectionType(ConnectionType.WIFI)
            }
            // The instruments read over UDS: the app builds a dashboard page and an engine page.
            setEcuTypeProtocol(
                EcuType.DASHBOARD to EcuProtocol.UDS, EcuType.ENGINE to EcuProtocol.TP2_0,
                EcuType.TRANSMISSION to EcuProtocol.TP2_0, EcuType.FWD to EcuProtocol.UDS
            )
            setEcuProtocolsDefined(true)
        }
    }

    /**
     * Stops any service a connected test left running, then idles so the stop is handled.
     */
    @After
    fun stopTheService() {
        (RuntimeEnvironment.getApplication() as VagMCApplication).stopObdService()
        AppDriver.idle()
    }

    private fun pager(activity: SingleActivity) = activity.findViewById<ViewPager2>(R.id.pager)

    /**
     * The safe cast makes a missing pager, or an adapter of another type, read as an empty list.
     * Waits can therefore poll it before the cockpit is built.
     */
    private fun pages(activity: SingleActivity): List<CockpitPage> =
        (pager(activity)?.adapter as? CockpitPagerAdapter)?.getPages().orEmpty()

    private fun optionsButton(activity: SingleActivity) = activity.findViewById<View>(R.id.options_button)

    private fun tapOptions(activity: SingleActivity) {
        activity.findViewById<View>(R.id.iv_cockpit_options).performClick()
        // Idles so the click's navigation is posted before the caller waits on the screen.
        AppDriver.idle()
    }

    private fun cockpitWithPages(): SingleActivity = AppDriver.launch().get().also(AppDriver::waitForPages)

    @Test
    fun theOptionsButtonOpensThePageMenuAndBackReturnsToThatPage() {
        val activity = cockpitWithPages()
        // The order matters: index 0 is the dashboard and index 1 the engine page, which the swipe
        // below relies on.
        assertEquals(listOf(EcuType.DASHBOARD, EcuType.ENGINE), pages(activity).map { it.ecuType })

        // The user swipes to the engine page.
        pager(activity).setCurrentItem(1, false)
        AppDriver.idle()
        tapOptions(activity)
        AppDriver.waitUntil { AppDriver.currentScreen(activity) is MenuFragment }
        // The menu receives the page it was opened from under the "page" argument, so this must be
        // the engine page.
        assertEquals(EcuType.ENGINE, (AppDriver.currentScreen(activity)!!.requireArguments().getParcelable<CockpitPage>("page"))!!.ecuType)

        activity.onBackPressedDispatcher.onBackPressed()
        // The cockpit comes back on Back, so the test waits for its pager to hold pages again
        // before reading the position.
        AppDriver.waitUntil { AppDriver.currentScreen(activity) is CockpitFragment && pages(activity).isNotEmpty() }
        // The extra idle lets the pager settle on a page before currentItem is read.
        AppDriver.idle(500)
        // 1 means the pager came back on the engine page rather than the first page.
        assertEquals(1, pager(activity).currentItem)
    }

    @Test
    fun whenConnectedATouchShowsTheOptionsButtonForTwoSeconds() = Elm327.listen(Car(), 0).use { adapter ->
        preferences.updateWiFiAddress(WiFiAddress("127.0.0.1", adapter.localPort))
        val activity = cockpitWithPages()
        AppDriver.tap(activity, "Connect")
        AppDriver.waitUntil(90_000) { activity.findViewById<TextView>(R.id.txt_connection_state).text.toString() == "Connected" }
        // Connected, the button gets out of the way.
        AppDriver.waitUntil { optionsButton(activity).visibility == View.GONE }

        // A touch on the page shows the button, and it hides again 2 s later (the main looper's clock).
        val screen = activity.window.decorView
        // touchedAt serves as the event's downTime and eventTime, and as the start of the 2-second
        // check.
        val touchedAt = SystemClock.uptimeMillis()
        // A single ACTION_DOWN at the centre of the decor view, with no meta keys.
        screen.dispatchTouchEvent(MotionEvent.obtain(touchedAt, touchedAt, MotionEvent.ACTION_DOWN, screen.width / 2f, screen.height / 2f, 0))
        AppDriver.waitUntil { optionsButton(activity).visibility == View.VISIBLE }
        AppDriver.waitUntil { optionsButton(activity).visibility == View.GONE }
        // At least 2000 ms of uptime must have passed between the touch and the button hiding.
        assertTrue(SystemClock.uptimeMillis() - touchedAt >= 2000)
    }

    @Test
    fun withoutPagesTheOptionsButtonOpensSettings() {
        // No ECU of the data is on this platform, and the USB adapter is not plugged in: the cockpit
        // stays without pages.
        preferences.updateCarPlatform("PQ46")
        // Stored in runBlocking before launch, like the other preferences.
        runBlocking { preferences.updateConnectionType(ConnectionType.USB_ROBOTEL) }
        val activity = AppDriver.launch().get()
        AppDriver.waitUntil { ShadowToast.getTextOfLatestToast() == "USB device not found" }
        // The cockpit stays on screen after the error toast, with an empty pager.
        assertTrue(AppDriver.currentScreen(activity) is CockpitFragment)
        assertEquals(0, pages(activity).size)

        // With no page, the same tap leads to Settings instead of a page menu.
        tapOptions(activity)
        AppDriver.waitUntil { AppDriver.currentScreen(activity) is SettingsFragment }
    }
}
