/*
 * Obtains the BluetoothManager through the stored UtilsModule, using a Context taken from a
 * provider. get resolves the context on each call and passes it to the static
 * provideBluetoothManager, which calls the module.
 */
package ru.cyleno.vagcockpit.di.modules;

import android.bluetooth.BluetoothManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvideBluetoothManagerFactory implements Factory<BluetoothManager> {
  private final UtilsModule module;

  private final Provider<Context> contextProvider;

  public UtilsModule_ProvideBluetoothManagerFactory(UtilsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BluetoothManager get() {
    return provideBluetoothManager(module, contextProvider.get());
  }

  public static UtilsModule_ProvideBluetoothManagerFactory create(UtilsModule module,
      Provider<Context> contextProvider) {
    return new UtilsModule_ProvideBluetoothManagerFactory(module, contextProvider);
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws NullPointerException, so callers
   * never receive a null manager from this path.
   */
  public static BluetoothManager provideBluetoothManager(UtilsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideBluetoothManager(context));
  }
}
