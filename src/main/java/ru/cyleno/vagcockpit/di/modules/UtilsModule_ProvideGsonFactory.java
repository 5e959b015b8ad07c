/*
 * Supplies Gson by calling the module's provideGson on every get, and throws if the module returns
 * null. create wraps a module in a new factory, and the static provideGson serves callers that
 * already hold the module.
 */
package ru.cyleno.vagcockpit.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

public final class UtilsModule_ProvideGsonFactory implements Factory<Gson> {
  private final UtilsModule module;

  public UtilsModule_ProvideGsonFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static UtilsModule_ProvideGsonFactory create(UtilsModule module) {
    return new UtilsModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(UtilsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
