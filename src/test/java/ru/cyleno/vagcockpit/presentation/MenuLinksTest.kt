/*
 * Covers the cockpit menu's Charts, VK group and Read errors items. MenuScreens builds a Wi-Fi
 * cockpit that reads its pages over UDS, and it opens the menu the way a user reaches it, by
 * touching the pages first. The charts test needs a live connection, so it runs against an Elm327
 * listener. The other two use the default port 1, where nothing listens. Each test ends by reading
 * the last ACTION_VIEW intent the app started and comparing its link.
 */
package ru.cyleno.vagcockpit.presentation

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.cyleno.obd.core.ConnectionType
import ru.cyleno.obd.core.EcuProtocol.UDS
import ru.cyleno.vagcockpit.AppDriver
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.presentation.MenuScreens.cockpit
import ru.cyleno.vagcockpit.presentation.MenuScreens.openMenu
import ru.cyleno.vagcockpit.presentation.cockpit.pages.chart.MetricChartFragment
import ru.cyleno.vagcockpit.presentation.ecu.dtc.ReadDtcFragment
import ru.cyleno.vagcockpit.presentation.ecu.metrics.MetricsListFragment
import ru.cyleno.vagcockpit.presentation.menu.MenuFragment
import standin.Car
import standin.Elm327

/**
 * Shared helpers, kept internal so that other tests in this package can import cockpit and
 * openMenu.
 */
internal object MenuScreens {

    /**
     * The cockpit of a car set up for the WiFi adapter on [port] (nothing listens on port 1), its
     * pages read over UDS; without [connectionType] none is chosen.
     */
    fun cockpit(port: Int = 1, connectionType: ConnectionType? = ConnectionType.WIFI): SingleActivity =
        Cockpits.open(port, UDS, connectionType)

    /** Touches the pages, which shows the options button, and taps it. */
    fun openMenu(activity: SingleActivity): MenuFragment {
        // The ViewPager2's first child is the view that receives the touch.
        val pages = activity.findViewById<ViewPager2>(R.id.pager).getChildAt(0)
        val now = SystemClock.uptimeMillis()
        // A single ACTION_DOWN at (10, 10) counts as the user's touch. The options button stays
        // hidden until a touch like this arrives, so the click below would find nothing to press
        // without it.
        pages.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        AppDriver.waitUntil { activity.findViewById<View>(R.id.options_button).visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.iv_cockpit_options).performClick()
        // "VK group" is offered whether or not the car is connected, so its text signals that the
        // menu has opened.
        AppDriver.waitForText(activity, "VK group")
        return AppDriver.currentScreen(activity) as MenuFragment
    }
}

/**
 * The menu's Charts, VK group and Read errors items. In this lite edition charts and reading
 * errors are full-version prompts whose button opens the store link.
 */
@RunWith(RobolectricTestRunner::class)
class MenuLinksTest {

    /** The link the app asked Android to open last. */
    private fun openedLink(): String {
        // Each call takes the next started activity from the application shadow, so every test
        // reads only the link it caused.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        return intent.dataString!!
    }

    @Test
    fun chartsOfTheChosenEngineMetricsAreAFullVersionPrompt() = Elm327.listen(Car(), 0).use { adapter ->
        val activity = cockpit(adapter.localPort)
        // The charts item depends on the engine connection, so this test connects first and allows
        // up to a minute for it.
        AppDriver.tap(activity, "Connect")
        AppDriver.waitForText(activity, "Connected", timeoutMs = 60_000)
        // The engine page.
        activity.findViewById<ViewPager2>(R.id.pager).setCurrentItem(1, false)
        // The menu is opened from page 1, the engine page, because the charts item relates to the
        // page shown.
        val menu = openMenu(activity)
        // Offered once the menu sees the connection to the engine ECU.
        val charts = menu.requireView().findViewById<ViewGroup>(R.id.rv_menu).children
            .first { "Charts" in AppDriver.screenTexts(it) }
        // The row appears before it can be used. Its cell_wrapper becomes enabled only once the
        // engine ECU is seen as connected, and tapping before that would do nothing.
        AppDriver.waitUntil { charts.findViewById<View>(R.id.cell_wrapper).isEnabled }

        AppDriver.tap(activity, "Charts")
        AppDriver.waitForText(activity, "Engine speed")
        assertTrue(AppDriver.currentScreen(activity) is MetricsListFragment)
        assertTrue("Select metrics for the chart" in AppDriver.screenTexts(activity.window.decorView))

        // Nothing chosen: no chart.
        AppDriver.tap(activity, "Save")
        AppDriver.waitUntil { ShadowToast.getTextOfLatestToast() == "Select at least one metric" }
        assertTrue(AppDriver.currentScreen(activity) is MetricsListFragment)

        // Once two metrics are chosen, saving opens the chart screen, which here shows the
        // full-version prompt instead of a chart.
        AppDriver.tap(activity, "Engine speed")
        AppDriver.tap(activity, "Coolant temperature")
        AppDriver.tap(activity, "Save")
        AppDriver.waitForText(activity, "Charts are available in the full version")
        assertTrue(AppDriver.currentScreen(activity) is MetricChartFragment)

        AppDriver.tap(activity, "Buy full version")
        assertEquals("https://store.example/full-version", openedLink())
    }

    @Test
    fun vkGroupOpensTheGroupLink() {
        // With the defaults, port 1 and Wi-Fi, nothing listens, so this item is shown to work
        // without any connection.
        val activity = cockpit()
        openMenu(activity)
        AppDriver.tap(activity, "VK group")
        assertEquals("https://vk.com/example_group?utm_source=mobile_app", openedLink())
    }

    @Test
    fun readErrorsIsAFullVersionPrompt() {
        val activity = cockpit()
        openMenu(activity)
        // Read errors needs no connection either: it goes straight to ReadDtcFragment, which shows
        // the prompt.
        AppDriver.tap(activity, "Read errors")
        AppDriver.waitForText(activity, "Reading errors is available in the full version")
        assertTrue(AppDriver.currentScreen(activity) is ReadDtcFragment)

        AppDriver.tap(activity, "Buy full version")
        assertEquals("https://links.example/full-version", openedLink())
    }
}
