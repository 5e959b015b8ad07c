/*
 * Declares one method that accepts an InterrogationEcuFragment for member injection.
 */
package ru.cyleno.vagcockpit.presentation.ecu.interrogation;

public interface InterrogationEcuFragment_GeneratedInjector {
  void injectInterrogationEcuFragment(InterrogationEcuFragment interrogationEcuFragment);
}
