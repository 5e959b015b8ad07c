/*
 * Checks the customization of a metric tile on the engine page: the stroke and the warning and
 * critical thresholds. EnginePage opens a cockpit on that page, reading over UDS from an Elm327
 * listener. Customizations are saved through the screen or written straight into the database
 * under keys of the form "4_<metric>_2". After each save the test waits for fresh readings and
 * then reads each tile's BgState. It also covers the full-version offer that appears when a fourth
 * customization is saved.
 */
package ru.cyleno.vagcockpit.presentation

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.cyleno.obd.core.EcuProtocol.UDS
import ru.cyleno.vagcockpit.AppDriver
import ru.cyleno.vagcockpit.AppDriver.assertSoon
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.data.local.db.entity.MetricCustomizationEntity
import ru.cyleno.vagcockpit.models.metrics.customization.MetricCriticalValueType
import ru.cyleno.vagcockpit.models.metrics.customization.MetricCriticalValueType.EQUALS
import ru.cyleno.vagcockpit.models.metrics.customization.MetricCriticalValueType.LESS_THAN
import ru.cyleno.vagcockpit.models.metrics.customization.MetricCriticalValueType.MORE_THAN
import ru.cyleno.vagcockpit.models.metrics.customization.MetricCriticalValueType.NOT_SET
import ru.cyleno.vagcockpit.presentation.EnginePage.database
import ru.cyleno.vagcockpit.presentation.EnginePage.tile
import ru.cyleno.vagcockpit.presentation.EnginePage.tiles
import ru.cyleno.vagcockpit.presentation.cockpit.CockpitFragment
import ru.cyleno.vagcockpit.presentation.settings.metrics.single.MetricCustomizationFragment
import ru.cyleno.vagcockpit.views.MetricBackgroundView
import ru.cyleno.vagcockpit.views.MetricBackgroundView.BgState
import standin.Car
import standin.Elm327

/**
 * A metric tile's customization (stroke, warning and critical thresholds), opened from the
 * tile's settings icon, and the colours the thresholds give the tile.
 */
@RunWith(RobolectricTestRunner::class)
class MetricCustomizationTest {

    /**
     * Each tile draws its colour and stroke in a MetricBackgroundView with the id bg_view, so this
     * is where the tests read bgState and showStroke.
     */
    private fun View.background() = findViewById<MetricBackgroundView>(R.id.bg_view)

    /** Taps the tile, then the settings icon the tap brings up. */
    private fun openCustomization(activity: SingleActivity, tileName: String, metricName: String) {
        // The icon is looked up before the click, so the wait below watches the very view the
        // click will press.
        val tile = tile(activity, tileName)
        val icon = tile.findViewById<View>(R.id.iv_metric_settings)
        tile.performClick()
        // The tap only brings the icon in, so the test steps the page until its alpha reaches 1
        // before clicking it.
        EnginePage.stepUntil { icon.alpha == 1f }
        icon.performClick()
        AppDriver.waitUntil { AppDriver.currentScreen(activity) is MetricCustomizationFragment }
        AppDriver.waitForText(activity, metricName)
    }

    /** Sets a threshold as the user does: the switch, the condition, the value. */
    private fun setThreshold(activity: SingleActivity, switch: String, condition: Int, field: Int, value: String) {
        AppDriver.tap(activity, switch)
        // condition is the id of a radio button, such as "more than", and field is the id of the
        // matching value input. Idling after each step lets the screen take in the change before
        // the next one.
        activity.findViewById<View>(condition).performClick()
        AppDriver.idle()
        // The value is set directly as the field's text rather than typed, and the idle that
        // follows lets the screen pick it up.
        activity.findViewById<TextView>(field).text = value
        AppDriver.idle()
    }

    private fun save(activity: SingleActivity) {
        AppDriver.tap(activity, "Save")
        AppDriver.waitUntil { AppDriver.currentScreen(activity) is CockpitFragment }
        // The colours are worked out from readings, so the test waits for new ones after returning
        // to the cockpit before checking any tile.
        EnginePage.waitForReadings(activity)
    }

