/*
 * Saves or removes the customization of one metric, keyed by its summaryMetricId. An empty
 * customization deletes the stored row. Otherwise a version check limits how many customizations a
 * non-full app may hold, and then the values are copied into an entity and saved. The value types
 * are stored by their value field.
 */
package ru.cyleno.vagcockpit.domain.usecase.metrics.settings

import javax.inject.Inject
import ru.cyleno.vagcockpit.data.local.db.entity.MetricCustomizationEntity
import ru.cyleno.vagcockpit.domain.exceptions.NeedFullVersionException
import ru.cyleno.vagcockpit.domain.repository.MetricCustomizationRepository
import ru.cyleno.vagcockpit.models.metrics.customization.MetricCustomizationInfo
import ru.cyleno.vagcockpit.models.ui.metric.customization.MetricCustomizationViewModelInfo
import ru.cyleno.vagcockpit.utils.app.AppInfoProvider

class SaveMetricCustomizationInfoUseCase @Inject constructor(
    private val repository: MetricCustomizationRepository
) {

    suspend operator fun invoke(
        metricInfo: MetricCustomizationViewModelInfo,
        customizationInfo: MetricCustomizationInfo
    ) {
        // Removal runs before the version check, so a customization can be cleared even when the
        // limit is reached.
        if (customizationInfo.isEmpty) {
            repository.removeCustomization(metricInfo.summaryMetricId)
            return
        }

        if (!AppInfoProvider.getInstance().appInfo.isFull) {
            val count = repository.customizationsCount()
            // The count is used exactly as returned, with no check for whether this metric already
            // has a row. At 3 or more, a free app gets NeedFullVersionException and nothing is
            // saved.
            if (count >= MAX_FREE_CUSTOMIZATIONS) {
                throw NeedFullVersionException()
            }
        }

        val entity = MetricCustomizationEntity(
            metricId = metricInfo.summaryMetricId,
            showStroke = customizationInfo.showStroke,
            warningThresholdEnabled = customizationInfo.warningThresholdEnabled,
            criticalThresholdEnabled = customizationInfo.criticalThresholdEnabled,
            warningThreshold = customizationInfo.warningThreshold,
            criticalThreshold = customizationInfo.criticalThreshold,
            criticalValueType = customizationInfo.criticalValueType.value,
            warningValueType = customizationInfo.warningValueType.value
        )

        repository.saveCustomization(entity = entity)
    }

    private companion object {
        const val MAX_FREE_CUSTOMIZATIONS = 3
    }
}
