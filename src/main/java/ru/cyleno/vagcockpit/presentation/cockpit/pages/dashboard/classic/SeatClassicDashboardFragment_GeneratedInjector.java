/*
 * Declares a single entry point that accepts a SeatClassicDashboardFragment for member injection.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.classic;

public interface SeatClassicDashboardFragment_GeneratedInjector {
  void injectSeatClassicDashboardFragment(SeatClassicDashboardFragment seatClassicDashboardFragment);
}
