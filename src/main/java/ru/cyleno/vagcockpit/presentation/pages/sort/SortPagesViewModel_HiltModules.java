/*
 * Registers SortPagesViewModel with Dagger under its fully qualified class name. BindsModule puts
 * the view model into a string-keyed map of ViewModel bindings, and KeyModule adds the same name
 * to a set of strings. Both literals spell the identical name.
 */
package ru.cyleno.vagcockpit.presentation.pages.sort;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SortPagesViewModel_HiltModules {
  private SortPagesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cyleno.vagcockpit.presentation.pages.sort.SortPagesViewModel")
    public abstract ViewModel binds(SortPagesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.cyleno.vagcockpit.presentation.pages.sort.SortPagesViewModel";
    }
  }
}
