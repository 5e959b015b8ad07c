/*
 * Named analytics event; params default to an empty map.
 */
package ru.cyleno.vagcockpit.analytics

interface Event {

    val name: String
    val params: Map<String, Any?> get() = emptyMap()
}
