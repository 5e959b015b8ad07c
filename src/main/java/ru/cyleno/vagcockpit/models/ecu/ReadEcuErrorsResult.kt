/*
 * Outcome of an attempt to read an ECU's trouble codes: success, or which stage failed along with
 * the value that stage reported.
 */
package ru.cyleno.vagcockpit.models.ecu

import ru.cyleno.vagcockpit.models.canbus.CommandExecutionResult
import ru.cyleno.vagcockpit.models.canbus.ConnectionFailed

sealed interface ReadEcuErrorsResult {
    /**
     * Only Success counts; every other case, EcuNull included, is a failure.
     */
    val isSuccess: Boolean
        get() = this is Success

    object Success : ReadEcuErrorsResult
    class FailedConnectToEcu(val connectionFailed: ConnectionFailed) : ReadEcuErrorsResult
    class FailedConnectToAdapter(val connectionFailed: ConnectionFailed) : ReadEcuErrorsResult
    class FailedOpenDiagnosticSession(val commandResult: CommandExecutionResult) :
        ReadEcuErrorsResult

    class FailedReadDtc(val commandResult: CommandExecutionResult) : ReadEcuErrorsResult
    object EcuNull : ReadEcuErrorsResult
}
