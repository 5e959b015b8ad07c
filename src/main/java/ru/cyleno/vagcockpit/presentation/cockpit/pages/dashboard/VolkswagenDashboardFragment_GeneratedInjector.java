/*
 * Declares one method that hands a VolkswagenDashboardFragment to Dagger for injection.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard;

public interface VolkswagenDashboardFragment_GeneratedInjector {
  void injectVolkswagenDashboardFragment(VolkswagenDashboardFragment volkswagenDashboardFragment);
}
