/*
 * Builds AddEcuPageViewModel instances for Dagger from four providers: the router, app
 * preferences, the ECU repository and the notifier. The constructor only stores the providers.
 * Each get() call takes one value from every provider and passes them to newInstance, which calls
 * the view model constructor. The static create and newInstance helpers let other Dagger code
 * build the factory, or build the view model from values it has already resolved.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.add;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences;
import ru.cyleno.vagcockpit.domain.repository.EcuRepository;
import ru.cyleno.vagcockpit.utils.Notifier;

public final class AddEcuPageViewModel_Factory implements Factory<AddEcuPageViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<EcuRepository> ecuRepositoryProvider;

  private final Provider<Notifier> notifierProvider;

  public AddEcuPageViewModel_Factory(Provider<Router> routerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<EcuRepository> ecuRepositoryProvider, Provider<Notifier> notifierProvider) {
    this.routerProvider = routerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.ecuRepositoryProvider = ecuRepositoryProvider;
    this.notifierProvider = notifierProvider;
  }

  @Override
  public AddEcuPageViewModel get() {
    // Every call asks each provider again and builds a new view model.
    return newInstance(routerProvider.get(), appPreferencesProvider.get(), ecuRepositoryProvider.get(), notifierProvider.get());
  }

  public static AddEcuPageViewModel_Factory create(Provider<Router> routerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<EcuRepository> ecuRepositoryProvider, Provider<Notifier> notifierProvider) {
    return new AddEcuPageViewModel_Factory(routerProvider, appPreferencesProvider, ecuRepositoryProvider, notifierProvider);
  }

  /**
   * Arguments follow the AddEcuPageViewModel constructor order, and get() passes the provider
   * values in that same order.
   */
  public static AddEcuPageViewModel newInstance(Router router, AppPreferences appPreferences,
      EcuRepository ecuRepository, Notifier notifier) {
    return new AddEcuPageViewModel(router, appPreferences, ecuRepository, notifier);
  }
}
