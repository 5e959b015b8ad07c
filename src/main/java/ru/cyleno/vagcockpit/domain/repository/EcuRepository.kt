/*
 * Declares suspend queries for ECU data: ECU lists, platforms and types, protocol-definition and
 * DTC-reading lists, and interrogation data. It also adds custom TP20 metrics and reads them back
 * per ECU id.
 */
package ru.cyleno.vagcockpit.domain.repository

import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.vagcockpit.data.models.ecu.CustomTP20MetricResponse
import ru.cyleno.vagcockpit.data.models.ecu.EcuInfoForReadDtc
import ru.cyleno.vagcockpit.data.models.ecu.EcuInterrogationResponse
import ru.cyleno.vagcockpit.data.models.ecu.EcuResponse
import ru.cyleno.vagcockpit.data.models.ecu.ProtocolDefinitionResponse
import ru.cyleno.vagcockpit.models.ecu.EcuType

interface EcuRepository {

    /**
     * Only forceUpdate lacks a default. A call passing just it ignores both the selected platform
     * and the engine type, and applies no ECU type filter.
     */
    suspend fun loadAllAvailableEcu(
        forceUpdate: Boolean,
        ignoreSelectedPlatform: Boolean = true,
        ignoreSelectedEngineType: Boolean = true,
        filterEcuType: String? = null
    ): List<EcuResponse>

    suspend fun loadAvailablePlatforms(): List<String>

    suspend fun loadAvailableEcuTypes(ignoreSelectedPlatform: Boolean): Set<EcuType>

    suspend fun loadEcuWithParameters(ecuType: EcuType, ecuProtocol: EcuProtocol): List<EcuResponse>

    suspend fun loadEcuListForProtocolDefinition(): Map<String, ProtocolDefinitionResponse>

    suspend fun loadEcuListForDtcReading(): List<EcuInfoForReadDtc>

    suspend fun loadEcuInterrogationData(): EcuInterrogationResponse

    suspend fun addCustomTP20Metric(metric: CustomTP20MetricResponse)

    suspend fun loadCustomTP20Metrics(ecuId: Int): List<CustomTP20MetricResponse>

    /**
     * Batch lookup by id list. The overload below takes one id and declares a non-null result, so
     * its contract returns no null for a single ECU.
     */
    suspend fun getEcu(idList: List<Int>): List<EcuResponse>

    suspend fun getEcu(id: Int): EcuResponse

}
