/*
 * Supplies the SendFileViewModel key string to Dagger by delegating to KeyModule.provide. It
 * rejects a null result via checkNotNullFromProvides. The factory keeps no state, so create hands
 * out one shared instance from a nested holder class initialized on first access.
 */
package ru.cyleno.vagcockpit.presentation.log.send;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendFileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SendFileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SendFileViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SendFileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SendFileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
