/*
 * ECU protocols keyed by their text value; fromValue matches it exactly, case included.
 */
package ru.cyleno.obd.core

enum class EcuProtocol(val value: String) {
    UDS("UDS"),
    TP2_0("TP2.0");

    companion object {
        /**
         * Unknown values give null.
         */
        fun fromValue(value: String): EcuProtocol? = entries.firstOrNull { it.value == value }
    }
}
