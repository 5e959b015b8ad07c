/*
 * Exposes KeyModule's SelectStyleViewModel key string as a Dagger Factory. The factory keeps no
 * state, so create() always hands out one shared instance.
 */
package ru.cyleno.vagcockpit.presentation.style;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectStyleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectStyleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null, so a null key never
    // reaches the set.
    return Preconditions.checkNotNullFromProvides(SelectStyleViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder builds the shared factory only when create() first touches it, through JVM class
   * initialisation.
   */
  private static final class InstanceHolder {
    private static final SelectStyleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectStyleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
