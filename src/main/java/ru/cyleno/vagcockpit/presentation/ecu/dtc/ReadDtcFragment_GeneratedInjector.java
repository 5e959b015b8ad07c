/*
 * Declares one method that accepts a ReadDtcFragment for member injection.
 */
package ru.cyleno.vagcockpit.presentation.ecu.dtc;

public interface ReadDtcFragment_GeneratedInjector {
  void injectReadDtcFragment(ReadDtcFragment readDtcFragment);
}
