/*
 * Exposes the KeyModule string through Dagger's Factory interface. get calls provide, which
 * fetches KeyModule.provide and checks it with checkNotNullFromProvides, so a null value raises an
 * error.
 */
package ru.cyleno.vagcockpit.presentation.ecu.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AvailableEcuListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AvailableEcuListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands back a single instance built when InstanceHolder is first loaded; the factory has no
    // state, so one copy serves all callers.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AvailableEcuListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AvailableEcuListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AvailableEcuListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
