/*
 * Declares one method that hands a SkodaDigitalDashboardFragment to Dagger for injection.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard;

public interface SkodaDigitalDashboardFragment_GeneratedInjector {
  void injectSkodaDigitalDashboardFragment(SkodaDigitalDashboardFragment skodaDigitalDashboardFragment);
}
