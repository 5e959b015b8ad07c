/*
 * A list row that can be dragged up, down, left and right unless moveDirections is overridden.
 */
package ru.cyleno.vagcockpit.models.adapter

import androidx.recyclerview.widget.ItemTouchHelper

interface UiMovableItem : UiItem {
    val moveDirections: Int get() =
        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
}