    @Test
    fun thresholdsAndStrokeSetInCustomizationColourTheTile() = Elm327.listen(Car(), 0).use { adapter ->
        val activity = EnginePage.open(adapter, UDS)

        // A warning above 80 °C, and a stroke: the coolant (90 °C) takes the warning colour.
        openCustomization(activity, "Coolant", "Coolant temperature")
        AppDriver.tap(activity, "Show stroke")
        // Coolant reads 90 °C, and 90 > 80 meets the warning, so the tile turns WARNING. Battery
        // has no customization and stays DEFAULT.
        setThreshold(activity, "Warning threshold", R.id.rb_warning_type_more_than, R.id.et_warning_threshold, "80")
        save(activity)
        tile(activity, "Coolant").background().run {
            assertEquals(BgState.WARNING, bgState)
            assertTrue(showStroke)
        }
        assertEquals(BgState.DEFAULT, tile(activity, "Battery").background().bgState)

        // The screen shows what was saved; a critical threshold above 85 °C is added.
        openCustomization(activity, "Coolant", "Coolant temperature")
        // The threshold is kept as a Float, so the 80 that was entered comes back as "80.0".
        assertEquals("80.0", activity.findViewById<TextView>(R.id.et_warning_threshold).text.toString())
        // 90 > 85 now also meets the critical threshold, and critical wins over warning, so the
        // tile turns CRITICAL.
        setThreshold(activity, "Critical threshold", R.id.rb_critical_type_more_than, R.id.et_critical_threshold, "85")
        save(activity)
        assertEquals(BgState.CRITICAL, tile(activity, "Coolant").background().bgState)

        // Stored for the engine ECU (4) on its page (position 2).
        val stored = database { customizationMetricsDao().getCustomization("4_coolant_2")!! }
        // Thresholds are stored as floats and the condition as MetricCriticalValueType.value. Both
        // switches are on, and the stroke is kept as well.
        assertEquals(
            listOf(true, true, 80f, MORE_THAN.value, true, 85f, MORE_THAN.value),
            stored.run {
                listOf(showStroke, warningThresholdEnabled, warningThreshold, warningValueType, criticalThresholdEnabled, criticalThreshold, criticalValueType)
            }
        )
    }

    /** A customization of a metric of the engine page, stored as the screen stores it. */
    private fun customization(
        metric: String,
        warning: Pair<MetricCriticalValueType, Float>? = null,
        critical: Pair<MetricCriticalValueType, Float>? = null,
        warningEnabled: Boolean = warning != null,
    ) = MetricCustomizationEntity(
        "4_${metric}_2", showStroke = false,
        warningThresholdEnabled = warningEnabled, criticalThresholdEnabled = critical != null,
        warningThreshold = warning?.second, criticalThreshold = critical?.second,
        criticalValueType = (critical?.first ?: NOT_SET).value, warningValueType = (warning?.first ?: NOT_SET).value,
    )

    @Test
    fun aFourthCustomizationAsksForTheFullVersion() = Elm327.listen(Car(), 0).use { adapter ->
        // Three metrics were customized before.
        database {
            // Three customizations already stored, each with a warning above 1, are enough to make
            // the next save show the offer.
            listOf("rpm", "battery_voltage", "input_air_temp").forEach {
                customizationMetricsDao().insertCustomization(customization(it, warning = MORE_THAN to 1f))
            }
        }
        val activity = EnginePage.open(adapter, UDS)
        openCustomization(activity, "Coolant", "Coolant temperature")
        AppDriver.tap(activity, "Show stroke")

        // This local helper saves and waits for the offer, then checks its message. It is called
        // once for each button being tested.
        fun saveAndGetTheOffer(): AlertDialog {
            AppDriver.tap(activity, "Save")
            AppDriver.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(
                "More customizations in the full version",
                dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
            )
            return dialog
        }
        // Cancel leaves the user on the screen, with nothing stored.
        saveAndGetTheOffer().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppDriver.idle()
        assertTrue(AppDriver.currentScreen(activity) is MetricCustomizationFragment)
        // After Cancel, coolant has no row and the count is still 3, so the refused save stored
        // nothing.
        assertNull(database { customizationMetricsDao().getCustomization("4_coolant_2") })
        assertEquals(3, database { customizationMetricsDao().getCustomizationsCount() })

        // "Buy full version" opens the store's page.
        val buy = saveAndGetTheOffer().getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("Buy full version", buy.text.toString())
        buy.performClick()
        AppDriver.idle()
        // The link is read from the activity's shadow, the activity that handled the dialog
        // button.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://link.example/full-version", opened.dataString)
    }

    @Test
    fun eachTileTakesTheColourOfTheThresholdItsReadingMeets() = Elm327.listen(Car(), 0).use { adapter ->
        database {
            // The five customizations match the first five tiles of the engine page in order,
            // which is the order the expected states below follow.
            listOf(
                // A threshold switched off is not applied.
                customization("rpm", warning = MORE_THAN to 0f, warningEnabled = false),
                // 90 °C equals 90.
                customization("coolant", critical = EQUALS to 90f),
                // 14.1 V is over 14, not over 15: the warning alone.
                customization("battery_voltage", warning = MORE_THAN to 14f, critical = MORE_THAN to 15f),
                // 32 °C is under 40 and under 35: the critical wins over the warning.
                customization("input_air_temp", warning = LESS_THAN to 40f, critical = LESS_THAN to 35f),
                // 50 bar does not equal 49.
                customization("fuel_pressure", warning = EQUALS to 49f),
            ).forEach { customizationMetricsDao().insertCustomization(it) }
        }
        val activity = EnginePage.open(adapter, UDS)
        // Readings arrive over the adapter, so the states are compared repeatedly until they
        // match. The page's last tile has no customization here and is dropped from the
        // comparison.
        assertSoon(
            listOf(BgState.DEFAULT, BgState.CRITICAL, BgState.WARNING, BgState.CRITICAL, BgState.DEFAULT)
        ) { tiles(activity).dropLast(1).map { it.second.background().bgState } }
    }
}
