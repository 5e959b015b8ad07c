/*
 * Obtains the UsbManager through the stored UtilsModule, using a Context taken from a provider.
 * get delegates to the static provideUsbManager, which throws NullPointerException if the module
 * returns null.
 */
package ru.cyleno.vagcockpit.di.modules;

import android.content.Context;
import android.hardware.usb.UsbManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvideUsbManagerFactory implements Factory<UsbManager> {
  private final UtilsModule module;

  private final Provider<Context> contextProvider;

  public UtilsModule_ProvideUsbManagerFactory(UtilsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UsbManager get() {
    // The context provider is asked again on every call, and nothing is cached here.
    return provideUsbManager(module, contextProvider.get());
  }

  public static UtilsModule_ProvideUsbManagerFactory create(UtilsModule module,
      Provider<Context> contextProvider) {
    return new UtilsModule_ProvideUsbManagerFactory(module, contextProvider);
  }

  public static UsbManager provideUsbManager(UtilsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideUsbManager(context));
  }
}
