/*
 * Supplies KeyModule's key string as a Factory, rejecting a null result through
 * Preconditions.checkNotNullFromProvides.
 */
package ru.cyleno.vagcockpit.presentation.connection.types;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectConnectionTypeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectConnectionTypeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SelectConnectionTypeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class loads only when create first runs, and the JVM initializes it once even under
   * concurrent first calls; the factory has no state, so one instance serves every caller.
   */
  private static final class InstanceHolder {
    private static final SelectConnectionTypeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectConnectionTypeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
