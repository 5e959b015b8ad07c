/*
 * Loads ECU data from JSON files bundled in the app's assets and parses it with Gson. The ECU list
 * and the protocol map catch any read or parse error, log it and return an empty collection.
 * Interrogation data and the DTC list let their exceptions reach the caller. Each call reads and
 * parses the files again, and nothing is cached.
 */
package ru.cyleno.vagcockpit.data.source.impl

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import ru.cyleno.vagcockpit.data.models.ecu.EcuInfoForReadDtc
import ru.cyleno.vagcockpit.data.models.ecu.EcuInterrogationResponse
import ru.cyleno.vagcockpit.data.models.ecu.EcuResponse
import ru.cyleno.vagcockpit.data.models.ecu.ProtocolDefinitionResponse
import ru.cyleno.vagcockpit.data.source.EcuDataSource

import timber.log.Timber

class AssetsEcuDataSource @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val gson: Gson
) : EcuDataSource {

    private companion object {
        const val TAG = "AssetsEcuDataSource"
    }

    override suspend fun loadAvailableEcu(): List<EcuResponse> {
        return try {
            // Lists assets/ecu, keeps the .json names and parses each file into one EcuResponse. A
            // single unreadable or malformed file empties the whole result through the catch
            // below.
            context.assets.list("ecu")
                ?.filter { it.endsWith(".json") }
                ?.map {
                    val jsonString =
                        context.assets
                            .open("ecu/$it")
                            .bufferedReader()
                            .use { reader -> reader.readText() }
                    gson.fromJson(jsonString, EcuResponse::class.java)
                } ?: listOf()
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to load assets")
            listOf()
        }
    }

    override suspend fun loadEcuProtocolsDefinition(): Map<String, ProtocolDefinitionResponse> {
        return try {
            val reader =
                context.assets
                    .open("ecu_protocols_definition.json")
                    .bufferedReader()
            reader.use {
                // TypeToken keeps the generic Map type that erasure would otherwise drop. use
                // closes the reader even when parsing throws.
                gson.fromJson<Map<String, ProtocolDefinitionResponse>>(
                    reader,
                    object : TypeToken<Map<String, ProtocolDefinitionResponse>>() {}.type
                )
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed parse data for ecu protocol definition")
            mapOf()
        }
    }

    override suspend fun loadEcuInterrogationData(): EcuInterrogationResponse {
        val reader =
            context.assets
                .open("ecu_interrogation_commands.json")
                .bufferedReader()
        return reader.use { gson.fromJson(it, EcuInterrogationResponse::class.java) }
    }

    override suspend fun loadEcuDtcReading(): List<EcuInfoForReadDtc> {
        val reader =
            context.assets
                .open("ecu_list_for_dtc_reading.json")
                .bufferedReader()
        return reader.use {
            // An object TypeToken is needed again so Gson builds EcuInfoForReadDtc elements rather
            // than untyped maps.
            gson.fromJson<List<EcuInfoForReadDtc>>(it, object: TypeToken<List<EcuInfoForReadDtc>>() {}.type)
        }
    }
}
