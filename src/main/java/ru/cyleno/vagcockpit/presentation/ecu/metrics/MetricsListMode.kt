/*
 * Tells the metrics list whether it adds, edits or selects metrics.
 */
package ru.cyleno.vagcockpit.presentation.ecu.metrics

enum class MetricsListMode {
    ADD, EDIT, SELECT;
}
