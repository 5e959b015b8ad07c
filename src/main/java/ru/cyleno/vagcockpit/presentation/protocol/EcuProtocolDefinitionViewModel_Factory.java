/*
 * Supplies EcuProtocolDefinitionViewModel instances from seven providers: a protocol-definition
 * use case, preferences, a router, a notifier, use cases for deleting all pages and for loading
 * pages, and analytics. get resolves each provider once per call and passes the values to
 * newInstance, which calls the view-model constructor in the same order. create is a static
 * wrapper over the constructor. newInstance lets callers that already hold the dependencies skip
 * the providers.
 */
package ru.cyleno.vagcockpit.presentation.protocol;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.analytics.Analytics;
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences;
import ru.cyleno.vagcockpit.domain.usecase.pages.DeleteAllPagesUseCase;
import ru.cyleno.vagcockpit.domain.usecase.pages.LoadCockpitPagesUseCase;
import ru.cyleno.vagcockpit.domain.usecase.protocol.EcuProtocolsDefinitionUseCase;
import ru.cyleno.vagcockpit.utils.Notifier;

public final class EcuProtocolDefinitionViewModel_Factory implements Factory<EcuProtocolDefinitionViewModel> {
  private final Provider<EcuProtocolsDefinitionUseCase> ecuProtocolsDefinitionUseCaseProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Notifier> notifierProvider;

  private final Provider<DeleteAllPagesUseCase> deleteAllPagesUseCaseProvider;

  private final Provider<LoadCockpitPagesUseCase> loadCockpitPagesUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Only stores the providers. No dependency is resolved until get runs, so building the factory
   * does not touch them.
   */
  public EcuProtocolDefinitionViewModel_Factory(
      Provider<EcuProtocolsDefinitionUseCase> ecuProtocolsDefinitionUseCaseProvider,
      Provider<AppPreferences> preferencesProvider, Provider<Router> routerProvider,
      Provider<Notifier> notifierProvider,
      Provider<DeleteAllPagesUseCase> deleteAllPagesUseCaseProvider,
      Provider<LoadCockpitPagesUseCase> loadCockpitPagesUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    this.ecuProtocolsDefinitionUseCaseProvider = ecuProtocolsDefinitionUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.routerProvider = routerProvider;
    this.notifierProvider = notifierProvider;
    this.deleteAllPagesUseCaseProvider = deleteAllPagesUseCaseProvider;
    this.loadCockpitPagesUseCaseProvider = loadCockpitPagesUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EcuProtocolDefinitionViewModel get() {
    // All seven providers are read in constructor-parameter order on every call, and a new view
    // model is built each time. Nothing is cached here, so any sharing depends on what the
    // providers return.
    return newInstance(ecuProtocolsDefinitionUseCaseProvider.get(), preferencesProvider.get(), routerProvider.get(), notifierProvider.get(), deleteAllPagesUseCaseProvider.get(), loadCockpitPagesUseCaseProvider.get(), analyticsProvider.get());
  }

  /**
   * Passes the seven providers straight to the constructor in the same order, with no checks or
   * caching.
   */
  public static EcuProtocolDefinitionViewModel_Factory create(
      Provider<EcuProtocolsDefinitionUseCase> ecuProtocolsDefinitionUseCaseProvider,
      Provider<AppPreferences> preferencesProvider, Provider<Router> routerProvider,
      Provider<Notifier> notifierProvider,
      Provider<DeleteAllPagesUseCase> deleteAllPagesUseCaseProvider,
      Provider<LoadCockpitPagesUseCase> loadCockpitPagesUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    return new EcuProtocolDefinitionViewModel_Factory(ecuProtocolsDefinitionUseCaseProvider, preferencesProvider, routerProvider, notifierProvider, deleteAllPagesUseCaseProvider, loadCockpitPagesUseCaseProvider, analyticsProvider);
  }

  /**
   * Argument order mirrors the EcuProtocolDefinitionViewModel constructor. A change to that
   * constructor's parameters needs matching changes here and in get.
   */
  public static EcuProtocolDefinitionViewModel newInstance(
      EcuProtocolsDefinitionUseCase ecuProtocolsDefinitionUseCase, AppPreferences preferences,
      Router router, Notifier notifier, DeleteAllPagesUseCase deleteAllPagesUseCase,
      LoadCockpitPagesUseCase loadCockpitPagesUseCase, Analytics analytics) {
    return new EcuProtocolDefinitionViewModel(ecuProtocolsDefinitionUseCase, preferences, router, notifier, deleteAllPagesUseCase, loadCockpitPagesUseCase, analytics);
  }
}
