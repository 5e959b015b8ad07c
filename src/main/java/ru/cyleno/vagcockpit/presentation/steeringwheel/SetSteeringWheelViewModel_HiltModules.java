/*
 * Registers SetSteeringWheelViewModel for Hilt's view-model lookup. BindsModule enters it into a
 * ViewModel map under its fully qualified class name, and KeyModule adds the same name to a string
 * set, so both literals must stay identical to the class's name.
 */
package ru.cyleno.vagcockpit.presentation.steeringwheel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SetSteeringWheelViewModel_HiltModules {
  private SetSteeringWheelViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cyleno.vagcockpit.presentation.steeringwheel.SetSteeringWheelViewModel")
    public abstract ViewModel binds(SetSteeringWheelViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.cyleno.vagcockpit.presentation.steeringwheel.SetSteeringWheelViewModel";
    }
  }
}
