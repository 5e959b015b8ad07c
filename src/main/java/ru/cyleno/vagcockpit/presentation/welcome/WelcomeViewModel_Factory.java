/*
 * Creates WelcomeViewModel objects for Dagger from a Cicerone Router provider. get() fetches the
 * router on each call and passes it to newInstance, so every call returns a new view model.
 */
package ru.cyleno.vagcockpit.presentation.welcome;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  private final Provider<Router> routerProvider;

  public WelcomeViewModel_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public WelcomeViewModel get() {
    return newInstance(routerProvider.get());
  }

  public static WelcomeViewModel_Factory create(Provider<Router> routerProvider) {
    return new WelcomeViewModel_Factory(routerProvider);
  }

  /**
   * Builds the view model directly from a router the caller already holds.
   */
  public static WelcomeViewModel newInstance(Router router) {
    return new WelcomeViewModel(router);
  }
}
