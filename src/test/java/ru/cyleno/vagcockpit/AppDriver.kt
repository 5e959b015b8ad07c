package ru.cyleno.vagcockpit

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.cyleno.vagcockpit.presentation.SingleActivity

/**
 * Runs the app as Android would in Robolectric: the launcher intent of the manifest, real time for
 * the app's background threads and the main looper's clock for its animations.
 */
object AppDriver {

    /**
     * Starts the launcher activity; onScreen sees every screen as its view is created.
     */
    fun launch(onScreen: (SingleActivity, Fragment) -> Unit = { _, _ -> }): ActivityController<SingleActivity> {
        if (System.getProperty("cockpit.server.url") == null) TestServer.pointAtNothing()
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val controller = Robolectric.buildActivity(SingleActivity::class.java, intent).create()
        val activity = controller.get()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f.id == R.id.application_container) onScreen(activity, f)
            }
        }, false)
        return controller.start().postCreate(null).resume().visible()
    }

    /**
     * Lets the main looper and the app's threads run until the condition holds.
     */
    fun waitUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting" }
            idle()
        }
    }

    fun idle(ms: Long = 50) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(ms)
    }

    fun currentScreen(activity: SingleActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.application_container)

    /**
     * The texts of the visible views, in layout order.
     */
    fun screenTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { screenTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
