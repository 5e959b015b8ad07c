/*
 * Reports warnings and errors that carry a throwable to App Center Crashes as handled errors, with
 * the tag and message attached as properties. Every other priority, and any call without a
 * throwable, is dropped.
 */
package ru.cyleno.vagcockpit.utils.logging

import android.util.Log
import com.microsoft.appcenter.crashes.Crashes
import timber.log.Timber

class ReleaseLoggingTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        when (priority) {
            Log.WARN -> {
                logWarning(tag, message, t)
            }
            Log.ERROR -> {
                logError(tag, message, t)
            }
            else -> {
                return
            }
        }
    }

    private fun logWarning(tag: String?, message: String, t: Throwable?) {
        if (t != null) {
            try {
                // A null tag is sent as an empty string, and any exception from reporting is
                // swallowed so that logging never throws.
                Crashes.trackError(t, mapOf("tag" to (tag ?: ""), "message" to message), emptyList())
            } catch (e: Exception) {
                //Do nothing here
            }
        }
    }

    private fun logError(tag: String?, message: String, t: Throwable?) {
        if (t != null) {
            try {
                Crashes.trackError(t, mapOf("tag" to (tag ?: ""), "message" to message), emptyList())
            } catch (e: Exception) {
                //Do nothing here
            }
        }
    }

}
