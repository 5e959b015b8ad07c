/*
 * Holds the outcome of running one Command, and status gives readable text for each case.
 */
package ru.cyleno.vagcockpit.models.canbus

import ru.cyleno.obd.core.command.Command

sealed class CommandExecutionResult {
    val isSuccess get() = this is Success
    /**
     * This is also true for NotConnected, not only for Failed.
     */
    val isFailed get() = !this.isSuccess

    val status: String
        get() = when (this) {
            is Success -> "Success"
            is Failed -> t?.stackTraceToString() ?: command.throwable?.stackTraceToString() ?: "Unknown status"
            NotConnected -> "Not connected"
        }

    class Success(val command: Command) : CommandExecutionResult()
    class Failed(val command: Command, val t: Throwable?) : CommandExecutionResult()
    object NotConnected : CommandExecutionResult()
}
