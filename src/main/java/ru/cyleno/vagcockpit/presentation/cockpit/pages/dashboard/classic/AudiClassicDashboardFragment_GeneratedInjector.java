/*
 * Declares a single entry point that accepts an AudiClassicDashboardFragment for member injection.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.classic;

public interface AudiClassicDashboardFragment_GeneratedInjector {
  void injectAudiClassicDashboardFragment(AudiClassicDashboardFragment audiClassicDashboardFragment);
}
