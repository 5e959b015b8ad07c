/*
 * Launches the app through its launcher intent and checks that the first two screens are the
 * splash and then the cockpit, and that the cockpit's view holds a Connect button and a
 * connection-state text. Screens are collected in the order the launch callback reports them, and
 * each fragment's view is captured at that moment.
 */
package ru.cyleno.vagcockpit

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cyleno.vagcockpit.presentation.cockpit.CockpitFragment
import ru.cyleno.vagcockpit.presentation.splash.SplashFragment

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherIntentGoesFromSplashToCockpit() {
        val screens = arrayListOf<Pair<Fragment, View>>()
        AppDriver.launch { _, screen -> screens += screen to screen.requireView() }
        AppDriver.waitUntil { screens.any { it.first is CockpitFragment } }

        // take(2) ignores any screens reported after the cockpit, so only the first two in order
        // are checked.
        assertEquals(listOf(SplashFragment::class, CockpitFragment::class), screens.take(2).map { it.first::class })
        val cockpit = screens[1].second
        assertEquals("Connect", cockpit.findViewById<MaterialButton>(R.id.btn_connect).text.toString())
        assertNotNull(cockpit.findViewById<TextView>(R.id.txt_connection_state))
    }
}
