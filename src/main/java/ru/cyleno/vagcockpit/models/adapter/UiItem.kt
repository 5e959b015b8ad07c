package ru.cyleno.vagcockpit.models.adapter

/**
 * List-row contract: rows match by itemId (the class name by default), contents never match unless
 * overridden, and rows span every column.
 */
interface UiItem {

    /**
     * Возвращаемый id должен быть ИДЕНТИЧНЫМ или ФАКТИЧЕСКИ ОДИНАКОВЫМ
     */
    val itemId: String get() = javaClass.simpleName

    fun areTheSameWith(other: UiItem): Boolean = itemId == other.itemId

    fun areContentEqualsWith(other: UiItem): Boolean = false

    fun getChangePayload(other: UiItem): Any? = null

    fun getSpanSize(spanCount: Int): Int = spanCount
}
