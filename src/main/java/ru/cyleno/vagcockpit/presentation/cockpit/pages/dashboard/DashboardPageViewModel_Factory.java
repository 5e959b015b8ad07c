/*
 * Builds DashboardPageViewModel instances for Dagger from three providers: the OBD service bridge,
 * the metrics-loading use case and app preferences. The constructor only stores the providers.
 * Each get() call takes a value from each one and passes them to newInstance in constructor order.
 * The static create and newInstance helpers let other Dagger code build the factory, or build the
 * view model from values it has already resolved, without going through get().
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences;
import ru.cyleno.vagcockpit.domain.ObdServiceBridge;
import ru.cyleno.vagcockpit.domain.usecase.metrics.LoadMetricsForEcuUseCase;

public final class DashboardPageViewModel_Factory implements Factory<DashboardPageViewModel> {
  private final Provider<ObdServiceBridge> obdServiceBridgeProvider;

  private final Provider<LoadMetricsForEcuUseCase> loadMetricsForEcuUseCaseProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public DashboardPageViewModel_Factory(Provider<ObdServiceBridge> obdServiceBridgeProvider,
      Provider<LoadMetricsForEcuUseCase> loadMetricsForEcuUseCaseProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.obdServiceBridgeProvider = obdServiceBridgeProvider;
    this.loadMetricsForEcuUseCaseProvider = loadMetricsForEcuUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DashboardPageViewModel get() {
    // Every call asks each provider again, so repeated calls build a new view model each time.
    return newInstance(obdServiceBridgeProvider.get(), loadMetricsForEcuUseCaseProvider.get(), preferencesProvider.get());
  }

  public static DashboardPageViewModel_Factory create(
      Provider<ObdServiceBridge> obdServiceBridgeProvider,
      Provider<LoadMetricsForEcuUseCase> loadMetricsForEcuUseCaseProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new DashboardPageViewModel_Factory(obdServiceBridgeProvider, loadMetricsForEcuUseCaseProvider, preferencesProvider);
  }

  /**
   * Parameter order must match the DashboardPageViewModel constructor, and get() supplies the
   * values in this order.
   */
  public static DashboardPageViewModel newInstance(ObdServiceBridge obdServiceBridge,
      LoadMetricsForEcuUseCase loadMetricsForEcuUseCase, AppPreferences preferences) {
    return new DashboardPageViewModel(obdServiceBridge, loadMetricsForEcuUseCase, preferences);
  }
}
