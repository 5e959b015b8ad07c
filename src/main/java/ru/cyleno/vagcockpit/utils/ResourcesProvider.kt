/*
 * Resolves string resources behind an interface, so callers that need text, optionally formatted
 * with arguments, depend only on ResourcesProvider; Impl reads them from the injected application
 * Context.
 */
package ru.cyleno.vagcockpit.utils

import android.content.Context
import androidx.annotation.StringRes
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

interface ResourcesProvider {

    fun getString(@StringRes id: Int): String
    fun getString(@StringRes id: Int, vararg args: Any): String

    class Impl @Inject constructor(@ApplicationContext private val context: Context): ResourcesProvider {
        override fun getString(id: Int): String {
            return context.getString(id)
        }

        override fun getString(id: Int, vararg args: Any): String {
            // The spread operator passes args as separate format arguments rather than as one
            // array.
            return context.getString(id, *args)
        }
    }
}
