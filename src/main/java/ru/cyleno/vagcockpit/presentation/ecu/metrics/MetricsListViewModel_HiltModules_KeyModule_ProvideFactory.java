/*
 * Supplies the MetricsListViewModel key string as a Dagger Factory. Calls to create return one
 * shared instance held in a lazily loaded nested class. Both get and provide delegate to
 * KeyModule.provide, and checkNotNullFromProvides throws if it ever returns null.
 */
package ru.cyleno.vagcockpit.presentation.ecu.metrics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MetricsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MetricsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MetricsListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MetricsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MetricsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
