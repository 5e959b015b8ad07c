/*
 * Declares one method that accepts a DebugMetricsListFragment for member injection.
 */
package ru.cyleno.vagcockpit.presentation.debug;

public interface DebugMetricsListFragment_GeneratedInjector {
  void injectDebugMetricsListFragment(DebugMetricsListFragment debugMetricsListFragment);
}
