/*
 * Plants Timber trees once at startup and then forwards each tagged log call to Timber, so every
 * planted tree receives the message.
 */
package ru.cyleno.vaglauncher.core.logger

import android.content.Context
import androidx.annotation.Keep
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import trees.AppMetricaTree
import trees.FirebaseTree
import trees.ReleaseLoggingTree

@Keep
object Logger {

    var isEnabled: Boolean = false

    fun initialize(
        isDebug: Boolean,
        appContext: Context,
        scope: CoroutineScope,
        types: Set<ReleaseLoggerType>
    ) {
        // Debug builds plant only the console tree and ignore the requested release logger types.
        if (isDebug) {
            Timber.plant(Timber.DebugTree())
        } else {
            types.forEach {
                val tree = when (it) {
                    ReleaseLoggerType.APPMETRICA -> AppMetricaTree()
                    ReleaseLoggerType.FIREBASE -> FirebaseTree()
                }
                Timber.plant(tree)
            }
        }
        // Planted in both debug and release builds, after the trees chosen above.
        Timber.plant(ReleaseLoggingTree(scope, appContext))
    }

    /**
     * Trees can be added after initialization, and Timber sends them all later messages.
     */
    fun addDelegate(tree: Timber.Tree) {
        Timber.plant(tree)
    }

    fun e(tag: String, message: String, e: Throwable) {
        Timber.tag(tag).e(e, message)
    }

    fun i(tag: String, message: String) {
        Timber.tag(tag).i(message)
    }

    /**
     * The throwable may be omitted, and then only the message is logged.
     */
    fun w(tag: String, message: String, e: Throwable? = null) {
        Timber.tag(tag).w(e, message)
    }

    fun d(tag: String, message: String) {
        Timber.tag(tag).d(message)
    }
}
