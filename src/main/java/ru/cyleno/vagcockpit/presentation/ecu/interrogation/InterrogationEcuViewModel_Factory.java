/*
 * Builds InterrogationEcuViewModel instances from three providers. get resolves the use case,
 * router and notifier in that order and passes them to newInstance, which calls the view model
 * constructor. newInstance also serves callers that already hold the three values. create only
 * wraps the constructor and keeps no cache of factories or view models.
 */
package ru.cyleno.vagcockpit.presentation.ecu.interrogation;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.domain.usecase.ecu.EcuInterrogationUseCase;
import ru.cyleno.vagcockpit.utils.Notifier;

public final class InterrogationEcuViewModel_Factory implements Factory<InterrogationEcuViewModel> {
  private final Provider<EcuInterrogationUseCase> interrogationUseCaseProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Notifier> notifierProvider;

  public InterrogationEcuViewModel_Factory(
      Provider<EcuInterrogationUseCase> interrogationUseCaseProvider,
      Provider<Router> routerProvider, Provider<Notifier> notifierProvider) {
    this.interrogationUseCaseProvider = interrogationUseCaseProvider;
    this.routerProvider = routerProvider;
    this.notifierProvider = notifierProvider;
  }

  @Override
  public InterrogationEcuViewModel get() {
    // Every get call resolves all three providers again and constructs a new view model, so two
    // calls never return the same view model object.
    return newInstance(interrogationUseCaseProvider.get(), routerProvider.get(), notifierProvider.get());
  }

  public static InterrogationEcuViewModel_Factory create(
      Provider<EcuInterrogationUseCase> interrogationUseCaseProvider,
      Provider<Router> routerProvider, Provider<Notifier> notifierProvider) {
    return new InterrogationEcuViewModel_Factory(interrogationUseCaseProvider, routerProvider, notifierProvider);
  }

  /**
   * The arguments go to the constructor unchanged and in the same order they are received here.
   */
  public static InterrogationEcuViewModel newInstance(
      EcuInterrogationUseCase interrogationUseCase, Router router, Notifier notifier) {
    return new InterrogationEcuViewModel(interrogationUseCase, router, notifier);
  }
}
