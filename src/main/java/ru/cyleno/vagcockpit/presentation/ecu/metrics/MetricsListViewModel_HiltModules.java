/*
 * Registers MetricsListViewModel through Dagger multibindings under its fully qualified class
 * name. BindsModule puts the view model into a String-keyed map of ViewModel, and KeyModule adds
 * the same name to a set of strings. The two literals must stay identical for the map entry and
 * its key to line up.
 */
package ru.cyleno.vagcockpit.presentation.ecu.metrics;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MetricsListViewModel_HiltModules {
  private MetricsListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cyleno.vagcockpit.presentation.ecu.metrics.MetricsListViewModel")
    public abstract ViewModel binds(MetricsListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.cyleno.vagcockpit.presentation.ecu.metrics.MetricsListViewModel";
    }
  }
}
