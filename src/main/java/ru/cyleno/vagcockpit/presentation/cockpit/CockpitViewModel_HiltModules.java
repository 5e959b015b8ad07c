/*
 * Registers CockpitViewModel with the Hilt view model machinery through two Dagger modules.
 * KeyModule adds the view model's fully qualified class name to a set of strings. BindsModule puts
 * the view model into a ViewModel map under that same string. A lookup by class name can only find
 * the binding while both strings stay identical.
 */
package ru.cyleno.vagcockpit.presentation.cockpit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CockpitViewModel_HiltModules {
  /**
   * The outer class only groups the two modules. The private constructor keeps it from being
   * instantiated.
   */
  private CockpitViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This literal must equal the StringKey used in BindsModule and the view model's real class
      // name. If the class is moved or renamed, both literals must change together.
      return "ru.cyleno.vagcockpit.presentation.cockpit.CockpitViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel inside a map keyed by class name. No body is
     * needed, because Dagger satisfies it by reusing the CockpitViewModel binding.
     */
    @Binds
    @IntoMap
    @StringKey("ru.cyleno.vagcockpit.presentation.cockpit.CockpitViewModel")
    public abstract ViewModel binds(CockpitViewModel vm);
  }
}
