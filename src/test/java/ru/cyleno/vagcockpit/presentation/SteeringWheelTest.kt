package ru.cyleno.vagcockpit.presentation

import android.app.NotificationManager
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.cyleno.vagcockpit.AppDriver
import ru.cyleno.vagcockpit.presentation.MenuScreens.cockpit
import ru.cyleno.vagcockpit.presentation.MenuScreens.openMenu
import ru.cyleno.vagcockpit.presentation.connection.types.SelectConnectionTypeFragment
import ru.cyleno.vagcockpit.presentation.steeringwheel.SetSteeringWheelFragment
import ru.cyleno.vagcockpit.service.ObdService
import standin.Car
import standin.Elm327

/**
 * Steering wheel (menu): connects to the power steering over TP2.0 and shows the wheel's angle;
 * the first visit first asks to straighten the wheel.
 */
@RunWith(RobolectricTestRunner::class)
class SteeringWheelTest {

    private fun openSteeringWheel(activity: SingleActivity) {
        AppDriver.tap(activity, "Steering wheel")
        AppDriver.waitUntil { AppDriver.currentScreen(activity) is SetSteeringWheelFragment }
    }

    private fun onboarding() = (ShadowDialog.getLatestDialog() as AlertDialog?)?.takeIf { it.isShowing }

    /** Answers the onboarding with OK and gives its message. */
    private fun confirmOnboarding(): String {
        AppDriver.waitUntil { onboarding() != null }
        val dialog = onboarding()!!
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.idle()
        return message
    }

    @Test
    fun showsTheAngleReadFromThePowerSteeringAndAsksToStraightenTheWheelOnlyOnce() =
        Elm327.listen(Car(), 0).use { adapter ->
            // The cockpit is not connected: the screen's restart of the OBD service makes the connection.
            val activity = cockpit(adapter.localPort)
            openMenu(activity)
            openSteeringWheel(activity)
            assertEquals("Turn the steering wheel to the straight position and press OK", confirmOnboarding())
            // The stand-in's wheel stands at 12.5°.
            AppDriver.waitForText(activity, "12.5 °", timeoutMs = 60_000)
            assertFalse(runBlocking { AppDriver.preferences().getBoolean("pref_steering_wheel_onboarding", true) })

            // Back in the menu the screen's connection closes and the OBD service ends with it;
            // then the second visit.
            activity.onBackPressedDispatcher.onBackPressed()
            AppDriver.waitForText(activity, "VK group")
            val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
            AppDriver.waitUntil { notifications.getNotification(ObdService.OBD_NOTIFICATION_ID) == null }
            openSteeringWheel(activity)
            AppDriver.waitForText(activity, "12.5 °", timeoutMs = 60_000)
            assertTrue(onboarding() == null)
        }

    @Test
    fun withoutAConnectionTypeItOpensTheConnectionTypes() {
        val activity = cockpit(connectionType = null)
        openMenu(activity)
        // The screen's start of the OBD service fails at once for want of a connection type.
        AppDriver.tap(activity, "Steering wheel")
        AppDriver.waitUntil { AppDriver.currentScreen(activity) is SelectConnectionTypeFragment }
    }
}
