/*
 * Helpers that build generic and error events.
 */
@file:JvmName("EventKt")

package ru.cyleno.vagcockpit.analytics

fun buildEvent(
    name: String,
    paramsBuilder: MutableMap<String, Any?>.() -> Unit = {}
): Event {
    // Each call gets a fresh map filled by the builder lambda, so the default builder gives an
    // event with no params.
    val params = HashMap<String, Any?>()
    params.paramsBuilder()
    return InternalEvent(name, params)
}

fun buildErrorEvent(
    throwable: Throwable,
    message: String? = throwable.message
): Event = ErrorEvent(
    t = throwable,
    message = message
)
