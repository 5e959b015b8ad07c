/*
 * Builds ConnectionDependencies by passing a context, app preferences, the Bluetooth and USB
 * managers, a file logger and a logger to the stored ConnectionModule. The constructor and create
 * only store references, and nothing is resolved until get runs. get then resolves all six
 * providers in argument order and hands the values to the static provideConnectionDependencies.
 * That method calls the module and rejects a null result.
 */
package ru.cyleno.vagcockpit.di.modules;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.hardware.usb.UsbManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.cyleno.core.utils.FileLogger;
import ru.cyleno.core.utils.Logger;
import ru.cyleno.obd_connection.ConnectionDependencies;
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences;

public final class ConnectionModule_ProvideConnectionDependenciesFactory implements Factory<ConnectionDependencies> {
  private final ConnectionModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<BluetoothManager> bluetoothManagerProvider;

  private final Provider<FileLogger> fileLoggerProvider;

  private final Provider<UsbManager> usbManagerProvider;

  private final Provider<Logger> loggerProvider;

  public ConnectionModule_ProvideConnectionDependenciesFactory(ConnectionModule module,
      Provider<Context> contextProvider, Provider<AppPreferences> preferencesProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<FileLogger> fileLoggerProvider, Provider<UsbManager> usbManagerProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
    this.fileLoggerProvider = fileLoggerProvider;
    this.usbManagerProvider = usbManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ConnectionDependencies get() {
    // Each call asks all six providers for values again. Whether instances are shared therefore
    // depends on how those providers are scoped, not on this factory.
    return provideConnectionDependencies(module, contextProvider.get(), preferencesProvider.get(), bluetoothManagerProvider.get(), fileLoggerProvider.get(), usbManagerProvider.get(), loggerProvider.get());
  }

  public static ConnectionModule_ProvideConnectionDependenciesFactory create(
      ConnectionModule module, Provider<Context> contextProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<FileLogger> fileLoggerProvider, Provider<UsbManager> usbManagerProvider,
      Provider<Logger> loggerProvider) {
    return new ConnectionModule_ProvideConnectionDependenciesFactory(module, contextProvider, preferencesProvider, bluetoothManagerProvider, fileLoggerProvider, usbManagerProvider, loggerProvider);
  }

  /**
   * Can be called with arguments that are already resolved, without going through the providers.
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static ConnectionDependencies provideConnectionDependencies(ConnectionModule instance,
      Context context, AppPreferences preferences, BluetoothManager bluetoothManager,
      FileLogger fileLogger, UsbManager usbManager, Logger logger) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionDependencies(context, preferences, bluetoothManager, fileLogger, usbManager, logger));
  }
}
