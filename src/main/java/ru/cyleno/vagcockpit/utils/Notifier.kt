/*
 * Forwards toast text, or a string resource resolved to text, to the handler held in
 * showToastAction.
 */
package ru.cyleno.vagcockpit.utils

import androidx.annotation.StringRes
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Notifier @Inject constructor(private val resourcesProvider: ResourcesProvider) {
    /**
     * Does nothing until a handler is assigned, so messages sent before that are dropped.
     */
    var showToastAction: ((String) -> Unit) = {}

    fun showToast(message: String) {
        showToastAction.invoke(message)
    }

    fun showToast(@StringRes id: Int) {
        showToast(
            resourcesProvider.getString(id)
        )
    }
}
