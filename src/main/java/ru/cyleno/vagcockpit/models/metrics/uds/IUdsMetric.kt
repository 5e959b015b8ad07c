/*
 * Base for UDS metrics, which supply their own commands and are not TP20 metrics.
 */
package ru.cyleno.vagcockpit.models.metrics.uds

import ru.cyleno.obd.core.command.Command
import ru.cyleno.vagcockpit.models.metrics.Metric

abstract class IUdsMetric : Metric() {

    abstract val commands: List<Command>

    override val isTP20Metric: Boolean = false
}
