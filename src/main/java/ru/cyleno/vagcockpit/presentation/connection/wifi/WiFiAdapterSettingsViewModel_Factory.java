/*
 * Builds WiFiAdapterSettingsViewModel instances from AppPreferences and a navigation Router. get
 * resolves both providers at call time, preferences first, and passes the values through
 * newInstance into the constructor. create matches the constructor, and newInstance serves callers
 * that already hold both values.
 */
package ru.cyleno.vagcockpit.presentation.connection.wifi;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences;

public final class WiFiAdapterSettingsViewModel_Factory implements Factory<WiFiAdapterSettingsViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Router> routerProvider;

  public WiFiAdapterSettingsViewModel_Factory(Provider<AppPreferences> preferencesProvider,
      Provider<Router> routerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public WiFiAdapterSettingsViewModel get() {
    return newInstance(preferencesProvider.get(), routerProvider.get());
  }

  public static WiFiAdapterSettingsViewModel_Factory create(
      Provider<AppPreferences> preferencesProvider, Provider<Router> routerProvider) {
    return new WiFiAdapterSettingsViewModel_Factory(preferencesProvider, routerProvider);
  }

  public static WiFiAdapterSettingsViewModel newInstance(AppPreferences preferences, Router router) {
    // Parameter order here is preferences then router, the reverse of the router-first order in
    // the SelectConnectionType factory.
    return new WiFiAdapterSettingsViewModel(preferences, router);
  }
}
