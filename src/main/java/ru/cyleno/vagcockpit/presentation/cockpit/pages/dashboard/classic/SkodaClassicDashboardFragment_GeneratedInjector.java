/*
 * Declares a single entry point that accepts a SkodaClassicDashboardFragment for member injection.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.classic;

public interface SkodaClassicDashboardFragment_GeneratedInjector {
  void injectSkodaClassicDashboardFragment(SkodaClassicDashboardFragment skodaClassicDashboardFragment);
}
