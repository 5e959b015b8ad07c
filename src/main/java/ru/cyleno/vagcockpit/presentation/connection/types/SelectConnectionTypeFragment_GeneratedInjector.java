/*
 * Declares the single method that injects a SelectConnectionTypeFragment's dependencies.
 */
package ru.cyleno.vagcockpit.presentation.connection.types;

public interface SelectConnectionTypeFragment_GeneratedInjector {
  void injectSelectConnectionTypeFragment(SelectConnectionTypeFragment selectConnectionTypeFragment);
}
