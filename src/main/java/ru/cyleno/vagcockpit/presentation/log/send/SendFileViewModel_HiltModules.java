/*
 * Registers SendFileViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule binds the injected instance into a ViewModel map keyed by the class's fully
 * qualified name. KeyModule adds the same name to a string set.
 */
package ru.cyleno.vagcockpit.presentation.log.send;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SendFileViewModel_HiltModules {
  private SendFileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cyleno.vagcockpit.presentation.log.send.SendFileViewModel")
    public abstract ViewModel binds(SendFileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on binds character for character, as both refer to this view
      // model.
      return "ru.cyleno.vagcockpit.presentation.log.send.SendFileViewModel";
    }
  }
}
