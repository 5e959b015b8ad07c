/*
 * Registers BluetoothDevicesViewModel in two halves. BindsModule is abstract because its @Binds
 * method only declares that the view model goes into a ViewModel map under its fully qualified
 * class name. KeyModule adds the same name to a set of strings. Both literals must stay identical
 * so that the key and the map entry match.
 */
package ru.cyleno.vagcockpit.presentation.connection.bluetooth.devices;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A Hilt module that binds {@code BluetoothDevicesViewModel} into the {@code ViewModelMap}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BluetoothDevicesViewModel_HiltModules {
  private BluetoothDevicesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.cyleno.vagcockpit.presentation.connection.bluetooth.devices.BluetoothDevicesViewModel")
    public abstract ViewModel binds(BluetoothDevicesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.cyleno.vagcockpit.presentation.connection.bluetooth.devices.BluetoothDevicesViewModel";
    }
  }
}
