/*
 * Registers LogFilesViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule maps the injected instance into a ViewModel map under the class's fully qualified
 * name. KeyModule contributes that same name to a set of strings.
 */
package ru.cyleno.vagcockpit.presentation.log.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LogFilesViewModel_HiltModules {
  private LogFilesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cyleno.vagcockpit.presentation.log.list.LogFilesViewModel")
    public abstract ViewModel binds(LogFilesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds exactly, since both name this view model.
      return "ru.cyleno.vagcockpit.presentation.log.list.LogFilesViewModel";
    }
  }
}
