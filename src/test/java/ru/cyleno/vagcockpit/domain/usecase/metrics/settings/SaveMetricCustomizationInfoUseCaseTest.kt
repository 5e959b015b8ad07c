/*
 * Checks SaveMetricCustomizationInfoUseCase against an in-memory repository. With two
 * customizations stored, a third is saved. With three stored, any save, even one for an already
 * stored metric, throws NeedFullVersionException and leaves the entry as it was. An empty
 * customization removes the metric's entry whatever the count. As the tests show, keys are built
 * as ecuId_metricId_pageIndex: coolant on ECU 4 at page 2 becomes 4_coolant_2.
 */
package ru.cyleno.vagcockpit.domain.usecase.metrics.settings

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import ru.cyleno.vagcockpit.data.local.db.entity.MetricCustomizationEntity
import ru.cyleno.vagcockpit.domain.exceptions.NeedFullVersionException
import ru.cyleno.vagcockpit.domain.repository.MetricCustomizationRepository
import ru.cyleno.vagcockpit.models.metrics.customization.MetricCriticalValueType.MORE_THAN
import ru.cyleno.vagcockpit.models.metrics.customization.MetricCriticalValueType.NOT_SET
import ru.cyleno.vagcockpit.models.metrics.customization.MetricCustomizationInfo
import ru.cyleno.vagcockpit.models.ui.metric.customization.MetricCustomizationViewModelInfo

/**
 * The lite edition keeps at most three metric customizations.
 */
class SaveMetricCustomizationInfoUseCaseTest {

    /**
     * Keyed by metric id; the count is the map size, so the use case sees exactly the preloaded
     * entries.
     */
    private class Repository(vararg saved: String) : MetricCustomizationRepository {
        val stored = saved.associateWith { entity(it) }.toMutableMap()
        override suspend fun loadCustomization(metricId: String) = stored[metricId]
        override suspend fun customizationsCount() = stored.size
        override suspend fun saveCustomization(entity: MetricCustomizationEntity) {
            stored[entity.metricId] = entity
        }
        override suspend fun removeCustomization(metricId: String) {
            stored.remove(metricId)
        }
    }

    private companion object {
        /**
         * A filler entry with the stroke shown, both thresholds off and both types NOT_SET.
         */
        fun entity(metricId: String) =
            MetricCustomizationEntity(metricId, true, false, false, null, null, NOT_SET.value, NOT_SET.value)
    }

    /** The coolant of the engine ECU (4) on the page at position 2. */
    private val coolant = MetricCustomizationViewModelInfo("coolant", ecuId = 4, pageIndex = 2)

    /**
     * A warning above 80 with the stroke shown and no critical threshold; not empty, so it counts
     * against the limit.
     */
    private val warningOver80 = MetricCustomizationInfo(
        showStroke = true, warningThreshold = 80f, warningThresholdEnabled = true, warningValueType = MORE_THAN,
        criticalThresholdEnabled = false, criticalThreshold = null, criticalValueType = NOT_SET
    )

    /**
     * Builds a new use case over this repository and runs it for coolant until it finishes.
     */
    private fun Repository.save(info: MetricCustomizationInfo) =
        runBlocking { SaveMetricCustomizationInfoUseCase(this@save).invoke(coolant, info) }

    @Test
    fun withTwoSavedTheThirdIsStored() {
        // Two stored is under the limit of three, so 4_coolant_2 is added, and its fields must
        // match warningOver80, with the value types stored as their values.
        val repository = Repository("4_rpm_2", "4_battery_voltage_2")
        repository.save(warningOver80)
        val stored = repository.stored.getValue("4_coolant_2")
        assertEquals(
            listOf(true, true, 80f, MORE_THAN.value, false, null, NOT_SET.value),
            stored.run {
                listOf(showStroke, warningThresholdEnabled, warningThreshold, warningValueType, criticalThresholdEnabled, criticalThreshold, criticalValueType)
            }
        )
    }

    @Test
    fun withThreeSavedEvenAnUpdateNeedsTheFullVersion() {
        val repository = Repository("4_coolant_2", "4_rpm_2", "4_battery_voltage_2")
        val before = repository.stored.getValue("4_coolant_2")
        assertThrows(NeedFullVersionException::class.java) { repository.save(warningOver80) }
        // assertSame proves the stored object was not replaced, not just that it looks equal.
        assertSame(before, repository.stored.getValue("4_coolant_2"))
    }

    @Test
    fun anEmptyCustomizationIsRemovedWhateverTheCount() {
        val repository = Repository("4_coolant_2", "4_rpm_2", "4_battery_voltage_2")
        // Everything off, null or NOT_SET counts as empty, so 4_coolant_2 is removed even at three
        // stored.
        repository.save(MetricCustomizationInfo(false, null, false, NOT_SET, false, null, NOT_SET))
        assertEquals(setOf("4_rpm_2", "4_battery_voltage_2"), repository.stored.keys)
    }
}
