/*
 * Works out, for each ECU listed by the repository, whether it answers over TP2.0, over UDS, or
 * neither. invoke first checks that a connection type is stored, then loads the ECU map and passes
 * it to createTaskForProtocolDefinition, all subscribed on the IO scheduler. That task reconnects
 * the adapter, then probes each ECU in turn, TP2.0 first and UDS second, through the shared
 * cockpitManager connection. Disposing the returned Single stops the probe loop and abandons the
 * result.
 */
package ru.cyleno.vagcockpit.domain.usecase.protocol

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.rxSingle
import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.obd.core.command.CanBusCommand
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences
import ru.cyleno.vagcockpit.data.models.ecu.ProtocolDefinitionResponse
import ru.cyleno.vagcockpit.domain.canbus.CockpitManager
import ru.cyleno.vagcockpit.domain.repository.EcuRepository
import ru.cyleno.vagcockpit.models.canbus.ConnectionFailed
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.models.exceptions.ConnectionTypeNotSelectedException
import ru.cyleno.vagcockpit.models.protocol.ProtocolDefinitionData
import timber.log.Timber
import javax.inject.Inject

class EcuProtocolsDefinitionUseCase @Inject constructor(
    private val ecuRepository: EcuRepository,
    private val cockpitManager: CockpitManager,
    private val preferences: AppPreferences
) {

    /**
     * Emits one entry per ECU with complete data; the stored connection type only gates the chain
     * and is otherwise unused.
     */
    operator fun invoke(): Single<List<ProtocolDefinitionData>> {
        return Single.fromCallable {
            // Throwing inside fromCallable turns a missing connection type into onError before the
            // repository is ever called.
            preferences.getConnectionType() ?: throw ConnectionTypeNotSelectedException()
        }
            .flatMap { rxSingle { ecuRepository.loadEcuListForProtocolDefinition() } }
            .flatMap { createTaskForProtocolDefinition(it) }
            .subscribeOn(Schedulers.io())
    }

    private fun createTaskForProtocolDefinition(
        ecuData: Map<String, ProtocolDefinitionResponse>
    ): Single<List<ProtocolDefinitionData>> = Single.create { emitter ->
        try {
            // Dropping any existing link first means probing starts from a fresh adapter
            // connection.
            cockpitManager.disconnect()

            val connectionResult = cockpitManager.connectToAdapter()
            if (connectionResult.isFailed) {
                // isFailed is taken to mean the result is a ConnectionFailed; an UnknownReason
                // rethrows its own cause, and every other failure becomes a generic
                // RuntimeException.
                val connectionFailed = connectionResult as ConnectionFailed
                when (connectionFailed) {
                    is ConnectionFailed.UnknownReason -> throw connectionFailed.t
                    else -> throw RuntimeException("Не удалось подключиться к адаптеру")
                }
            }

            val result = mutableListOf<ProtocolDefinitionData>()
            for (entry in ecuData) {
                val ecuType = entry.key
                val data = entry.value
                // Clears the previous ECU session, including one left open after a TP2.0 success,
                // before the next probe.
                cockpitManager.disconnectFromEcu()
                Thread.sleep(500)
                // On disposal the loop ends early; the adapter is still disconnected below, but no
                // result is emitted.
                if (emitter.isDisposed) break
                val ecuTypeObj = EcuType.fromValue(ecuType)
                val tp20Ecu = data.getTP20Ecu(ecuTypeObj)
                val udsEcu = data.getUdsEcu(ecuTypeObj)

                // An ECU lacking either descriptor is logged and left out of the result entirely,
                // rather than recorded with a null protocol.
                if (tp20Ecu == null || udsEcu == null) {
                    Timber.tag(TAG).w("Data for ecu type $ecuType is not full")
                } else {
                    // Try TP2.0 first, then fall back to UDS
                    val tp20Result = cockpitManager
                        .connectToEcu(tp20Ecu) { !emitter.isDisposed }
                    if (tp20Result.isSuccess) {
                        Timber.tag(TAG).d("Ecu type $ecuTypeObj has TP2.0 protocol")
                        result.add(ProtocolDefinitionData(ecuTypeObj, EcuProtocol.TP2_0))
                    } else {
                        // The failed TP2.0 session is closed before the UDS attempt on the same
                        // ECU.
                        cockpitManager.disconnectFromEcu()
                        val udsResult = cockpitManager
                            .connectToEcu(udsEcu) { !emitter.isDisposed }

                        if (udsResult.isSuccess) {
                            val command = CanBusCommand("03 22 F1 9E 55 55 55 55", EcuProtocol.UDS)
                            val commandExecutingResult = cockpitManager.executeCommand(command)

                            // UDS counts only if both the call and the command itself succeed;
                            // otherwise the ECU falls through to a null protocol below.
                            if (commandExecutingResult.isSuccess && command.isSuccess) {
                                cockpitManager.disconnectFromEcu()
                                Timber.tag(TAG).d("Ecu type $ecuTypeObj has UDS protocol")
                                result.add(ProtocolDefinitionData(ecuTypeObj, EcuProtocol.UDS))
                                continue
                            } else {
                                Timber.tag(TAG).e(command.throwable, "Failed execute ecu info command")
                            }
                        }

                        // Reached when TP2.0 fails and UDS either fails to connect or fails the
                        // command; null marks the protocol as undetermined.
                        result.add(ProtocolDefinitionData(ecuTypeObj, null))
                    }
                }
            }
            cockpitManager.disconnect()
            if (!emitter.isDisposed) emitter.onSuccess(result)
        } catch (e: Exception) {
            // runCatching keeps a disconnect failure from replacing the original exception.
            runCatching { cockpitManager.disconnect() }
            // The isDisposed check keeps a disposed subscriber from receiving a terminal event.
            if (!emitter.isDisposed) emitter.onError(e)
        }
    }

    private companion object {
        const val TAG = "EcuProtocolsDefinitionUseCase"
    }
}
