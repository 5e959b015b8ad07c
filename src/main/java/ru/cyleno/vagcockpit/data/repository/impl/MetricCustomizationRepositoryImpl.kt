/*
 * Persists per-metric customization records by passing each call straight to the database's
 * CustomizationMetricsDao, keyed by metric id. It adds no caching or validation of its own.
 */
package ru.cyleno.vagcockpit.data.repository.impl

import javax.inject.Inject

import ru.cyleno.vagcockpit.data.local.db.CockpitDatabase
import ru.cyleno.vagcockpit.data.local.db.dao.CustomizationMetricsDao
import ru.cyleno.vagcockpit.data.local.db.entity.MetricCustomizationEntity
import ru.cyleno.vagcockpit.domain.repository.MetricCustomizationRepository

class MetricCustomizationRepositoryImpl @Inject constructor(
    cockpitDatabase: CockpitDatabase
) : MetricCustomizationRepository {

    /**
     * Fetched from the database on first use, not at construction, and reused for every later
     * call.
     */
    private val customizationDao: CustomizationMetricsDao by lazy { cockpitDatabase.customizationMetricsDao() }

    /**
     * The nullable result is passed through unchanged from the DAO.
     */
    override suspend fun loadCustomization(metricId: String): MetricCustomizationEntity? {
        return customizationDao.getCustomization(metricId)
    }

    override suspend fun saveCustomization(entity: MetricCustomizationEntity) {
        customizationDao.insertCustomization(entity)
    }

    override suspend fun removeCustomization(metricId: String) {
        customizationDao.deleteCustomization(metricId)
    }

    override suspend fun customizationsCount(): Int {
        return customizationDao.getCustomizationsCount()
    }
}
