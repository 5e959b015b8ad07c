/*
 * Registers AvailableEcuListViewModel with Dagger under one string. BindsModule places the view
 * model in a ViewModel map keyed by its fully qualified class name, and KeyModule adds that same
 * name to a string set.
 */
package ru.cyleno.vagcockpit.presentation.ecu.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AvailableEcuListViewModel_HiltModules {
  private AvailableEcuListViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cyleno.vagcockpit.presentation.ecu.list.AvailableEcuListViewModel")
    public abstract ViewModel binds(AvailableEcuListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the StringKey on binds character for character, so both entries
      // refer to the same view model.
      return "ru.cyleno.vagcockpit.presentation.ecu.list.AvailableEcuListViewModel";
    }
  }
}
