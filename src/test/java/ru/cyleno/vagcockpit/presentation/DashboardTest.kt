/*
 * Connects through Cockpits to a local Elm327 listener serving a simulated Car, then finds the
 * dashboard page on screen and the brand dashboard fragment inside it. shownDashboard returns that
 * pair only once the page shows the fuel reading, and waitForDashboard polls it until the inner
 * fragment is of the expected class. assertShowsTheCar then checks the fixed texts and the ranges
 * for speed and rpm. The style is changed either through the Select style screen or in preferences
 * before launch. The fuel test reads the needle's rotation before and after the tank volume is
 * changed in Metrics settings.
 */
package ru.cyleno.vagcockpit.presentation

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import java.net.ServerSocket
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.obd.core.EcuProtocol.TP2_0
import ru.cyleno.obd.core.EcuProtocol.UDS
import ru.cyleno.vagcockpit.AppDriver
import ru.cyleno.vagcockpit.AppDriver.assertSoon
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.domain.Brand
import ru.cyleno.vagcockpit.navigation.screens.MetricSettings
import ru.cyleno.vagcockpit.navigation.screens.SelectStyle
import ru.cyleno.vagcockpit.presentation.cockpit.CockpitFragment
import ru.cyleno.vagcockpit.presentation.cockpit.CockpitPagerAdapter
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.AudiDigitalDashboardFragment
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.DashboardPageFragment
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.SeatDigitalDashboardFragment
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.SkodaDigitalDashboardFragment
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.VolkswagenDashboardFragment
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.classic.AudiClassicDashboardFragment
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.classic.SeatClassicDashboardFragment
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.classic.SkodaClassicDashboardFragment
import ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.classic.VolkswagenClassicDashboardFragment
import ru.cyleno.vagcockpit.presentation.style.SelectStyleFragment
import standin.Car
import standin.Elm327

