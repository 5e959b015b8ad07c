/*
 * Reads the stored customization of one metric, keyed by its summaryMetricId, and turns it into a
 * MetricCustomizationInfo with defaults filled in. Callers get a complete value even for a metric
 * that was never customized.
 */
package ru.cyleno.vagcockpit.domain.usecase.metrics.settings

import javax.inject.Inject
import ru.cyleno.vagcockpit.domain.repository.MetricCustomizationRepository
import ru.cyleno.vagcockpit.models.metrics.customization.MetricCriticalValueType
import ru.cyleno.vagcockpit.models.metrics.customization.MetricCustomizationInfo
import ru.cyleno.vagcockpit.models.ui.metric.customization.MetricCustomizationViewModelInfo

class LoadMetricCustomizationInfoUseCase @Inject constructor(
    private val repository: MetricCustomizationRepository
) {
    suspend operator fun invoke(info: MetricCustomizationViewModelInfo): MetricCustomizationInfo {
        // A null entity means no customization row exists, and every field below then falls back.
        val entity = repository.loadCustomization(info.summaryMetricId)

        // Flags default to false and thresholds stay null, so a missing row reads as everything
        // switched off.
        val showStroke = entity?.showStroke ?: false
        val warningThreshold = entity?.warningThreshold
        val warningThresholdEnabled = entity?.warningThresholdEnabled ?: false
        val criticalThreshold = entity?.criticalThreshold
        val criticalThresholdEnabled = entity?.criticalThresholdEnabled ?: false

        // Both types go through fromValue even when the entity is null, so the default type comes
        // from that function and not from this use case.
        val criticalType = MetricCriticalValueType.fromValue(entity?.criticalValueType)
        val warningType = MetricCriticalValueType.fromValue(entity?.warningValueType)

        return MetricCustomizationInfo(
            showStroke = showStroke,
            warningThreshold = warningThreshold,
            warningThresholdEnabled = warningThresholdEnabled,
            warningValueType = warningType,
            criticalThresholdEnabled = criticalThresholdEnabled,
            criticalThreshold = criticalThreshold,
            criticalValueType = criticalType
        )
    }
}
