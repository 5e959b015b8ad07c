/*
 * Dagger factory for the KeyModule string: get and the static provide both return
 * KeyModule.provide after a not-null check, and create hands out one shared instance.
 */
package ru.cyleno.vagcockpit.presentation.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettingsPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SettingsPageViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building the singleton until create first runs.
   */
  private static final class InstanceHolder {
    private static final SettingsPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
