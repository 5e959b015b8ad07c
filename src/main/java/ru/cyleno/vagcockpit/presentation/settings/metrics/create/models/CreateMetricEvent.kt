/*
 * Sealed set of event messages: two data-free objects and eight classes, each carrying one input
 * value (text, an index, an ECU id, a ValueType or a checked flag). Because the class is sealed, a
 * when over it can cover every case without an else branch.
 */
package ru.cyleno.vagcockpit.presentation.settings.metrics.create.models

import ru.cyleno.vagcockpit.models.metrics.ValueType

sealed class CreateMetricEvent {

    object OnSaveClick : CreateMetricEvent()

    object OnSelectEcuClick : CreateMetricEvent()

    class OnGroupTextChanged(val text: String) : CreateMetricEvent()

    class OnMetricUnitTextChanged(val text: String) : CreateMetricEvent()

    class OnMetricIndexSelected(val index: Int) : CreateMetricEvent()

    class OnMetricNameTextChanged(val text: String) : CreateMetricEvent()

    class OnMetricValueTypeSelected(val type: ValueType) : CreateMetricEvent()

    class OnEcuIdSelected(val ecuId: Int) : CreateMetricEvent()

    class OnSaveMinValueCheckedChanged(val checked: Boolean) : CreateMetricEvent()

    class OnSaveMaxValueCheckedChanged(val checked: Boolean) : CreateMetricEvent()
}
