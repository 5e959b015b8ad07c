/*
 * Dagger factory for the metrics KeyModule string. get and the static provide both return
 * KeyModule.provide checked for null, and create returns one shared instance.
 */
package ru.cyleno.vagcockpit.presentation.settings.metrics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MetricsSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MetricsSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MetricsSettingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialization-on-demand holder: the instance is built lazily and only once, on first access.
   */
  private static final class InstanceHolder {
    private static final MetricsSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MetricsSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
