/*
 * Registers SelectPlatformViewModel through Dagger multibindings keyed by its fully qualified
 * class name. BindsModule places the view model in a String-keyed map of ViewModel, and KeyModule
 * contributes the same name to a set of strings. Both literals must match exactly, or the key set
 * and the map entry drift apart.
 */
package ru.cyleno.vagcockpit.presentation.ecu.platforms;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelectPlatformViewModel_HiltModules {
  private SelectPlatformViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cyleno.vagcockpit.presentation.ecu.platforms.SelectPlatformViewModel")
    public abstract ViewModel binds(SelectPlatformViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.cyleno.vagcockpit.presentation.ecu.platforms.SelectPlatformViewModel";
    }
  }
}
