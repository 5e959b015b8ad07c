/*
 * Supplies SplashViewModel to Dagger as a Factory. The constructor stores six providers: router,
 * notifier, the cockpit pages use case, preferences, the refresh use case and the
 * ObdServiceBridge. Each get resolves all of them and passes the results to newInstance, which
 * calls the view-model constructor. create mirrors the constructor as a static method, and
 * newInstance builds the view model from dependencies that are already resolved.
 */
package ru.cyleno.vagcockpit.presentation.splash;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences;
import ru.cyleno.vagcockpit.domain.ObdServiceBridge;
import ru.cyleno.vagcockpit.domain.usecase.RefreshEcuAndMetricsUseCase;
import ru.cyleno.vagcockpit.domain.usecase.pages.LoadCockpitPagesUseCase;
import ru.cyleno.vagcockpit.utils.Notifier;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * Nothing is resolved at construction time; each provider is queried only inside get, so the
   * scoping of each binding decides whether SplashViewModel instances share these services.
   */
  private final Provider<Router> routerProvider;

  private final Provider<Notifier> notifierProvider;

  private final Provider<LoadCockpitPagesUseCase> loadCockpitPagesUseCaseProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<RefreshEcuAndMetricsUseCase> refreshEcuAndMetricsUseCaseProvider;

  private final Provider<ObdServiceBridge> obdServiceBridgeProvider;

  public SplashViewModel_Factory(Provider<Router> routerProvider,
      Provider<Notifier> notifierProvider,
      Provider<LoadCockpitPagesUseCase> loadCockpitPagesUseCaseProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<RefreshEcuAndMetricsUseCase> refreshEcuAndMetricsUseCaseProvider,
      Provider<ObdServiceBridge> obdServiceBridgeProvider) {
    this.routerProvider = routerProvider;
    this.notifierProvider = notifierProvider;
    this.loadCockpitPagesUseCaseProvider = loadCockpitPagesUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.refreshEcuAndMetricsUseCaseProvider = refreshEcuAndMetricsUseCaseProvider;
    this.obdServiceBridgeProvider = obdServiceBridgeProvider;
  }

  @Override
  public SplashViewModel get() {
    // Each call builds a new SplashViewModel; the BindsModule map entry in
    // SplashViewModel_HiltModules exposes this binding under the class name for ViewModel lookup.
    return newInstance(routerProvider.get(), notifierProvider.get(), loadCockpitPagesUseCaseProvider.get(), preferencesProvider.get(), refreshEcuAndMetricsUseCaseProvider.get(), obdServiceBridgeProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<Router> routerProvider,
      Provider<Notifier> notifierProvider,
      Provider<LoadCockpitPagesUseCase> loadCockpitPagesUseCaseProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<RefreshEcuAndMetricsUseCase> refreshEcuAndMetricsUseCaseProvider,
      Provider<ObdServiceBridge> obdServiceBridgeProvider) {
    return new SplashViewModel_Factory(routerProvider, notifierProvider, loadCockpitPagesUseCaseProvider, preferencesProvider, refreshEcuAndMetricsUseCaseProvider, obdServiceBridgeProvider);
  }

  public static SplashViewModel newInstance(Router router, Notifier notifier,
      LoadCockpitPagesUseCase loadCockpitPagesUseCase, AppPreferences preferences,
      RefreshEcuAndMetricsUseCase refreshEcuAndMetricsUseCase, ObdServiceBridge obdServiceBridge) {
    // Plain constructor call in the same argument order as the parameters, with no null checks of
    // its own.
    return new SplashViewModel(router, notifier, loadCockpitPagesUseCase, preferences, refreshEcuAndMetricsUseCase, obdServiceBridge);
  }
}
