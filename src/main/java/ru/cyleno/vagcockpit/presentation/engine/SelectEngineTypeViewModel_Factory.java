/*
 * Builds SelectEngineTypeViewModel instances for Dagger from four providers: app preferences, the
 * Cicerone router, the page-deletion use case and analytics. The providers are stored once at
 * construction. Each get call resolves all four and passes them to newInstance, which calls the
 * view model's constructor.
 */
package ru.cyleno.vagcockpit.presentation.engine;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.analytics.Analytics;
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences;
import ru.cyleno.vagcockpit.domain.usecase.pages.DeletePagesForEngineUseCase;

public final class SelectEngineTypeViewModel_Factory implements Factory<SelectEngineTypeViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<DeletePagesForEngineUseCase> deletePagesForEngineUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  public SelectEngineTypeViewModel_Factory(Provider<AppPreferences> preferencesProvider,
      Provider<Router> routerProvider,
      Provider<DeletePagesForEngineUseCase> deletePagesForEngineUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.routerProvider = routerProvider;
    this.deletePagesForEngineUseCaseProvider = deletePagesForEngineUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SelectEngineTypeViewModel get() {
    // Every call asks each provider for a value and builds a new view model. Whether the
    // dependencies are shared between view models depends on how the providers are scoped, not on
    // this factory.
    return newInstance(preferencesProvider.get(), routerProvider.get(), deletePagesForEngineUseCaseProvider.get(), analyticsProvider.get());
  }

  public static SelectEngineTypeViewModel_Factory create(
      Provider<AppPreferences> preferencesProvider, Provider<Router> routerProvider,
      Provider<DeletePagesForEngineUseCase> deletePagesForEngineUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    return new SelectEngineTypeViewModel_Factory(preferencesProvider, routerProvider, deletePagesForEngineUseCaseProvider, analyticsProvider);
  }

  /**
   * Static path for callers that already hold the four dependencies. The argument order mirrors
   * the view model constructor and must change with it.
   */
  public static SelectEngineTypeViewModel newInstance(AppPreferences preferences, Router router,
      DeletePagesForEngineUseCase deletePagesForEngineUseCase, Analytics analytics) {
    return new SelectEngineTypeViewModel(preferences, router, deletePagesForEngineUseCase, analytics);
  }
}
