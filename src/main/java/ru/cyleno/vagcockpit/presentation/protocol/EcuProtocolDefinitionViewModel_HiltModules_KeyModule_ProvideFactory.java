/*
 * Exposes KeyModule's class-name string as a Dagger Factory. create always returns the one
 * instance held by a lazily initialized holder class. get delegates to the static provide, which
 * throws if KeyModule.provide returns null.
 */
package ru.cyleno.vagcockpit.presentation.protocol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EcuProtocolDefinitionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EcuProtocolDefinitionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EcuProtocolDefinitionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EcuProtocolDefinitionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EcuProtocolDefinitionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
