/*
 * Exposes the KeyModule string through Dagger's Factory interface. get delegates to provide, which
 * calls KeyModule.provide and passes the result through checkNotNullFromProvides, so a null return
 * raises an error.
 */
package ru.cyleno.vagcockpit.presentation.ecu.interrogation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterrogationEcuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InterrogationEcuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, created when InstanceHolder is first loaded; the factory has no
    // fields, so sharing it is harmless.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InterrogationEcuViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final InterrogationEcuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InterrogationEcuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
