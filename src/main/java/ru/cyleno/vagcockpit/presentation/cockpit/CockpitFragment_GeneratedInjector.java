/*
 * Entry point through which the injection component fills the injectable fields of a
 * CockpitFragment.
 */
package ru.cyleno.vagcockpit.presentation.cockpit;

public interface CockpitFragment_GeneratedInjector {
  void injectCockpitFragment(CockpitFragment cockpitFragment);
}
