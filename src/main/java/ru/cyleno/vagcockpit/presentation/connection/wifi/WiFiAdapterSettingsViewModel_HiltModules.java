/*
 * Registers WiFiAdapterSettingsViewModel with the dependency graph: BindsModule places it in a
 * ViewModel map under its fully qualified class name, and KeyModule contributes that same name to
 * a string set.
 */
package ru.cyleno.vagcockpit.presentation.connection.wifi;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WiFiAdapterSettingsViewModel_HiltModules {
  private WiFiAdapterSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cyleno.vagcockpit.presentation.connection.wifi.WiFiAdapterSettingsViewModel")
    public abstract ViewModel binds(WiFiAdapterSettingsViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to stay identical to the StringKey on binds; both follow the class's package and name.
      return "ru.cyleno.vagcockpit.presentation.connection.wifi.WiFiAdapterSettingsViewModel";
    }
  }
}
