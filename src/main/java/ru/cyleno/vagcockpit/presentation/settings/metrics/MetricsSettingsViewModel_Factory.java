/*
 * Builds MetricsSettingsViewModel instances from three providers for preferences, router and
 * notifier. The constructor only stores the providers. Each get fetches one value from each
 * provider, in that order, and passes them to newInstance, which calls the view model constructor.
 */
package ru.cyleno.vagcockpit.presentation.settings.metrics;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences;
import ru.cyleno.vagcockpit.utils.Notifier;

public final class MetricsSettingsViewModel_Factory implements Factory<MetricsSettingsViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Notifier> notifierProvider;

  public MetricsSettingsViewModel_Factory(Provider<AppPreferences> preferencesProvider,
      Provider<Router> routerProvider, Provider<Notifier> notifierProvider) {
    this.preferencesProvider = preferencesProvider;
    this.routerProvider = routerProvider;
    this.notifierProvider = notifierProvider;
  }

  @Override
  public MetricsSettingsViewModel get() {
    // Fetches fresh values on every call, so the providers' scopes decide whether dependencies are
    // shared between view models.
    return newInstance(preferencesProvider.get(), routerProvider.get(), notifierProvider.get());
  }

  public static MetricsSettingsViewModel_Factory create(
      Provider<AppPreferences> preferencesProvider, Provider<Router> routerProvider,
      Provider<Notifier> notifierProvider) {
    return new MetricsSettingsViewModel_Factory(preferencesProvider, routerProvider, notifierProvider);
  }

  /**
   * Direct construction path for callers that already hold the dependencies.
   */
  public static MetricsSettingsViewModel newInstance(AppPreferences preferences, Router router,
      Notifier notifier) {
    return new MetricsSettingsViewModel(preferences, router, notifier);
  }
}
