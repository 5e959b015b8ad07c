/*
 * Component hook that injects dependencies into a given CreateMetricFragment instance.
 */
package ru.cyleno.vagcockpit.presentation.settings.metrics.create;

public interface CreateMetricFragment_GeneratedInjector {
  void injectCreateMetricFragment(CreateMetricFragment createMetricFragment);
}
