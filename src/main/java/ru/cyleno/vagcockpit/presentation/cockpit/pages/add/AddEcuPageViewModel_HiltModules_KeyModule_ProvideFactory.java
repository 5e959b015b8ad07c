/*
 * Supplies the AddEcuPageViewModel key string from KeyModule.provide as a Dagger Factory. create()
 * returns one shared instance that the nested holder class builds lazily on first use. provide()
 * passes the string through checkNotNullFromProvides, which rejects a null result.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.add;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddEcuPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddEcuPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddEcuPageViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddEcuPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddEcuPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
