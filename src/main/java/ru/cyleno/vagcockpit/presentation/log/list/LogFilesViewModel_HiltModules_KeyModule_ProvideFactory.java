/*
 * Supplies the LogFilesViewModel key string to Dagger by calling KeyModule.provide. It fails
 * through checkNotNullFromProvides if that returns null. Because the factory is stateless, create
 * always returns the single instance held in the nested holder, which is initialized on first use.
 */
package ru.cyleno.vagcockpit.presentation.log.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LogFilesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LogFilesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LogFilesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LogFilesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LogFilesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
