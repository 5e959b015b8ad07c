/*
 * Declares one method that hands a SeatDigitalDashboardFragment to Dagger for injection.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard;

public interface SeatDigitalDashboardFragment_GeneratedInjector {
  void injectSeatDigitalDashboardFragment(SeatDigitalDashboardFragment seatDigitalDashboardFragment);
}
