/*
 * Produces SharedPreferences by passing a provided Context to the stored StorageModule. Each get
 * call resolves the context and calls the static providePreferences, which throws
 * NullPointerException if the module returns null.
 */
package ru.cyleno.vagcockpit.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvidePreferencesFactory implements Factory<SharedPreferences> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvidePreferencesFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The context is fetched when get runs, not when the factory is built, so a factory can exist
    // before the context is available.
    return providePreferences(module, contextProvider.get());
  }

  public static StorageModule_ProvidePreferencesFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_ProvidePreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences providePreferences(StorageModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferences(context));
  }
}
