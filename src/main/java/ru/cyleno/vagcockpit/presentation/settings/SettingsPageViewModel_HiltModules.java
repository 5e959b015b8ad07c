/*
 * Registers SettingsPageViewModel with Hilt's view model machinery: BindsModule puts it in a map
 * of ViewModel keyed by its fully qualified class name, and KeyModule adds that same name to a
 * string set.
 */
package ru.cyleno.vagcockpit.presentation.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsPageViewModel_HiltModules {
  private SettingsPageViewModel_HiltModules() {  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {  }

    @Binds
    @IntoMap
    @StringKey("ru.cyleno.vagcockpit.presentation.settings.SettingsPageViewModel")
    public abstract ViewModel binds(SettingsPageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {  }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey string above exactly.
      return "ru.cyleno.vagcockpit.presentation.settings.SettingsPageViewModel";
    }
  }
}
