/*
 * Declares a single entry point that accepts a VolkswagenClassicDashboardFragment for member
 * injection; implementers do the work.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.classic;

public interface VolkswagenClassicDashboardFragment_GeneratedInjector {
  void injectVolkswagenClassicDashboardFragment(
      VolkswagenClassicDashboardFragment volkswagenClassicDashboardFragment);
}
