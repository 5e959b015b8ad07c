/*
 * Provides the CockpitDatabase: get asks the context provider for a Context and hands it to the
 * module's provideDatabase. The static provideDatabase can also be called directly with instances,
 * and it throws if the module returns null. create only stores the module and the provider, so
 * nothing is built until get runs.
 */
package ru.cyleno.vagcockpit.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.data.local.db.CockpitDatabase;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<CockpitDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CockpitDatabase get() {
    return provideDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(module, contextProvider);
  }

  public static CockpitDatabase provideDatabase(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }
}
