/*
 * Builds CreateMetricViewModel instances from five providers: router, notifier, EcuRepository,
 * resources and the custom metric save use case. Construction stores the providers only. Each get
 * call asks every provider once, in that order, and forwards the results to newInstance, which
 * invokes the view model constructor. The static create and newInstance offer the same two steps
 * without a prior instance.
 */
package ru.cyleno.vagcockpit.presentation.settings.metrics.create;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.domain.repository.EcuRepository;
import ru.cyleno.vagcockpit.domain.usecase.metrics.SaveCustomTP20MetricUseCase;
import ru.cyleno.vagcockpit.utils.Notifier;
import ru.cyleno.vagcockpit.utils.ResourcesProvider;

public final class CreateMetricViewModel_Factory implements Factory<CreateMetricViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<Notifier> notifierProvider;

  private final Provider<EcuRepository> ecuRepositoryProvider;

  /**
   * Its name drops the usual Provider suffix, yet it is still a Provider whose get yields a
   * ResourcesProvider.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<SaveCustomTP20MetricUseCase> saveCustomTP20MetricUseCaseProvider;

  public CreateMetricViewModel_Factory(Provider<Router> routerProvider,
      Provider<Notifier> notifierProvider, Provider<EcuRepository> ecuRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<SaveCustomTP20MetricUseCase> saveCustomTP20MetricUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.notifierProvider = notifierProvider;
    this.ecuRepositoryProvider = ecuRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.saveCustomTP20MetricUseCaseProvider = saveCustomTP20MetricUseCaseProvider;
  }

  @Override
  public CreateMetricViewModel get() {
    // Nothing is cached here, so two get calls build two view models.
    return newInstance(routerProvider.get(), notifierProvider.get(), ecuRepositoryProvider.get(), resourcesProvider.get(), saveCustomTP20MetricUseCaseProvider.get());
  }

  /**
   * Static twin of the constructor.
   */
  public static CreateMetricViewModel_Factory create(Provider<Router> routerProvider,
      Provider<Notifier> notifierProvider, Provider<EcuRepository> ecuRepositoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<SaveCustomTP20MetricUseCase> saveCustomTP20MetricUseCaseProvider) {
    return new CreateMetricViewModel_Factory(routerProvider, notifierProvider, ecuRepositoryProvider, resourcesProvider, saveCustomTP20MetricUseCaseProvider);
  }

  /**
   * Builds directly from ready values, with no provider lookups or null checks.
   */
  public static CreateMetricViewModel newInstance(Router router, Notifier notifier,
      EcuRepository ecuRepository, ResourcesProvider resourcesProvider,
      SaveCustomTP20MetricUseCase saveCustomTP20MetricUseCase) {
    return new CreateMetricViewModel(router, notifier, ecuRepository, resourcesProvider, saveCustomTP20MetricUseCase);
  }
}
