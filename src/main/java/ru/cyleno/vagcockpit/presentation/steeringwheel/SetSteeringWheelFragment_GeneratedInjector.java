/*
 * Declares the hook the injection component uses to inject a SetSteeringWheelFragment.
 */
package ru.cyleno.vagcockpit.presentation.steeringwheel;

public interface SetSteeringWheelFragment_GeneratedInjector {
  void injectSetSteeringWheelFragment(SetSteeringWheelFragment setSteeringWheelFragment);
}
