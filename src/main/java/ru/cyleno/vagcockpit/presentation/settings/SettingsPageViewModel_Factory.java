/*
 * Builds SettingsPageViewModel instances from six providers. The constructor only stores the
 * providers. Each get call pulls one value from every provider in a fixed order and passes them to
 * newInstance, which calls the view model constructor. The static create and newInstance let
 * callers build either a factory or a view model without an existing instance.
 */
package ru.cyleno.vagcockpit.presentation.settings;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.analytics.Analytics;
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences;
import ru.cyleno.vagcockpit.domain.ObdServiceBridge;
import ru.cyleno.vagcockpit.domain.usecase.ClearAllDataUseCase;
import ru.cyleno.vagcockpit.utils.Notifier;

public final class SettingsPageViewModel_Factory implements Factory<SettingsPageViewModel> {
  /**
   * Providers are held rather than resolved values, so nothing is fetched until get runs.
   */
  private final Provider<Router> routerProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<ObdServiceBridge> obdServiceBridgeProvider;

  private final Provider<ClearAllDataUseCase> clearAllDataUseCaseProvider;

  private final Provider<Notifier> notifierProvider;

  private final Provider<Analytics> analyticsProvider;

  public SettingsPageViewModel_Factory(Provider<Router> routerProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<ObdServiceBridge> obdServiceBridgeProvider,
      Provider<ClearAllDataUseCase> clearAllDataUseCaseProvider,
      Provider<Notifier> notifierProvider, Provider<Analytics> analyticsProvider) {
    this.routerProvider = routerProvider;
    this.preferencesProvider = preferencesProvider;
    this.obdServiceBridgeProvider = obdServiceBridgeProvider;
    this.clearAllDataUseCaseProvider = clearAllDataUseCaseProvider;
    this.notifierProvider = notifierProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SettingsPageViewModel get() {
    // Arguments follow newInstance's parameter order. All six types differ, so a mismatch fails to
    // compile rather than passing wrong values.
    return newInstance(routerProvider.get(), preferencesProvider.get(), obdServiceBridgeProvider.get(), clearAllDataUseCaseProvider.get(), notifierProvider.get(), analyticsProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static SettingsPageViewModel_Factory create(Provider<Router> routerProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<ObdServiceBridge> obdServiceBridgeProvider,
      Provider<ClearAllDataUseCase> clearAllDataUseCaseProvider,
      Provider<Notifier> notifierProvider, Provider<Analytics> analyticsProvider) {
    return new SettingsPageViewModel_Factory(routerProvider, preferencesProvider, obdServiceBridgeProvider, clearAllDataUseCaseProvider, notifierProvider, analyticsProvider);
  }

  /**
   * Plain constructor call with no null checks, usable when all dependencies are already in hand.
   */
  public static SettingsPageViewModel newInstance(Router router, AppPreferences preferences,
      ObdServiceBridge obdServiceBridge, ClearAllDataUseCase clearAllDataUseCase,
      Notifier notifier, Analytics analytics) {
    return new SettingsPageViewModel(router, preferences, obdServiceBridge, clearAllDataUseCase, notifier, analytics);
  }
}
