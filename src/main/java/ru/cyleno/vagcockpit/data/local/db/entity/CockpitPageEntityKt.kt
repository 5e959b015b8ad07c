/*
 * Converts stored page rows into CockpitPage domain objects and parses ecuType through
 * EcuType.fromValue.
 */
@file:JvmName("CockpitPageEntityKt")

package ru.cyleno.vagcockpit.data.local.db.entity

import ru.cyleno.vagcockpit.models.cockpit.CockpitPage
import ru.cyleno.vagcockpit.models.ecu.EcuType

/**
 * Each row's id is dropped.
 */
fun List<CockpitPageEntity>.mapToDomain(): MutableList<CockpitPage> = this.map { entity ->
    CockpitPage(
        EcuType.fromValue(entity.ecuType),
        entity.ecuId,
        entity.ecuName,
        entity.position
    )
}.toMutableList()
