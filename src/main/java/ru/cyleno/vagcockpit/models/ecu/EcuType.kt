/*
 * Classifies ECUs by a lowercase string key.
 */
package ru.cyleno.vagcockpit.models.ecu

enum class EcuType(val value: String) {
    DASHBOARD("dashboard"),
    ENGINE("engine"),
    TRANSMISSION("transmission"),
    FWD("fwd"),
    OTHER("other");

    companion object {
        fun fromValue(value: String?): EcuType {
            // Matching ignores case, so "ENGINE" gives ENGINE; null or unknown input falls back to
            // OTHER, so the result is never null.
            return entries.find { it.value.equals(value, ignoreCase = true) } ?: OTHER
        }
    }
}
