/*
 * Declares one method that hands a MetricChartFragment to Dagger for injection.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.chart;

public interface MetricChartFragment_GeneratedInjector {
  void injectMetricChartFragment(MetricChartFragment metricChartFragment);
}
