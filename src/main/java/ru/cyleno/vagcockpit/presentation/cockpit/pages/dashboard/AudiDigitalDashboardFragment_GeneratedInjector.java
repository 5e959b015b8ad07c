/*
 * Declares one method that hands an AudiDigitalDashboardFragment to Dagger for injection.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard;

public interface AudiDigitalDashboardFragment_GeneratedInjector {
  void injectAudiDigitalDashboardFragment(AudiDigitalDashboardFragment audiDigitalDashboardFragment);
}
