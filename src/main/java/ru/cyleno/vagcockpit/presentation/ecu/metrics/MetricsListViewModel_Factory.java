/*
 * Builds MetricsListViewModel instances from six providers: the ECU and cockpit-page repositories,
 * a Cicerone Router, a Notifier, and the page-deletion and custom TP20 metric-loading use cases.
 * The constructor only stores the providers, and nothing is resolved until get() pulls one value
 * from each and passes them to newInstance. Because newInstance always calls the constructor,
 * every get() yields a new view model. Whether the dependencies handed to it are shared depends on
 * how each provider is scoped.
 */
package ru.cyleno.vagcockpit.presentation.ecu.metrics;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.domain.repository.CockpitPagesRepository;
import ru.cyleno.vagcockpit.domain.repository.EcuRepository;
import ru.cyleno.vagcockpit.domain.usecase.metrics.LoadCustomTP20MetricsUseCase;
import ru.cyleno.vagcockpit.domain.usecase.pages.DeletePageUseCase;
import ru.cyleno.vagcockpit.utils.Notifier;

public final class MetricsListViewModel_Factory implements Factory<MetricsListViewModel> {
  private final Provider<EcuRepository> ecuRepositoryProvider;

  private final Provider<CockpitPagesRepository> cockpitPagesRepositoryProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Notifier> notifierProvider;

  private final Provider<DeletePageUseCase> deletePageUseCaseProvider;

  private final Provider<LoadCustomTP20MetricsUseCase> loadCustomTP20MetricUseCaseProvider;

  public MetricsListViewModel_Factory(Provider<EcuRepository> ecuRepositoryProvider,
      Provider<CockpitPagesRepository> cockpitPagesRepositoryProvider,
      Provider<Router> routerProvider, Provider<Notifier> notifierProvider,
      Provider<DeletePageUseCase> deletePageUseCaseProvider,
      Provider<LoadCustomTP20MetricsUseCase> loadCustomTP20MetricUseCaseProvider) {
    this.ecuRepositoryProvider = ecuRepositoryProvider;
    this.cockpitPagesRepositoryProvider = cockpitPagesRepositoryProvider;
    this.routerProvider = routerProvider;
    this.notifierProvider = notifierProvider;
    this.deletePageUseCaseProvider = deletePageUseCaseProvider;
    this.loadCustomTP20MetricUseCaseProvider = loadCustomTP20MetricUseCaseProvider;
  }

  @Override
  public MetricsListViewModel get() {
    // Each provider is queried afresh on every call, and the values are passed in the same order
    // as the view model's constructor parameters, so reordering either list would hand a
    // dependency to the wrong parameter or fail to compile.
    return newInstance(ecuRepositoryProvider.get(), cockpitPagesRepositoryProvider.get(), routerProvider.get(), notifierProvider.get(), deletePageUseCaseProvider.get(), loadCustomTP20MetricUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor that keeps no cache, so two calls give two independent
   * factories over the same providers.
   */
  public static MetricsListViewModel_Factory create(
      Provider<EcuRepository> ecuRepositoryProvider,
      Provider<CockpitPagesRepository> cockpitPagesRepositoryProvider,
      Provider<Router> routerProvider, Provider<Notifier> notifierProvider,
      Provider<DeletePageUseCase> deletePageUseCaseProvider,
      Provider<LoadCustomTP20MetricsUseCase> loadCustomTP20MetricUseCaseProvider) {
    return new MetricsListViewModel_Factory(ecuRepositoryProvider, cockpitPagesRepositoryProvider, routerProvider, notifierProvider, deletePageUseCaseProvider, loadCustomTP20MetricUseCaseProvider);
  }

  /**
   * Skips the providers entirely, which suits a caller that already holds the six resolved
   * dependencies, and still returns a brand-new view model each time.
   */
  public static MetricsListViewModel newInstance(EcuRepository ecuRepository,
      CockpitPagesRepository cockpitPagesRepository, Router router, Notifier notifier,
      DeletePageUseCase deletePageUseCase,
      LoadCustomTP20MetricsUseCase loadCustomTP20MetricUseCase) {
    return new MetricsListViewModel(ecuRepository, cockpitPagesRepository, router, notifier, deletePageUseCase, loadCustomTP20MetricUseCase);
  }
}
