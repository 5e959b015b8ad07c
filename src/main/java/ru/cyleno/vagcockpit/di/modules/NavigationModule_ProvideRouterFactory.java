/*
 * Supplies the Router from the stored NavigationModule. Each get call goes through the static
 * provideRouter, which asks the module again and rejects a null result with NullPointerException.
 * Any caching belongs to the module or an outer scope.
 */
package ru.cyleno.vagcockpit.di.modules;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideRouterFactory implements Factory<Router> {
  private final NavigationModule module;

  public NavigationModule_ProvideRouterFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public Router get() {
    return provideRouter(module);
  }

  public static NavigationModule_ProvideRouterFactory create(NavigationModule module) {
    return new NavigationModule_ProvideRouterFactory(module);
  }

  public static Router provideRouter(NavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRouter());
  }
}
