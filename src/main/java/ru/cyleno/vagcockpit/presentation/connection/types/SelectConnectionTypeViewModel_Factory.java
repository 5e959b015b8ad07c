/*
 * Builds SelectConnectionTypeViewModel instances from four dependencies: a navigation Router,
 * AppPreferences, CockpitManager and Analytics. The factory keeps providers rather than values, so
 * get resolves all four at call time and passes them through newInstance to the constructor in
 * that fixed order. create and the constructor are interchangeable, and newInstance lets callers
 * that already hold the values skip the providers.
 */
package ru.cyleno.vagcockpit.presentation.connection.types;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.analytics.Analytics;
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences;
import ru.cyleno.vagcockpit.domain.canbus.CockpitManager;

public final class SelectConnectionTypeViewModel_Factory implements Factory<SelectConnectionTypeViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<CockpitManager> cockpitManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  public SelectConnectionTypeViewModel_Factory(Provider<Router> routerProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<CockpitManager> cockpitManagerProvider, Provider<Analytics> analyticsProvider) {
    this.routerProvider = routerProvider;
    this.preferencesProvider = preferencesProvider;
    this.cockpitManagerProvider = cockpitManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SelectConnectionTypeViewModel get() {
    // Providers are read left to right; if any one of them throws, no view model is built.
    return newInstance(routerProvider.get(), preferencesProvider.get(), cockpitManagerProvider.get(), analyticsProvider.get());
  }

  public static SelectConnectionTypeViewModel_Factory create(Provider<Router> routerProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<CockpitManager> cockpitManagerProvider, Provider<Analytics> analyticsProvider) {
    return new SelectConnectionTypeViewModel_Factory(routerProvider, preferencesProvider, cockpitManagerProvider, analyticsProvider);
  }

  public static SelectConnectionTypeViewModel newInstance(Router router,
      AppPreferences preferences, CockpitManager cockpitManager, Analytics analytics) {
    // The argument order must match the view model constructor's parameter order exactly.
    return new SelectConnectionTypeViewModel(router, preferences, cockpitManager, analytics);
  }
}
