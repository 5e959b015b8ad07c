/*
 * Supplies AppLauncher objects to the injection graph by resolving a Router provider and passing
 * the router to the launcher's constructor. get() resolves the provider on each call, so each call
 * yields a new launcher.
 */
package ru.cyleno.vagcockpit.navigation;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLauncher_Factory implements Factory<AppLauncher> {
  private final Provider<Router> routerProvider;

  public AppLauncher_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public AppLauncher get() {
    return newInstance(routerProvider.get());
  }

  public static AppLauncher_Factory create(Provider<Router> routerProvider) {
    return new AppLauncher_Factory(routerProvider);
  }

  public static AppLauncher newInstance(Router router) {
    return new AppLauncher(router);
  }
}
