/*
 * Builds SelectPlatformViewModel instances from providers of the ECU repository, app preferences,
 * a Cicerone Router and Analytics. The constructor stores the providers only. get() resolves all
 * four on every call and passes the values to newInstance, which constructs a new view model each
 * time.
 */
package ru.cyleno.vagcockpit.presentation.ecu.platforms;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.analytics.Analytics;
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences;
import ru.cyleno.vagcockpit.domain.repository.EcuRepository;

public final class SelectPlatformViewModel_Factory implements Factory<SelectPlatformViewModel> {
  private final Provider<EcuRepository> ecuRepositoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Analytics> analyticsProvider;

  public SelectPlatformViewModel_Factory(Provider<EcuRepository> ecuRepositoryProvider,
      Provider<AppPreferences> preferencesProvider, Provider<Router> routerProvider,
      Provider<Analytics> analyticsProvider) {
    this.ecuRepositoryProvider = ecuRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SelectPlatformViewModel get() {
    // Argument order must match the view model constructor's parameter order, since the values are
    // passed positionally.
    return newInstance(ecuRepositoryProvider.get(), preferencesProvider.get(), routerProvider.get(), analyticsProvider.get());
  }

  /**
   * Static alternative to the constructor with no caching, so repeated calls create separate
   * factories.
   */
  public static SelectPlatformViewModel_Factory create(
      Provider<EcuRepository> ecuRepositoryProvider, Provider<AppPreferences> preferencesProvider,
      Provider<Router> routerProvider, Provider<Analytics> analyticsProvider) {
    return new SelectPlatformViewModel_Factory(ecuRepositoryProvider, preferencesProvider, routerProvider, analyticsProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the four dependencies.
   */
  public static SelectPlatformViewModel newInstance(EcuRepository ecuRepository,
      AppPreferences preferences, Router router, Analytics analytics) {
    return new SelectPlatformViewModel(ecuRepository, preferences, router, analytics);
  }
}
