/*
 * Registers SelectEngineTypeViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the injected instance into a map of ViewModel keyed by the class's fully
 * qualified name. KeyModule adds the same name to a set of strings.
 */
package ru.cyleno.vagcockpit.presentation.engine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelectEngineTypeViewModel_HiltModules {
  private SelectEngineTypeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cyleno.vagcockpit.presentation.engine.SelectEngineTypeViewModel")
    public abstract ViewModel binds(SelectEngineTypeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds above, because both identify the same view
      // model.
      return "ru.cyleno.vagcockpit.presentation.engine.SelectEngineTypeViewModel";
    }
  }
}
