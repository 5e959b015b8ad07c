/*
 * Exposes KeyModule's class-name string as a Dagger Factory. create returns one shared instance
 * held in a lazily loaded holder class. get delegates to provide, which throws if
 * KeyModule.provide returns null.
 */
package ru.cyleno.vagcockpit.presentation.pages.sort;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SortPagesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SortPagesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SortPagesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SortPagesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SortPagesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
