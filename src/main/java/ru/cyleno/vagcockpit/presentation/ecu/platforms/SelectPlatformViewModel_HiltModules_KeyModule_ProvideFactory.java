/*
 * Supplies the SelectPlatformViewModel key string as a Dagger Factory. Calls to create return a
 * single shared instance created lazily inside a nested holder class. Both get and provide forward
 * to KeyModule.provide, and checkNotNullFromProvides throws if that returns null.
 */
package ru.cyleno.vagcockpit.presentation.ecu.platforms;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectPlatformViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectPlatformViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SelectPlatformViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SelectPlatformViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectPlatformViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
