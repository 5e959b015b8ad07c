/*
 * Supplies the DashboardPageViewModel key string from KeyModule.provide as a Dagger Factory.
 * create() returns one shared instance that the nested holder class builds lazily on first access.
 * provide() passes the string through checkNotNullFromProvides, which rejects a null result.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DashboardPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DashboardPageViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DashboardPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DashboardPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
