/*
 * Maps ECU replies to cockpit pages, one per ECU, and uses each ECU's list index as the page
 * position.
 */
@file:JvmName("EcuResponseKt")

package ru.cyleno.vagcockpit.data.models.ecu

import ru.cyleno.vagcockpit.models.cockpit.CockpitPage
import ru.cyleno.vagcockpit.models.ecu.EcuType

fun List<EcuResponse>.mapToCockpitPages(): List<CockpitPage> {
    // For a list [a, b], the pages get positions 0 and 1. The result is built as a mutable list
    // but is returned as a read-only List.
    return mapIndexed { index, ecuResponse -> ecuResponse.mapToCockpitPage(index) }.toMutableList()
}

fun EcuResponse.mapToCockpitPage(position: Int): CockpitPage {
    return CockpitPage(
        ecuType = EcuType.fromValue(type),
        ecuId = id,
        ecuName = name,
        position = position
    )
}
