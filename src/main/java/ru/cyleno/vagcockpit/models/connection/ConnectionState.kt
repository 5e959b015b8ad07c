/*
 * Four connection phases; only the error phase carries a value, the Throwable behind it.
 */
package ru.cyleno.vagcockpit.models.connection

sealed class ConnectionState {
    object Disconnected : ConnectionState()

    object Connecting : ConnectionState()

    object Connected : ConnectionState()

    data class ConnectionError(val t: Throwable) : ConnectionState()
}
