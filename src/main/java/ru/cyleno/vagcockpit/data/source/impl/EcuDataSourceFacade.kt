/*
 * Serves ECU configuration by asking the remote source first and, when that call throws
 * IOException, logging the failure and returning the bundled assets copy instead. Each load method
 * stands alone and keeps no state beyond the two injected sources, so calls may come in any order.
 */
package ru.cyleno.vagcockpit.data.source.impl

import java.io.IOException
import javax.inject.Inject
import ru.cyleno.vagcockpit.data.models.ecu.EcuInfoForReadDtc
import ru.cyleno.vagcockpit.data.models.ecu.EcuInterrogationResponse
import ru.cyleno.vagcockpit.data.models.ecu.EcuResponse
import ru.cyleno.vagcockpit.data.models.ecu.ProtocolDefinitionResponse
import ru.cyleno.vagcockpit.data.source.EcuDataSource
import timber.log.Timber

class EcuDataSourceFacade @Inject constructor(
    private val remoteDataSource: RemoteEcuDataSource,
    private val assetsDataSource: AssetsEcuDataSource
) : EcuDataSource {

    override suspend fun loadAvailableEcu(): List<EcuResponse> {
        // Only IOException switches to assets; any other exception, such as the
        // NullPointerException the remote source raises on a null result, reaches the caller.
        return try {
            remoteDataSource.loadAvailableEcu()
        } catch (ex: IOException) {
            Timber.tag(TAG).e(ex, "Failed load available ecu list from server")
            assetsDataSource.loadAvailableEcu()
        }
    }

    override suspend fun loadEcuProtocolsDefinition(): Map<String, ProtocolDefinitionResponse> {
        return try {
            remoteDataSource.loadEcuProtocolsDefinition()
        } catch (ex: IOException) {
            Timber.tag(TAG).e(ex, "Failed load protocol definition from server")
            assetsDataSource.loadEcuProtocolsDefinition()
        }
    }

    override suspend fun loadEcuInterrogationData(): EcuInterrogationResponse {
        return try {
            remoteDataSource.loadEcuInterrogationData()
        } catch (ex: IOException) {
            Timber.tag(TAG).e(ex, "Failed load interrogation data from server")
            assetsDataSource.loadEcuInterrogationData()
        }
    }

    /**
     * DTC reading data is read from assets on every call, with no remote attempt and no fallback.
     */
    override suspend fun loadEcuDtcReading(): List<EcuInfoForReadDtc> {
        return assetsDataSource.loadEcuDtcReading()
    }

    private companion object {
        const val TAG = "EcuDataSourceFacade"
    }
}
