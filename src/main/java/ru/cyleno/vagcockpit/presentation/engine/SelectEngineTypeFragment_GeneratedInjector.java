/*
 * Declares one method through which the Hilt component injects a SelectEngineTypeFragment.
 */
package ru.cyleno.vagcockpit.presentation.engine;

public interface SelectEngineTypeFragment_GeneratedInjector {
  void injectSelectEngineTypeFragment(SelectEngineTypeFragment selectEngineTypeFragment);
}
