/*
 * Supplies SetSteeringWheelViewModel to Dagger as a Factory that holds three providers. get
 * resolves the ObdServiceBridge, AppPreferences and Router providers on every call and passes them
 * to newInstance, which invokes the view-model constructor in that same order.
 */
package ru.cyleno.vagcockpit.presentation.steeringwheel;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences;
import ru.cyleno.vagcockpit.domain.ObdServiceBridge;

public final class SetSteeringWheelViewModel_Factory implements Factory<SetSteeringWheelViewModel> {
  private final Provider<ObdServiceBridge> obdServiceBridgeProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Router> routerProvider;

  public SetSteeringWheelViewModel_Factory(Provider<ObdServiceBridge> obdServiceBridgeProvider,
      Provider<AppPreferences> preferencesProvider, Provider<Router> routerProvider) {
    this.obdServiceBridgeProvider = obdServiceBridgeProvider;
    this.preferencesProvider = preferencesProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public SetSteeringWheelViewModel get() {
    // Each call yields a new view model; whether the three services are shared depends on how
    // their bindings are scoped.
    return newInstance(obdServiceBridgeProvider.get(), preferencesProvider.get(), routerProvider.get());
  }

  public static SetSteeringWheelViewModel_Factory create(
      Provider<ObdServiceBridge> obdServiceBridgeProvider,
      Provider<AppPreferences> preferencesProvider, Provider<Router> routerProvider) {
    return new SetSteeringWheelViewModel_Factory(obdServiceBridgeProvider, preferencesProvider, routerProvider);
  }

  public static SetSteeringWheelViewModel newInstance(ObdServiceBridge obdServiceBridge,
      AppPreferences preferences, Router router) {
    // Static path for code that already holds the three dependencies and needs no Provider.
    return new SetSteeringWheelViewModel(obdServiceBridge, preferences, router);
  }
}
