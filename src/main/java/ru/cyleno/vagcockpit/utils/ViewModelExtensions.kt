/*
 * Starts a coroutine in the ViewModel's viewModelScope with an exception handler that logs
 * uncaught failures through Timber under the given tag and message, then passes them to the
 * optional onError callback.
 */
package ru.cyleno.vagcockpit.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

fun ViewModel.launch(
    tag: String,
    errorMessage: String,
    context: CoroutineContext? = null,
    onError: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
) {
    val errorHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.tag(tag).e(throwable, errorMessage)
        onError?.invoke(throwable)
    }
    // Adds the handler to any context the caller supplies, such as a dispatcher; with no context
    // the handler alone is used.
    val coroutineContext = context?.let { it + errorHandler } ?: errorHandler
    viewModelScope.launch(coroutineContext) {
        block()
    }
}
