/*
 * Registers MetricsSettingsViewModel with Hilt: BindsModule binds it into a map of ViewModel under
 * its fully qualified class name, and KeyModule contributes that same name to a set of strings.
 */
package ru.cyleno.vagcockpit.presentation.settings.metrics;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MetricsSettingsViewModel_HiltModules {
  private MetricsSettingsViewModel_HiltModules() {  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {  }

    @Binds
    @IntoMap
    @StringKey("ru.cyleno.vagcockpit.presentation.settings.metrics.MetricsSettingsViewModel")
    public abstract ViewModel binds(MetricsSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {  }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to equal the StringKey string in BindsModule character for character.
      return "ru.cyleno.vagcockpit.presentation.settings.metrics.MetricsSettingsViewModel";
    }
  }
}
