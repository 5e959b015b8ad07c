/*
 * Declares one method that hands an AddEcuPageFragment to Dagger for injection.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.add;

public interface AddEcuPageFragment_GeneratedInjector {
  void injectAddEcuPageFragment(AddEcuPageFragment addEcuPageFragment);
}
