/*
 * Supplies the SelectEngineTypeViewModel key string to Dagger by delegating to KeyModule.provide.
 * It rejects a null result through checkNotNullFromProvides. The factory holds no state, so create
 * returns one shared instance kept in a nested holder class that the JVM initializes on first
 * access.
 */
package ru.cyleno.vagcockpit.presentation.engine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectEngineTypeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectEngineTypeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SelectEngineTypeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SelectEngineTypeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectEngineTypeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
