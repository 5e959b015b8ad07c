/*
 * Builds AvailableEcuListViewModel instances from five providers: repository, router, notifier,
 * preferences and resources. get resolves all five and hands them to newInstance, which calls the
 * view model constructor with the same argument order. create wraps the constructor without
 * caching, and newInstance lets callers that already hold the five values build a view model
 * directly.
 */
package ru.cyleno.vagcockpit.presentation.ecu.list;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences;
import ru.cyleno.vagcockpit.domain.repository.EcuRepository;
import ru.cyleno.vagcockpit.utils.Notifier;
import ru.cyleno.vagcockpit.utils.ResourcesProvider;

public final class AvailableEcuListViewModel_Factory implements Factory<AvailableEcuListViewModel> {
  private final Provider<EcuRepository> ecuRepositoryProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Notifier> notifierProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public AvailableEcuListViewModel_Factory(Provider<EcuRepository> ecuRepositoryProvider,
      Provider<Router> routerProvider, Provider<Notifier> notifierProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.ecuRepositoryProvider = ecuRepositoryProvider;
    this.routerProvider = routerProvider;
    this.notifierProvider = notifierProvider;
    this.preferencesProvider = preferencesProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public AvailableEcuListViewModel get() {
    // Providers are resolved left to right: repository, router, notifier, preferences, then
    // resources. Each call builds a new view model, so callers never share one through this
    // method.
    return newInstance(ecuRepositoryProvider.get(), routerProvider.get(), notifierProvider.get(), preferencesProvider.get(), resourcesProvider.get());
  }

  public static AvailableEcuListViewModel_Factory create(
      Provider<EcuRepository> ecuRepositoryProvider, Provider<Router> routerProvider,
      Provider<Notifier> notifierProvider, Provider<AppPreferences> preferencesProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new AvailableEcuListViewModel_Factory(ecuRepositoryProvider, routerProvider, notifierProvider, preferencesProvider, resourcesProvider);
  }

  /**
   * The five parameters are passed on positionally, so their order here has to match the view
   * model constructor's parameter list.
   */
  public static AvailableEcuListViewModel newInstance(EcuRepository ecuRepository, Router router,
      Notifier notifier, AppPreferences preferences, ResourcesProvider resourcesProvider) {
    return new AvailableEcuListViewModel(ecuRepository, router, notifier, preferences, resourcesProvider);
  }
}
