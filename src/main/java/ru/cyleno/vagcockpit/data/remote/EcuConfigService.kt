/*
 * Declares the Retrofit endpoints, relative to the base URL, that fetch the ECU list, string-keyed
 * protocol definitions and interrogation data. Each one suspends and may yield null.
 */
package ru.cyleno.vagcockpit.data.remote

import retrofit2.http.GET

import ru.cyleno.vagcockpit.data.models.ecu.EcuInterrogationResponse
import ru.cyleno.vagcockpit.data.models.ecu.EcuResponse
import ru.cyleno.vagcockpit.data.models.ecu.ProtocolDefinitionResponse

interface EcuConfigService {

    @GET("v1/ecu/config")
    suspend fun loadEcuConfig(): List<EcuResponse>?

    @GET("v1/ecu/definition")
    suspend fun loadEcuDefinition(): Map<String, ProtocolDefinitionResponse>?

    @GET("v1/ecu/interrogation")
    suspend fun loadEcuInterrogation(): EcuInterrogationResponse?
}
