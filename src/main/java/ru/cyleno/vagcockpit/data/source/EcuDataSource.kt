/*
 * Abstracts where ECU configuration, protocol definitions, interrogation data and the DTC-reading
 * ECU list come from.
 */
package ru.cyleno.vagcockpit.data.source

import ru.cyleno.vagcockpit.data.models.ecu.EcuInfoForReadDtc
import ru.cyleno.vagcockpit.data.models.ecu.EcuInterrogationResponse
import ru.cyleno.vagcockpit.data.models.ecu.EcuResponse
import ru.cyleno.vagcockpit.data.models.ecu.ProtocolDefinitionResponse

interface EcuDataSource {

    suspend fun loadAvailableEcu(): List<EcuResponse>

    suspend fun loadEcuProtocolsDefinition(): Map<String, ProtocolDefinitionResponse>

    suspend fun loadEcuInterrogationData(): EcuInterrogationResponse

    /**
     * Defaults to empty, so sources without DTC data need not override it.
     */
    suspend fun loadEcuDtcReading(): List<EcuInfoForReadDtc> = emptyList()
}
