/*
 * Abstract base for metrics read over TP20. It fixes isTP20Metric to true and requires subclasses
 * to report their groups and accept commands.
 */
package ru.cyleno.vagcockpit.models.metrics.tp20

import ru.cyleno.obd.core.command.tp20.CanBusTP20DiagnosticCommand
import ru.cyleno.vagcockpit.models.metrics.Metric

abstract class ITP20Metric: Metric() {

    override val isTP20Metric: Boolean
        get() = true

    /**
     * Combined metrics answer this by merging their sub-metrics' groups.
     */
    abstract fun getGroups(): Set<Int>

    abstract fun setCommand(command: CanBusTP20DiagnosticCommand)
}
