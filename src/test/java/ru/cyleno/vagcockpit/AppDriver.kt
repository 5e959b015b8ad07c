package ru.cyleno.vagcockpit

import android.Manifest
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowContextImpl
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences
import ru.cyleno.vagcockpit.di.modules.StorageModule
import ru.cyleno.vagcockpit.presentation.SingleActivity
import ru.cyleno.vagcockpit.service.ObdService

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
        // Services of an earlier run (an earlier test) end with it.
        services.values.forEach { runCatching { it.destroy() } }
        services.clear()
        ShadowServiceCalls.calls.clear()
        ShadowServiceCalls.started.clear()
        // The page last shown lives in a static field, which a new process starts at 0.
        ObdService.selectedPagePosition = 0
        val context = RuntimeEnvironment.getApplication()
        // The user allows the OBD service's notification.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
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

    /** Waits a while for the value, then asserts it. */
    fun <T> assertSoon(expected: T, actual: () -> T) {
        runCatching { waitUntil { actual() == expected } }
        assertEquals(expected, actual())
    }

    fun idle(ms: Long = 50) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        runServices()
        Thread.sleep(ms)
    }

    /** The services the app started, running as the system would run them. */
    private val services = hashMapOf<String, ServiceController<out Service>>()

    /**
     * Robolectric only records startService and stopService: this starts and stops the service
     * each asked for, in the order the app asked, as Android would.
     */
    private fun runServices() {
        while (true) {
            val (intent, start) = ShadowServiceCalls.calls.poll() ?: break
            val name = intent.component!!.className
            if (!start) {
                services.remove(name)?.destroy()
            } else if (name !in services) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(name) as Class<Service>
                services[name] = Robolectric.buildService(type, intent).create().startCommand(0, services.size + 1)
            }
        }
    }

    /** The app's preferences, as its DI graph builds them. */
    fun preferences() = AppPreferences(StorageModule().providePreferences(RuntimeEnvironment.getApplication()))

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

    /**
     * Clicks the view showing the text, or its nearest clickable parent, as a tap would.
     */
    fun tap(activity: SingleActivity, text: String) {
        var view: View? = null
        runCatching { waitUntil { view = clickableWithText(activity.window.decorView, text); view != null } }
        checkNotNull(view) { "No clickable \"$text\" on screen: ${screenTexts(activity.window.decorView)}" }.performClick()
        idle()
    }

    private fun clickableWithText(root: View, text: String): View? {
        var view = findText(root, text)
        while (view != null && !view.isClickable) view = view.parent as? View
        return view
    }

    /** Waits until the cockpit's pages are in: Connect acts on the page shown, and does nothing before. */
    fun waitForPages(activity: SingleActivity) =
        waitUntil { (activity.findViewById<ViewPager2>(R.id.pager)?.adapter?.itemCount ?: 0) > 0 }

    /** Waits until the screen shows the text. */
    fun waitForText(activity: SingleActivity, text: String, timeoutMs: Long = 20_000) =
        waitUntil(timeoutMs) { findText(activity.window.decorView, text) != null }

    private fun findText(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}

/**
 * The app's startService and stopService calls, kept in order for AppDriver; as on Android,
 * stopService answers whether the service was started (Robolectric's answer forgets a start once
 * AppDriver has run it). Set for every test in robolectric.properties. Calls that an earlier test's
 * app makes from a thread still running are left out.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
class ShadowServiceCalls : ShadowContextImpl() {

    @RealObject
    private lateinit var context: Context

    private fun isCurrentApp() = context === RuntimeEnvironment.getApplication().baseContext

    @Implementation
    override fun startService(service: Intent): ComponentName? {
        if (isCurrentApp()) {
            calls += service to true
            started += service.component!!.className
        }
        return super.startService(service)
    }

    @Implementation
    override fun stopService(name: Intent): Boolean {
        super.stopService(name)
        if (!isCurrentApp()) return false
        calls += name to false
        return started.remove(name.component!!.className)
    }

    companion object {
        val calls = ConcurrentLinkedQueue<Pair<Intent, Boolean>>()
        val started: MutableSet<String> = ConcurrentHashMap.newKeySet()
    }
}
