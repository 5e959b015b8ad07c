/*
 * Declares one method that hands a DashboardPageFragment to Dagger for injection.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard;

public interface DashboardPageFragment_GeneratedInjector {
  void injectDashboardPageFragment(DashboardPageFragment dashboardPageFragment);
}
