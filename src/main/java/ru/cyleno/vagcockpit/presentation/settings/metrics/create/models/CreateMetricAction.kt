/*
 * Sealed set of action messages: ShowSelectEcu carries ECU id-name pairs, UpdateEcuName carries a
 * name, and the three objects carry no data.
 */
package ru.cyleno.vagcockpit.presentation.settings.metrics.create.models

sealed class CreateMetricAction {

    class ShowSelectEcu(val idToNameList: List<Pair<Int, String>>) : CreateMetricAction()

    class UpdateEcuName(val ecuName: String) : CreateMetricAction()

    object DisableSaveMinValue : CreateMetricAction()

    object DisableSaveMaxValue : CreateMetricAction()

    object HideKeyboard : CreateMetricAction()
}
