/*
 * Represents a control unit speaking UDS or TP 2.0, identified by a type and numeric id. Shared
 * getters dispatch on the subclass to read name, description and simple metrics, and to report the
 * protocol. The companion factory builds the matching subclass from an EcuResponse.
 */
package ru.cyleno.vagcockpit.models.ecu

import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.vagcockpit.data.models.ecu.EcuResponse
import ru.cyleno.vagcockpit.models.metrics.Metric

sealed class Ecu(val type: EcuType, val id: Int) {
    val metrics: List<Metric>
        get() = when (this) {
            is UdsEcu -> metricSet.simple
            is TP20Ecu -> metricSet.simple
        }

    val ecuName: String
        get() = when (this) {
            is UdsEcu -> name
            is TP20Ecu -> name
        }

    val ecuProtocol: EcuProtocol
        get() = when (this) {
            is UdsEcu -> EcuProtocol.UDS
            is TP20Ecu -> EcuProtocol.TP2_0
        }

    val ecuDescription: String
        get() = when (this) {
            is UdsEcu -> description
            is TP20Ecu -> description
        }

    /**
     * Compares ids only, so units of different protocol or type with the same id match; a null
     * other never matches.
     */
    fun isEqualsWith(other: Ecu?): Boolean {
        return other?.id == this.id
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Ecu) return false
        when (this) {
            is UdsEcu -> if (other !is UdsEcu || other != this) return false
            is TP20Ecu -> if (other !is TP20Ecu || other != this) return false
        }
        return true
    }

    /**
     * Depends only on the runtime class, so every instance of one subclass shares a hash code.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    companion object {
        /**
         * Returns null for any protocol other than UDS and TP2_0.
         */
        fun fromEcuResponse(response: EcuResponse): Ecu? {
            return when (response.protocol) {
                EcuProtocol.UDS -> UdsEcu.fromResponse(response)
                EcuProtocol.TP2_0 -> TP20Ecu.fromResponse(response)
                else -> null
            }
        }
    }
}
