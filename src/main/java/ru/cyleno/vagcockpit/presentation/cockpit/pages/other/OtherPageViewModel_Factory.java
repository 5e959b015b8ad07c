/*
 * Builds OtherPageViewModel instances for Dagger from nine Providers, one per constructor
 * argument. The static create and the public constructor only store the providers. Each get call
 * resolves every provider anew and passes the values to newInstance, which calls the constructor,
 * so each get returns a new view model. Whether the dependencies themselves are shared between
 * view models depends on how those providers were bound. newInstance can be used on its own when
 * the arguments are already resolved.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.other;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences;
import ru.cyleno.vagcockpit.domain.ObdServiceBridge;
import ru.cyleno.vagcockpit.domain.repository.EcuRepository;
import ru.cyleno.vagcockpit.domain.usecase.metrics.LoadCustomTP20MetricsUseCase;
import ru.cyleno.vagcockpit.domain.usecase.metrics.LoadMetricsForEcuUseCase;
import ru.cyleno.vagcockpit.domain.usecase.metrics.UpdateMetricPositionsUseCase;
import ru.cyleno.vagcockpit.domain.usecase.metrics.settings.LoadMetricCustomizationInfoUseCase;
import ru.cyleno.vagcockpit.utils.ResourcesProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OtherPageViewModel_Factory implements Factory<OtherPageViewModel> {
  // Fields hold providers rather than values, so no dependency is fetched until get runs. Their
  // order mirrors the constructor's parameter order.
  private final Provider<ObdServiceBridge> obdServiceBridgeProvider;

  private final Provider<LoadMetricsForEcuUseCase> loadMetricsForEcuUseCaseProvider;

  private final Provider<Router> routerProvider;

  private final Provider<UpdateMetricPositionsUseCase> updateMetricPositionsUseCaseProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<LoadCustomTP20MetricsUseCase> loadCustomTP20MetricsUseCaseProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<EcuRepository> ecuRepositoryProvider;

  private final Provider<LoadMetricCustomizationInfoUseCase> loadMetricCustomizationInfoUseCaseProvider;

  public OtherPageViewModel_Factory(Provider<ObdServiceBridge> obdServiceBridgeProvider,
      Provider<LoadMetricsForEcuUseCase> loadMetricsForEcuUseCaseProvider,
      Provider<Router> routerProvider,
      Provider<UpdateMetricPositionsUseCase> updateMetricPositionsUseCaseProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<LoadCustomTP20MetricsUseCase> loadCustomTP20MetricsUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<EcuRepository> ecuRepositoryProvider,
      Provider<LoadMetricCustomizationInfoUseCase> loadMetricCustomizationInfoUseCaseProvider) {
    // Only stores the providers; none of them is called at construction time.
    this.obdServiceBridgeProvider = obdServiceBridgeProvider;
    this.loadMetricsForEcuUseCaseProvider = loadMetricsForEcuUseCaseProvider;
    this.routerProvider = routerProvider;
    this.updateMetricPositionsUseCaseProvider = updateMetricPositionsUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.loadCustomTP20MetricsUseCaseProvider = loadCustomTP20MetricsUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.ecuRepositoryProvider = ecuRepositoryProvider;
    this.loadMetricCustomizationInfoUseCaseProvider = loadMetricCustomizationInfoUseCaseProvider;
  }

  @Override
  public OtherPageViewModel get() {
    // Each provider is called exactly once per get, in parameter order. Because all nine parameter
    // types differ, a misordered argument fails to compile instead of wiring the wrong dependency.
    return newInstance(obdServiceBridgeProvider.get(), loadMetricsForEcuUseCaseProvider.get(), routerProvider.get(), updateMetricPositionsUseCaseProvider.get(), preferencesProvider.get(), loadCustomTP20MetricsUseCaseProvider.get(), resourcesProvider.get(), ecuRepositoryProvider.get(), loadMetricCustomizationInfoUseCaseProvider.get());
  }

  // Adds nothing beyond the public constructor, so both must keep the same nine-parameter order.
  public static OtherPageViewModel_Factory create(
      Provider<ObdServiceBridge> obdServiceBridgeProvider,
      Provider<LoadMetricsForEcuUseCase> loadMetricsForEcuUseCaseProvider,
      Provider<Router> routerProvider,
      Provider<UpdateMetricPositionsUseCase> updateMetricPositionsUseCaseProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<LoadCustomTP20MetricsUseCase> loadCustomTP20MetricsUseCaseProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<EcuRepository> ecuRepositoryProvider,
      Provider<LoadMetricCustomizationInfoUseCase> loadMetricCustomizationInfoUseCaseProvider) {
    return new OtherPageViewModel_Factory(obdServiceBridgeProvider, loadMetricsForEcuUseCaseProvider, routerProvider, updateMetricPositionsUseCaseProvider, preferencesProvider, loadCustomTP20MetricsUseCaseProvider, resourcesProvider, ecuRepositoryProvider, loadMetricCustomizationInfoUseCaseProvider);
  }

  // Takes already resolved dependencies, so a caller holding instances rather than providers can
  // build the view model without a factory.
  public static OtherPageViewModel newInstance(ObdServiceBridge obdServiceBridge,
      LoadMetricsForEcuUseCase loadMetricsForEcuUseCase, Router router,
      UpdateMetricPositionsUseCase updateMetricPositionsUseCase, AppPreferences preferences,
      LoadCustomTP20MetricsUseCase loadCustomTP20MetricsUseCase,
      ResourcesProvider resourcesProvider, EcuRepository ecuRepository,
      LoadMetricCustomizationInfoUseCase loadMetricCustomizationInfoUseCase) {
    // Must match OtherPageViewModel's constructor exactly. Adding or reordering a constructor
    // parameter means updating this call together with get, create, the constructor and the
    // fields.
    return new OtherPageViewModel(obdServiceBridge, loadMetricsForEcuUseCase, router, updateMetricPositionsUseCase, preferences, loadCustomTP20MetricsUseCase, resourcesProvider, ecuRepository, loadMetricCustomizationInfoUseCase);
  }
}
