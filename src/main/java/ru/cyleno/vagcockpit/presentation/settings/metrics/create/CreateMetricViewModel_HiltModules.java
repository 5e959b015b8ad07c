/*
 * Registers CreateMetricViewModel with Hilt: BindsModule binds it into the ViewModel map under its
 * fully qualified class name, and KeyModule adds that name to a set of strings.
 */
package ru.cyleno.vagcockpit.presentation.settings.metrics.create;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreateMetricViewModel_HiltModules {
  private CreateMetricViewModel_HiltModules() {  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {  }

    @Binds
    @IntoMap
    @StringKey("ru.cyleno.vagcockpit.presentation.settings.metrics.create.CreateMetricViewModel")
    public abstract ViewModel binds(CreateMetricViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {  }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey above, so that the map key and the set entry name the
      // same class.
      return "ru.cyleno.vagcockpit.presentation.settings.metrics.create.CreateMetricViewModel";
    }
  }
}
