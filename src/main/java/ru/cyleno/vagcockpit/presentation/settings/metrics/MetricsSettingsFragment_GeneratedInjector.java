/*
 * Component hook that injects dependencies into a given MetricsSettingsFragment instance.
 */
package ru.cyleno.vagcockpit.presentation.settings.metrics;

public interface MetricsSettingsFragment_GeneratedInjector {
  void injectMetricsSettingsFragment(MetricsSettingsFragment metricsSettingsFragment);
}
