/*
 * Registered as an AndroidX Startup initializer, this sets up Timber: every build plants a
 * ReleaseLoggingTree, and debug builds also get a DebugTree.
 */
package ru.cyleno.vagcockpit.startup

import android.content.Context
import androidx.startup.Initializer
import ru.cyleno.vagcockpit.utils.app.AppInfoProvider
import ru.cyleno.vagcockpit.utils.logging.ReleaseLoggingTree
import timber.log.Timber

class LoggerInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        if (AppInfoProvider.getInstance().appInfo.isDebug) {
            Timber.plant(Timber.DebugTree())
        }
        Timber.plant(ReleaseLoggingTree())
    }

    /**
     * An empty list means it waits on no other initializer.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()
}
