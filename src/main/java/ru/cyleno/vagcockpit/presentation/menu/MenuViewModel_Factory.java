/*
 * Builds MenuViewModel instances from eight providers plus a CockpitPage that the caller supplies
 * at creation time. get(page) is the entry point: it pulls one value from each provider and passes
 * them, with the page, to newInstance, which calls the view-model constructor. create is the
 * static way to build the factory. newInstance can be called directly when the dependencies are
 * already at hand.
 */
package ru.cyleno.vagcockpit.presentation.menu;

import com.github.terrakok.cicerone.Router;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.analytics.Analytics;
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences;
import ru.cyleno.vagcockpit.domain.ObdServiceBridge;
import ru.cyleno.vagcockpit.domain.repository.CockpitPagesRepository;
import ru.cyleno.vagcockpit.domain.repository.EcuRepository;
import ru.cyleno.vagcockpit.domain.usecase.pages.DeletePageUseCase;
import ru.cyleno.vagcockpit.models.cockpit.CockpitPage;
import ru.cyleno.vagcockpit.utils.Notifier;

public final class MenuViewModel_Factory {
  private final Provider<Router> routerProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Notifier> notifierProvider;

  private final Provider<EcuRepository> ecuRepositoryProvider;

  private final Provider<DeletePageUseCase> deletePageUseCaseProvider;

  private final Provider<ObdServiceBridge> obdServiceBridgeProvider;

  private final Provider<CockpitPagesRepository> cockpitPagesRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Only stores the providers. Nothing is resolved until get(page) runs, so building the factory
   * does not touch any dependency.
   */
  public MenuViewModel_Factory(Provider<Router> routerProvider,
      Provider<AppPreferences> preferencesProvider, Provider<Notifier> notifierProvider,
      Provider<EcuRepository> ecuRepositoryProvider,
      Provider<DeletePageUseCase> deletePageUseCaseProvider,
      Provider<ObdServiceBridge> obdServiceBridgeProvider,
      Provider<CockpitPagesRepository> cockpitPagesRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.routerProvider = routerProvider;
    this.preferencesProvider = preferencesProvider;
    this.notifierProvider = notifierProvider;
    this.ecuRepositoryProvider = ecuRepositoryProvider;
    this.deletePageUseCaseProvider = deletePageUseCaseProvider;
    this.obdServiceBridgeProvider = obdServiceBridgeProvider;
    this.cockpitPagesRepositoryProvider = cockpitPagesRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Providers are read only here, once per call, and a new view model is constructed each time.
   * The page passes through unchanged as the last constructor argument, so two pages give two
   * separate view models even when the providers return shared instances.
   */
  public MenuViewModel get(CockpitPage page) {
    return newInstance(routerProvider.get(), preferencesProvider.get(), notifierProvider.get(), ecuRepositoryProvider.get(), deletePageUseCaseProvider.get(), obdServiceBridgeProvider.get(), cockpitPagesRepositoryProvider.get(), analyticsProvider.get(), page);
  }

  /**
   * Static counterpart of the constructor. It passes all eight providers through in the same
   * order, with no checks or caching.
   */
  public static MenuViewModel_Factory create(Provider<Router> routerProvider,
      Provider<AppPreferences> preferencesProvider, Provider<Notifier> notifierProvider,
      Provider<EcuRepository> ecuRepositoryProvider,
      Provider<DeletePageUseCase> deletePageUseCaseProvider,
      Provider<ObdServiceBridge> obdServiceBridgeProvider,
      Provider<CockpitPagesRepository> cockpitPagesRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new MenuViewModel_Factory(routerProvider, preferencesProvider, notifierProvider, ecuRepositoryProvider, deletePageUseCaseProvider, obdServiceBridgeProvider, cockpitPagesRepositoryProvider, analyticsProvider);
  }

  /**
   * Argument order mirrors the MenuViewModel constructor exactly, with page last. Any change to
   * that constructor's parameters needs matching changes here and in get.
   */
  public static MenuViewModel newInstance(Router router, AppPreferences preferences,
      Notifier notifier, EcuRepository ecuRepository, DeletePageUseCase deletePageUseCase,
      ObdServiceBridge obdServiceBridge, CockpitPagesRepository cockpitPagesRepository,
      Analytics analytics, CockpitPage page) {
    return new MenuViewModel(router, preferences, notifier, ecuRepository, deletePageUseCase, obdServiceBridge, cockpitPagesRepository, analytics, page);
  }
}
