/*
 * Runs a diagnostic pass over a list of ECUs and uploads the text transcript. invoke checks that a
 * connection type is set, loads the ECU and command lists from EcuRepository, and hands them to
 * runInterrogation. runInterrogation drives CockpitManager: it connects to the adapter, then
 * connects to each ECU and runs every command on it. sendInterrogationResult writes the transcript
 * to a temporary file and posts it through VagmcService. The adapter is disconnected on both the
 * success path and the exception path.
 */
package ru.cyleno.vagcockpit.domain.usecase.ecu

import java.io.File
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import ru.cyleno.obd.core.command.ObdCommand
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences
import ru.cyleno.vagcockpit.data.models.ecu.EcuInterrogationResponse
import ru.cyleno.vagcockpit.data.remote.VagmcService
import ru.cyleno.vagcockpit.domain.canbus.CockpitManager
import ru.cyleno.vagcockpit.domain.repository.EcuRepository
import ru.cyleno.vagcockpit.models.canbus.ConnectionFailed
import ru.cyleno.vagcockpit.models.exceptions.ConnectionTypeNotSelectedException
import timber.log.Timber

class EcuInterrogationUseCase @Inject constructor(
    private val ecuRepository: EcuRepository,
    private val cockpitManager: CockpitManager,
    private val preferences: AppPreferences,
    private val vagmcService: VagmcService,
) {
    suspend operator fun invoke(): Unit = withContext(Dispatchers.IO) {
        // This check comes first, so a missing connection type fails before any repository,
        // adapter or network work starts.
        if (preferences.getConnectionType() == null) throw ConnectionTypeNotSelectedException()
        val data = ecuRepository.loadEcuInterrogationData()
        val result = runInterrogation(data)
        sendInterrogationResult(result)
    }

    /**
     * The block runs synchronously on the IO thread from invoke and blocks it for the whole run.
     * Calls are never interrupted; cancellation is only noticed through the
     * continuation.isCancelled checks.
     */
    private suspend fun runInterrogation(data: EcuInterrogationResponse): String =
        suspendCancellableCoroutine { continuation ->
            try {
                val result = StringBuilder()
                result.append("Connection type: ${preferences.getConnectionType()?.value}").append("\n")
                // Drops any existing session so the run starts from a fresh adapter connection.
                cockpitManager.disconnect()
                val connectionResult = cockpitManager.connectToAdapter()
                if (connectionResult.isFailed.not()) {
                    // Null lists are only detected after the adapter has connected. The thrown
                    // exception goes to the catch, which disconnects the adapter.
                    val ecuList = requireNotNull(data.ecuList) { "ecu list must not be null" }
                    val commands = requireNotNull(data.commands) { "commands must not be null" }
                    for (it in ecuList) {
                        result.append(
                            "Try to connect to ${it.type}, sendId=${it.sendId}, receiveId=${it.receiveId}",
                        ).append("\n")
                        // Each ECU starts by closing the previous ECU session and waiting 500 ms.
                        // runBlocking is used because this lambda cannot suspend.
                        cockpitManager.disconnectFromEcu()
                        runBlocking { delay(500) }
                        if (continuation.isCancelled) {
                            result.append("Emitter is disposed, stop").append("\n")
                            break
                        }
                        val ecu = it.getUdsEcu()
                        if (ecu == null) {
                            result.append("Cannot create uds ecu for type=${it.type}, sendId=${it.sendId}, receiveId=${it.receiveId}")
                                .append("\n")
                            Timber.tag(TAG).w("Cannot create uds ecu for type=${it.type}, sendId=${it.sendId}, receiveId=${it.receiveId}")
                            continue
                        }
                        // The lambda returns true while the coroutine is not cancelled, which
                        // gives connectToEcu a way to see a cancel.
                        val connectEcuResult = cockpitManager.connectToEcu(ecu = ecu) {
                            continuation.isCancelled.not()
                        }
                        if (connectEcuResult.isFailed) {
                            result.append("Cannot connect to ecu $ecu").append("\n")
                            Timber.tag(TAG).w("Cannot connect to ecu $ecu")
                            continue
                        }
                        // Every command string becomes a new ObdCommand. The transcript pairs each
                        // ">>>" request line with a "<<<" line holding its resultString.
                        commands.forEach { commandString ->
                            val command = ObdCommand(commandString)
                            result.append(">>> $commandString").append("\n")
                            cockpitManager.executeCommand(command)
                            result.append("<<< ${command.resultString}").append("\n")
                        }
                    }
                } else {
                    // The cast assumes any failed result is a ConnectionFailed. UnknownReason
                    // rethrows its own cause, and every other variant becomes a generic
                    // RuntimeException; both go to the catch.
                    when (val failed = connectionResult as ConnectionFailed) {
                        is ConnectionFailed.UnknownReason -> {
                            throw failed.t
                        }

                        else -> {
                            throw RuntimeException("Cannot connect to adapter")
                        }
                    }
                }
                // Reached only on the success path; after an exception the catch below disconnects.
                cockpitManager.disconnect()
                if (continuation.isCancelled.not()) {
                    continuation.resume(result.toString())
                }
            } catch (th: Exception) {
                Timber.tag(TAG).e(th, "Failed to interrogate ecu")
                // runCatching keeps a failed disconnect from hiding the original error. Only
                // Exception subtypes reach this block.
                runCatching { cockpitManager.disconnect() }
                if (continuation.isCancelled.not()) {
                    continuation.resumeWithException(th)
                }
            }
        }

    private suspend fun sendInterrogationResult(result: String): Unit = withContext(Dispatchers.IO) {
        // The try/finally deletes the temporary file whether the upload succeeds or throws.
        val file = File.createTempFile("ecu_interrogation", ".txt")
        try {
            file.writeText(result)
            val requestFile = file.asRequestBody("text/plain".toMediaType())
            // The transcript is sent in the "log_data" form field, using the temporary file's
            // generated name.
            val body = MultipartBody.Part.createFormData("log_data", file.name, requestFile)
            // The metadata fields are fixed placeholders; only "issue" marks the upload as an
            // interrogation result.
            vagmcService.sendLogFile(
                body,
                mapOf(
                    "car_brand" to "---",
                    "car_model" to "---",
                    "engine" to "---",
                    "issue" to "Interrogation result",
                    "contact" to "---",
                ),
            )
        } finally {
            file.delete()
        }
    }

    companion object {
        private const val TAG = "EcuInterrogationUseCase"
    }
}
