/*
 * Builds BluetoothDevicesViewModel instances for Dagger from seven Providers, one per constructor
 * argument, including the platform BluetoothManager. Each get call resolves every provider and
 * passes the values to newInstance, which calls the constructor, so each get yields a new view
 * model. create only forwards to the constructor. newInstance serves callers that already hold
 * resolved dependencies.
 */
package ru.cyleno.vagcockpit.presentation.connection.bluetooth.devices;

import android.bluetooth.BluetoothManager;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.analytics.Analytics;
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences;
import ru.cyleno.vagcockpit.domain.permissions.PermissionsManager;
import ru.cyleno.vagcockpit.utils.Notifier;
import ru.cyleno.vagcockpit.utils.ResourcesProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BluetoothDevicesViewModel_Factory implements Factory<BluetoothDevicesViewModel> {
  // Fields hold providers rather than values, so nothing is resolved until get runs. Their order
  // mirrors the constructor's parameters.
  private final Provider<BluetoothManager> bluetoothManagerProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Notifier> notifierProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<Analytics> analyticsProvider;

  public BluetoothDevicesViewModel_Factory(Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<PermissionsManager> permissionsManagerProvider, Provider<Router> routerProvider,
      Provider<Notifier> notifierProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<Analytics> analyticsProvider) {
    // Only stores the providers; none of them is called here.
    this.bluetoothManagerProvider = bluetoothManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.routerProvider = routerProvider;
    this.notifierProvider = notifierProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BluetoothDevicesViewModel get() {
    // All seven parameter types differ, so a misordered argument fails to compile. Each provider
    // is called exactly once per get.
    return newInstance(bluetoothManagerProvider.get(), preferencesProvider.get(), permissionsManagerProvider.get(), routerProvider.get(), notifierProvider.get(), resourcesProvider.get(), analyticsProvider.get());
  }

  public static BluetoothDevicesViewModel_Factory create(
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<PermissionsManager> permissionsManagerProvider, Provider<Router> routerProvider,
      Provider<Notifier> notifierProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<Analytics> analyticsProvider) {
    // Equivalent to calling the public constructor.
    return new BluetoothDevicesViewModel_Factory(bluetoothManagerProvider, preferencesProvider, permissionsManagerProvider, routerProvider, notifierProvider, resourcesProvider, analyticsProvider);
  }

  public static BluetoothDevicesViewModel newInstance(BluetoothManager bluetoothManager,
      AppPreferences preferences, PermissionsManager permissionsManager, Router router,
      Notifier notifier, ResourcesProvider resourcesProvider, Analytics analytics) {
    // Argument order must track BluetoothDevicesViewModel's constructor. Changing that constructor
    // means updating this call together with get, create, the constructor and the fields.
    return new BluetoothDevicesViewModel(bluetoothManager, preferences, permissionsManager, router, notifier, resourcesProvider, analytics);
  }
}
