/*
 * Exposes KeyModule's key string as a Factory, throwing instead of returning null via
 * Preconditions.checkNotNullFromProvides.
 */
package ru.cyleno.vagcockpit.presentation.connection.wifi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WiFiAdapterSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WiFiAdapterSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WiFiAdapterSettingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * One stateless instance serves every create call; the nested holder delays building it until
   * first use, and class initialization runs only once.
   */
  private static final class InstanceHolder {
    private static final WiFiAdapterSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WiFiAdapterSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
