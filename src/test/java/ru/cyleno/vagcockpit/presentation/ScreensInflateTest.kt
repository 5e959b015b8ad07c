/*
 * Smoke-tests that layouts and a dialog inflate under the app's styles in Robolectric. The two
 * inflation tests pass as long as no inflation or theme lookup throws, and only the dialog test
 * asserts anything.
 */
package ru.cyleno.vagcockpit.presentation

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.FragmentAudiDigitalDashboardPageBinding
import ru.cyleno.vagcockpit.databinding.FragmentSelectPlatformBinding
import ru.cyleno.vagcockpit.presentation.dialog.MessageDialog

/**
 * A screen of each kind inflates under the app's themes.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensInflateTest {

    /**
     * Wrapping the application in a ContextThemeWrapper makes the inflated views resolve theme
     * attributes from the given style rather than the application's own theme.
     */
    private fun inflater(theme: Int) =
        LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme))

    @Test
    fun dashboardInflatesWithItsBrandTheme() {
        val binding = FragmentAudiDigitalDashboardPageBinding.inflate(inflater(R.style.Theme_VagMobileCockpit_Audi))
        // Calling into the speed view after inflation exercises it beyond its constructor.
        binding.speedView.animatePrimarySpeed(120, 0)
    }

    @Test
    fun listScreenInflatesWithEachTheme() {
        // Reading rvPlatforms only touches the binding; the check is that inflate does not throw
        // under any of the four brand themes.
        listOf(
            R.style.Theme_VagMobileCockpit_Audi, R.style.Theme_VagMobileCockpit_Seat,
            R.style.Theme_VagMobileCockpit_Skoda, R.style.Theme_VagMobileCockpit_Volkswagen,
        ).forEach { FragmentSelectPlatformBinding.inflate(inflater(it)).rvPlatforms }
    }

    @Test
    fun dialogShowsWithTheDialogStyle() {
        // The theme is set after create, on a plain AppCompatActivity, before the dialog is built
        // from it.
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java)
            .create().get().apply { setTheme(R.style.Theme_VagMobileCockpit) }
        val dialog = MessageDialog(activity).apply {
            setMessage("Delete the page?")
            setPositiveButton(android.R.string.ok) { it.dismiss() }
            show()
        }
        assertTrue(dialog.isShowing)
        // The label comes from android.R.string.ok, so the test expects the English "OK".
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
    }
}
