/*
 * Exposes KeyModule's class-name string as a Dagger Factory: get and provide both call
 * KeyModule.provide, and checkNotNullFromProvides throws if that returns null. create returns one
 * shared instance held in InstanceHolder, which the JVM initializes on first access.
 */
package ru.cyleno.vagcockpit.presentation.steeringwheel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetSteeringWheelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SetSteeringWheelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SetSteeringWheelViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SetSteeringWheelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetSteeringWheelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
