/*
 * Declares one method that accepts an AvailableEcuListFragment for member injection.
 */
package ru.cyleno.vagcockpit.presentation.ecu.list;

public interface AvailableEcuListFragment_GeneratedInjector {
  void injectAvailableEcuListFragment(AvailableEcuListFragment availableEcuListFragment);
}
