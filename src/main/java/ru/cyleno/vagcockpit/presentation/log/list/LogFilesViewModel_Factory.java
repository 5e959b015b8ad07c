/*
 * Creates LogFilesViewModel instances for Dagger from a single router provider. get resolves the
 * router on each call and routes it through newInstance. create builds the factory, and
 * newInstance builds the view model directly from a router the caller already holds.
 */
package ru.cyleno.vagcockpit.presentation.log.list;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogFilesViewModel_Factory implements Factory<LogFilesViewModel> {
  private final Provider<Router> routerProvider;

  public LogFilesViewModel_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public LogFilesViewModel get() {
    return newInstance(routerProvider.get());
  }

  public static LogFilesViewModel_Factory create(Provider<Router> routerProvider) {
    return new LogFilesViewModel_Factory(routerProvider);
  }

  public static LogFilesViewModel newInstance(Router router) {
    return new LogFilesViewModel(router);
  }
}
