/*
 * Root of all connection outcomes; isSuccess and isFailed tell which sealed branch a result
 * belongs to.
 */
package ru.cyleno.vagcockpit.models.canbus

/**
 * [ConnectionFailed]
 * [ConnectionSuccess]
 */
sealed class ConnectionResult {
    val isSuccess get() = this is ConnectionSuccess
    val isFailed get() = this is ConnectionFailed
}
