/*
 * Registers SelectConnectionTypeViewModel with the dependency graph in two places: BindsModule
 * puts it into a map of ViewModel keyed by its fully qualified class name, and KeyModule adds that
 * same name to a set of strings.
 */
package ru.cyleno.vagcockpit.presentation.connection.types;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelectConnectionTypeViewModel_HiltModules {
  private SelectConnectionTypeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cyleno.vagcockpit.presentation.connection.types.SelectConnectionTypeViewModel")
    public abstract ViewModel binds(SelectConnectionTypeViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey above; moving or renaming the class changes both strings.
      return "ru.cyleno.vagcockpit.presentation.connection.types.SelectConnectionTypeViewModel";
    }
  }
}
