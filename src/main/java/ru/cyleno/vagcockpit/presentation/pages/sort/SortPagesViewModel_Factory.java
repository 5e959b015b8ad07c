/*
 * Supplies SortPagesViewModel instances. On each get call it resolves a pages repository, a
 * page-loading use case and a router from three providers, then passes them in that order to
 * newInstance, which calls the view-model constructor. create builds the factory, and newInstance
 * serves callers that already hold the three dependencies.
 */
package ru.cyleno.vagcockpit.presentation.pages.sort;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.domain.repository.CockpitPagesRepository;
import ru.cyleno.vagcockpit.domain.usecase.pages.LoadCockpitPagesUseCase;

public final class SortPagesViewModel_Factory implements Factory<SortPagesViewModel> {
  private final Provider<CockpitPagesRepository> pagesRepositoryProvider;

  private final Provider<LoadCockpitPagesUseCase> loadCockpitPagesUseCaseProvider;

  private final Provider<Router> routerProvider;

  /**
   * Stores the providers only; resolution waits until get.
   */
  public SortPagesViewModel_Factory(Provider<CockpitPagesRepository> pagesRepositoryProvider,
      Provider<LoadCockpitPagesUseCase> loadCockpitPagesUseCaseProvider,
      Provider<Router> routerProvider) {
    this.pagesRepositoryProvider = pagesRepositoryProvider;
    this.loadCockpitPagesUseCaseProvider = loadCockpitPagesUseCaseProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public SortPagesViewModel get() {
    // Every call resolves all three providers again and constructs a new view model, so nothing is
    // cached at this level.
    return newInstance(pagesRepositoryProvider.get(), loadCockpitPagesUseCaseProvider.get(), routerProvider.get());
  }

  public static SortPagesViewModel_Factory create(
      Provider<CockpitPagesRepository> pagesRepositoryProvider,
      Provider<LoadCockpitPagesUseCase> loadCockpitPagesUseCaseProvider,
      Provider<Router> routerProvider) {
    return new SortPagesViewModel_Factory(pagesRepositoryProvider, loadCockpitPagesUseCaseProvider, routerProvider);
  }

  public static SortPagesViewModel newInstance(CockpitPagesRepository pagesRepository,
      LoadCockpitPagesUseCase loadCockpitPagesUseCase, Router router) {
    return new SortPagesViewModel(pagesRepository, loadCockpitPagesUseCase, router);
  }
}
