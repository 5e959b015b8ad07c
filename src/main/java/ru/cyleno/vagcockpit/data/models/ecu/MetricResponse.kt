/*
 * Shared fields that every metric reply type exposes through this interface.
 */
package ru.cyleno.vagcockpit.data.models.ecu

interface MetricResponse {
    val id: String?
    val name: String?
    val iconUrl: String?
    val saveMinValue: Boolean?
    val saveMaxValue: Boolean?
}
