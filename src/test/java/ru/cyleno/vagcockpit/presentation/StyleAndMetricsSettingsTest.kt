package ru.cyleno.vagcockpit.presentation

import android.util.TypedValue
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.CompoundButton
import android.widget.SeekBar
import androidx.core.os.bundleOf
import com.github.terrakok.cicerone.Screen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.cyleno.vagcockpit.AppDriver
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.domain.Brand
import ru.cyleno.vagcockpit.navigation.screens.MetricSettings
import ru.cyleno.vagcockpit.navigation.screens.SelectStyle

/**
 * Settings → Select style (the highlighted tile, the classic switch, the activity's theme) and
 * Settings → Metrics (fuel tank volume, boost and oil level switches, "Add metric").
 */
@RunWith(RobolectricTestRunner::class)
class StyleAndMetricsSettingsTest {

    private val preferences = AppDriver.preferences()

    /** The app once the first run has settled on the platform list, with [screen] opened over it. */
    private fun open(screen: Screen, shown: String): SingleActivity {
        val activity = AppDriver.launch().get()
        AppDriver.waitForText(activity, "PQ25 / PQ35 / PQ46")
        activity.cicerone.router.navigateTo(screen)
        AppDriver.waitForText(activity, shown)
        return activity
    }

    /** The brand tile with the stroked (selected) background. */
    private fun highlightedTile(activity: SingleActivity) = listOf(R.id.audi, R.id.seat, R.id.skoda, R.id.volkswagen)
        .filter { shadowOf(activity.findViewById<View>(it).background).createdFromResId == R.drawable.ripple_rounded_stroked_bg }

    private fun themePrimaryColor(activity: SingleActivity) = TypedValue().also {
        activity.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, it, true)
    }.data

    @Test
    fun aStylePickIsHighlightedAndTheActivityThemeFollowsIt() {
        preferences.selectBrand(Brand.SEAT_CLASSIC)
        val activity = open(SelectStyle(), "Use classic style")
        val useClassic = activity.findViewById<CompoundButton>(R.id.use_classic_switch)
        // The stored style: its tile highlighted, the switch on, the brand's theme.
        AppDriver.waitUntil { highlightedTile(activity) == listOf(R.id.seat) }
        assertEquals(true, useClassic.isChecked)
        assertEquals(0xFFE64A19.toInt(), themePrimaryColor(activity))

        activity.findViewById<View>(R.id.skoda).performClick()
        AppDriver.waitUntil { highlightedTile(activity) == listOf(R.id.skoda) }
        assertEquals(Brand.SKODA_CLASSIC, preferences.selectedBrand())
        assertEquals(0xFF388E3C.toInt(), themePrimaryColor(activity))

        // Switching classic off keeps the brand and its tile.
        useClassic.performClick()
        AppDriver.waitUntil { preferences.selectedBrand() == Brand.SKODA }
        AppDriver.idle()
        assertEquals(listOf(R.id.skoda), highlightedTile(activity))
        assertEquals(false, useClassic.isChecked)
    }

    @Test
    fun metricsSettingsStoreTheTankVolumeAndSwitchesAndAddMetricIsInDevelopment() {
        val activity = open(MetricSettings(), "55 L")
        val volume = activity.findViewById<SeekBar>(R.id.seek_bar_fuel_volume)
        fun setVolume(progress: Float) = volume.performAccessibilityAction(
            android.R.id.accessibilityActionSetProgress,
            bundleOf(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE to progress)
        )
        fun stored(key: String, default: Boolean) = runBlocking { preferences.getBoolean(key, default) }

        // The bar spans 30..90 l: its ends, and a push past the end stops at 90 l.
        setVolume(0f)
        AppDriver.waitForText(activity, "30 L")
        assertEquals(30, runBlocking { preferences.getInt("pref_fuel_level_volume_v2") })
        setVolume(100f)
        AppDriver.waitForText(activity, "90 L")
        assertEquals(90, runBlocking { preferences.getInt("pref_fuel_level_volume_v2") })

        // Boost switches start off, the oil level bar on; each tap is stored.
        AppDriver.tap(activity, "Preset, without atmospheric pressure")
        AppDriver.tap(activity, "Actual, without atmospheric pressure")
        AppDriver.tap(activity, "Oil level bar")
        AppDriver.waitUntil { !stored("pref_oil_level_as_bar", true) }
        assertEquals(true, stored("pref_preset_boost_without_atmo", false))
        assertEquals(true, stored("pref_fact_boost_without_atmo", false))

        // Opened again, the screen shows what was stored.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.cicerone.router.navigateTo(MetricSettings())
        AppDriver.waitForText(activity, "90 L")
        AppDriver.idle(300)
        fun checked(id: Int) = activity.findViewById<CompoundButton>(id).isChecked
        assertEquals(listOf(true, true, false), listOf(R.id.preset_without_atmo_switch, R.id.fact_without_atmo_switch, R.id.oil_level_bar_switch).map(::checked))
        assertEquals(60, activity.findViewById<SeekBar>(R.id.seek_bar_fuel_volume).progress)

        AppDriver.tap(activity, "Add metric")
        AppDriver.waitUntil { ShadowToast.getTextOfLatestToast() == "This feature is in development" }
    }
}
