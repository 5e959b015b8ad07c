/*
 * Exposes KeyModule.provide() as a Factory<String> so the graph can add the view model's
 * class-name key to its string set. A single shared factory object serves every caller, and get()
 * delegates to the static provide().
 */
package ru.cyleno.vagcockpit.presentation.cockpit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CockpitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CockpitViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Dagger's checkNotNullFromProvides throws NullPointerException if the module method ever
    // returns null. That keeps a null key out of the set.
    return Preconditions.checkNotNullFromProvides(CockpitViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, on its first access from create(). That creates the
   * shared factory lazily.
   */
  private static final class InstanceHolder {
    private static final CockpitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CockpitViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
