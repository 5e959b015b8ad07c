/*
 * Declares the hook the injection component uses to fill MetricCustomizationFragment's injected
 * members.
 */
package ru.cyleno.vagcockpit.presentation.settings.metrics.single;

public interface MetricCustomizationFragment_GeneratedInjector {
  void injectMetricCustomizationFragment(MetricCustomizationFragment metricCustomizationFragment);
}
