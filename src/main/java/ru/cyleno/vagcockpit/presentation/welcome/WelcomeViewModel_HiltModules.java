/*
 * Registers WelcomeViewModel with Hilt's view-model lookup in two parts. BindsModule puts the view
 * model into a ViewModel map keyed by its fully qualified class name, and KeyModule adds that same
 * name to a set of strings.
 */
package ru.cyleno.vagcockpit.presentation.welcome;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WelcomeViewModel_HiltModules {
  private WelcomeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cyleno.vagcockpit.presentation.welcome.WelcomeViewModel")
    public abstract ViewModel binds(WelcomeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string is identical to the StringKey on binds, so the set entry and the map key name
      // the same view model.
      return "ru.cyleno.vagcockpit.presentation.welcome.WelcomeViewModel";
    }
  }
}