/**
 * The instruments page: the dashboard of the style chosen in Select style shows the car's speed,
 * rpm, temperatures, fuel level and voltage, read from the instruments ECU over TP2.0 or UDS.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    private val preferences = AppDriver.preferences()

    /** A car set up for the WiFi adapter, its instruments and engine read over [protocol]. */
    private fun connectedCockpit(adapter: ServerSocket, protocol: EcuProtocol): SingleActivity =
        Cockpits.open(adapter.localPort, protocol).also(Cockpits::connect)

    /** The dashboard page on screen and the brand's dashboard in it, once it shows the car's readings. */
    private fun shownDashboard(activity: SingleActivity): Pair<Fragment, Fragment>? {
        // Only a resumed dashboard page counts, so a page the pager keeps off screen is skipped.
        // Every missing step returns null, and the caller keeps polling.
        val page = (AppDriver.currentScreen(activity) as? CockpitFragment)?.childFragmentManager?.fragments
            ?.filterIsInstance<DashboardPageFragment>()?.firstOrNull { it.isResumed } ?: return null
        // singleOrNull gives null while the page holds no brand dashboard, or more than one.
        val dashboard = page.childFragmentManager.fragments.singleOrNull() ?: return null
        // "38 L" marks that readings have arrived. Until it shows, the pair is withheld.
        return (page to dashboard).takeIf { "38 L" in AppDriver.screenTexts(page.requireView()) }
    }

    private fun waitForDashboard(activity: SingleActivity, expected: KClass<out Fragment>): Pair<Fragment, Fragment> {
        // Compares the exact class, so a dashboard of another style keeps the wait going even when
        // it shows the readings.
        AppDriver.waitUntil(30_000) { shownDashboard(activity)?.second?.let { it::class == expected } == true }
        // Read again after the wait, which guarantees the result is not null.
        return shownDashboard(activity)!!
    }

    private fun assertShowsTheCar(page: Fragment, dashboard: Fragment) {
        // Fixed readings: coolant, oil, outdoor temperature, fuel level, voltage, consumption.
        val fixed = listOf("90 °C", "97 °C", "18 °C", "38 L", "14.1 V", "7.8 л/100км")
        // Any text that is not an integer, such as an empty field, reads as -1, which fails both
        // range checks below.
        fun number(id: Int) = dashboard.requireView().findViewById<TextView>(id).text.toString().toIntOrNull() ?: -1
        // A timeout here is swallowed so that the assertions below can name the missing text and
        // list what the page showed.
        runCatching {
            AppDriver.waitUntil {
                AppDriver.screenTexts(page.requireView()).containsAll(fixed) && number(R.id.text_speed) >= 0 && number(R.id.text_rpm) >= 0
            }
        }
        val texts = AppDriver.screenTexts(page.requireView())
        fixed.forEach {
            // The message carries the missing text and the page's full list of texts.
            assertTrue("$it in $texts", it in texts)
        }
        // The drive's speed (60 ± 40 km/h) and rpm (2200 ± 1200).
        assertTrue(number(R.id.text_speed) in 20..100)
        assertTrue(number(R.id.text_rpm) in 1000..3400)
    }

    @Test
    fun eachStyleChosenInSelectStyleShowsTheCarOverUds() = Elm327.listen(Car(), 0).use { adapter ->
        val activity = connectedCockpit(adapter, UDS)
        // Each brand's tile appears twice, once digital and once classic. The classic switch
        // decides which of the two the tile selects.
        val styles = listOf(
            Triple(R.id.audi, Brand.AUDI, AudiDigitalDashboardFragment::class),
            Triple(R.id.audi, Brand.AUDI_CLASSIC, AudiClassicDashboardFragment::class),
            Triple(R.id.seat, Brand.SEAT, SeatDigitalDashboardFragment::class),
            Triple(R.id.seat, Brand.SEAT_CLASSIC, SeatClassicDashboardFragment::class),
            Triple(R.id.skoda, Brand.SKODA, SkodaDigitalDashboardFragment::class),
            Triple(R.id.skoda, Brand.SKODA_CLASSIC, SkodaClassicDashboardFragment::class),
            Triple(R.id.volkswagen, Brand.VOLKSWAGEN, VolkswagenDashboardFragment::class),
            Triple(R.id.volkswagen, Brand.VOLKSWAGEN_CLASSIC, VolkswagenClassicDashboardFragment::class),
        )
        for ((tile, brand, expected) in styles) {
            // Reaches Select style directly through the router rather than through the menus.
            activity.cicerone.router.navigateTo(SelectStyle())
            AppDriver.waitUntil { AppDriver.currentScreen(activity) is SelectStyleFragment }
            val useClassic = activity.findViewById<CompoundButton>(R.id.use_classic_switch)
            // The switch shows the stored style, and listens, once the style is read.
            AppDriver.waitUntil {
                // The private listener field of CompoundButton is read by reflection. Until the
                // screen sets its listener, a click would change only the switch and not the
                // stored style.
                ReflectionHelpers.getField<Any?>(useClassic, "mOnCheckedChangeListener") != null &&
                    useClassic.isChecked == preferences.selectedBrand().isClassic
            }
            // The switch is clicked only when it differs, since each click flips it.
            if (useClassic.isChecked != brand.isClassic) {
                useClassic.performClick()
                AppDriver.waitUntil { preferences.selectedBrand().isClassic == brand.isClassic }
            }
            // The tile stores the brand, classic or digital according to the switch.
            activity.findViewById<View>(tile).performClick()
            AppDriver.waitUntil { preferences.selectedBrand() == brand }
            // Back returns to the cockpit, whose dashboard page then appears in the new style.
            activity.onBackPressedDispatcher.onBackPressed()

            val (page, dashboard) = waitForDashboard(activity, expected)
            assertShowsTheCar(page, dashboard)
        }
    }

    @Test
    fun overTp20TheDashboardShowsTheSameReadingsAndTheEngineHasItsPage() = Elm327.listen(Car(), 0).use { adapter ->
        val activity = connectedCockpit(adapter, TP2_0)
        // The brand chosen by default.
        val (page, dashboard) = waitForDashboard(activity, AudiDigitalDashboardFragment::class)
        assertShowsTheCar(page, dashboard)
        // First-run pages: the instruments (ECU 1) and the engine (ECU 3), both over TP2.0.
        val pager = activity.findViewById<ViewPager2>(R.id.pager).adapter as CockpitPagerAdapter
        // The pages are compared by ecuId, read straight from the adapter.
        assertEquals(listOf(1, 3), pager.getPages().map { it.ecuId })
    }

    @Test
    fun theFuelGaugeSpansTheTankVolumeSetInMetricsSettings() = Elm327.listen(Car(), 0).use { adapter ->
        preferences.selectBrand(Brand.VOLKSWAGEN_CLASSIC)
        val activity = connectedCockpit(adapter, UDS)
        // The fuel needle sweeps 125°..415° (the arrow image itself points 90° further).
        fun fuelNeedle() = shownDashboard(activity)?.second?.view?.findViewById<View>(R.id.fuel_level_view)
            ?.findViewById<ImageView>(R.id.image_primary_arrow)?.rotation?.minus(90)
        waitForDashboard(activity, VolkswagenClassicDashboardFragment::class)
        // 38 l of the default 55 l tank: 125 + 38 * 290 / 55.
        assertSoon(325f) { fuelNeedle() }

        // Opens Metrics settings directly through the router, where the default tank reads "55 L".
        activity.cicerone.router.navigateTo(MetricSettings())
        AppDriver.waitForText(activity, "55 L")
        val volume = activity.findViewById<SeekBar>(R.id.seek_bar_fuel_volume)
        // The user sets 76 l (the bar runs from 30 l), as a slider is set through accessibility.
        volume.performAccessibilityAction(
            android.R.id.accessibilityActionSetProgress,
            bundleOf(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE to 46f)
        )
        AppDriver.waitForText(activity, "76 L")
        // The new volume is stored under pref_fuel_level_volume_v2 before the screen is left.
        assertEquals(76, runBlocking { preferences.getInt("pref_fuel_level_volume_v2") })
        activity.onBackPressedDispatcher.onBackPressed()

        // 38 l is half of the 76 l scale.
        waitForDashboard(activity, VolkswagenClassicDashboardFragment::class)
        // 38 × 290 / 76 = 145, and 125 + 145 = 270.
        assertSoon(270f) { fuelNeedle() }
    }
}
