/*
 * Registers DashboardPageViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule binds the view model into a map under its fully qualified class name. KeyModule
 * contributes that same name to a string set, so the two strings must match exactly for the lookup
 * to find the entry.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DashboardPageViewModel_HiltModules {
  /**
   * The private constructor keeps this holder class from being instantiated.
   */
  private DashboardPageViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.DashboardPageViewModel")
    public abstract ViewModel binds(DashboardPageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard.DashboardPageViewModel";
    }
  }
}
