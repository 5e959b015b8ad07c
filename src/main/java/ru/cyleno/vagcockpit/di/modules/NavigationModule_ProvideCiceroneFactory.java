/*
 * Obtains the Cicerone navigation holder from the stored NavigationModule. Each get call goes
 * through the static provideCicerone, which asks the module again and throws NullPointerException
 * on a null result. Any single-instance behaviour comes from the module or an outer scope, not
 * from this factory.
 */
package ru.cyleno.vagcockpit.di.modules;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideCiceroneFactory implements Factory<Cicerone<Router>> {
  private final NavigationModule module;

  public NavigationModule_ProvideCiceroneFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public Cicerone<Router> get() {
    return provideCicerone(module);
  }

  public static NavigationModule_ProvideCiceroneFactory create(NavigationModule module) {
    return new NavigationModule_ProvideCiceroneFactory(module);
  }

  public static Cicerone<Router> provideCicerone(NavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCicerone());
  }
}
