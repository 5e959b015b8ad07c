/*
 * Stores per-metric customizations keyed by metric id string. The load result is nullable, so
 * callers must handle an absent entry.
 */
package ru.cyleno.vagcockpit.domain.repository

import ru.cyleno.vagcockpit.data.local.db.entity.MetricCustomizationEntity

interface MetricCustomizationRepository {

    suspend fun loadCustomization(metricId: String): MetricCustomizationEntity?

    suspend fun customizationsCount(): Int

    suspend fun saveCustomization(entity: MetricCustomizationEntity)

    suspend fun removeCustomization(metricId: String)
}
