/*
 * Builds MetricCustomizationViewModel instances that need a MetricCustomizationViewModelInfo from
 * the caller alongside six injected services. The constructor only stores one Provider per
 * service. get takes the info, resolves each provider during that call and passes everything to
 * newInstance, which calls the view-model constructor. create is a static equivalent of the
 * constructor, and Factory_Impl wraps this class to expose get through the Factory interface.
 * Because get needs an argument, this class does not implement the no-argument Provider contract
 * that SplashViewModel_Factory implements.
 */
package ru.cyleno.vagcockpit.presentation.settings.metrics.single;

import com.github.terrakok.cicerone.Router;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.analytics.Analytics;
import ru.cyleno.vagcockpit.domain.usecase.metrics.LoadMetricsForEcuUseCase;
import ru.cyleno.vagcockpit.domain.usecase.metrics.settings.LoadMetricCustomizationInfoUseCase;
import ru.cyleno.vagcockpit.domain.usecase.metrics.settings.SaveMetricCustomizationInfoUseCase;
import ru.cyleno.vagcockpit.models.ui.metric.customization.MetricCustomizationViewModelInfo;
import ru.cyleno.vagcockpit.utils.Notifier;

public final class MetricCustomizationViewModel_Factory {
  /**
   * No provider is queried in the constructor, only inside get, so building this factory creates
   * none of the use cases or services.
   */
  private final Provider<LoadMetricsForEcuUseCase> loadMetricUseCaseProvider;

  private final Provider<LoadMetricCustomizationInfoUseCase> loadCustomizationInfoUseCaseProvider;

  private final Provider<SaveMetricCustomizationInfoUseCase> saveMetricCustomizationInfoUseCaseProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Notifier> notifierProvider;

  private final Provider<Analytics> analyticsProvider;

  public MetricCustomizationViewModel_Factory(
      Provider<LoadMetricsForEcuUseCase> loadMetricUseCaseProvider,
      Provider<LoadMetricCustomizationInfoUseCase> loadCustomizationInfoUseCaseProvider,
      Provider<SaveMetricCustomizationInfoUseCase> saveMetricCustomizationInfoUseCaseProvider,
      Provider<Router> routerProvider, Provider<Notifier> notifierProvider,
      Provider<Analytics> analyticsProvider) {
    this.loadMetricUseCaseProvider = loadMetricUseCaseProvider;
    this.loadCustomizationInfoUseCaseProvider = loadCustomizationInfoUseCaseProvider;
    this.saveMetricCustomizationInfoUseCaseProvider = saveMetricCustomizationInfoUseCaseProvider;
    this.routerProvider = routerProvider;
    this.notifierProvider = notifierProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public MetricCustomizationViewModel get(MetricCustomizationViewModelInfo metricInfo) {
    // The info argument goes first and the resolved services follow in newInstance's parameter
    // order; every get call resolves all six providers again.
    return newInstance(metricInfo, loadMetricUseCaseProvider.get(), loadCustomizationInfoUseCaseProvider.get(), saveMetricCustomizationInfoUseCaseProvider.get(), routerProvider.get(), notifierProvider.get(), analyticsProvider.get());
  }

  public static MetricCustomizationViewModel_Factory create(
      Provider<LoadMetricsForEcuUseCase> loadMetricUseCaseProvider,
      Provider<LoadMetricCustomizationInfoUseCase> loadCustomizationInfoUseCaseProvider,
      Provider<SaveMetricCustomizationInfoUseCase> saveMetricCustomizationInfoUseCaseProvider,
      Provider<Router> routerProvider, Provider<Notifier> notifierProvider,
      Provider<Analytics> analyticsProvider) {
    return new MetricCustomizationViewModel_Factory(loadMetricUseCaseProvider, loadCustomizationInfoUseCaseProvider, saveMetricCustomizationInfoUseCaseProvider, routerProvider, notifierProvider, analyticsProvider);
  }

  public static MetricCustomizationViewModel newInstance(MetricCustomizationViewModelInfo metricInfo,
      LoadMetricsForEcuUseCase loadMetricUseCase,
      LoadMetricCustomizationInfoUseCase loadCustomizationInfoUseCase,
      SaveMetricCustomizationInfoUseCase saveMetricCustomizationInfoUseCase, Router router,
      Notifier notifier, Analytics analytics) {
    // Takes dependencies that are already resolved, so code that holds them can build the view
    // model without any Provider.
    return new MetricCustomizationViewModel(metricInfo, loadMetricUseCase, loadCustomizationInfoUseCase, saveMetricCustomizationInfoUseCase, router, notifier, analytics);
  }
}
