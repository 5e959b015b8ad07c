/*
 * Declares the hook through which a component injects a MetricsListFragment's members.
 */
package ru.cyleno.vagcockpit.presentation.ecu.metrics;

public interface MetricsListFragment_GeneratedInjector {
  void injectMetricsListFragment(MetricsListFragment metricsListFragment);
}
