/*
 * Supplies EcuRepositoryImpl instances to Dagger from four providers: an ECU data source, app
 * preferences, Gson and the database. The static create() only stores the providers; get()
 * resolves all four and passes them to newInstance(), which calls the constructor. Code that
 * already holds the four objects can call newInstance() directly without a factory.
 */
package ru.cyleno.vagcockpit.data.repository.impl;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.data.local.db.CockpitDatabase;
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences;
import ru.cyleno.vagcockpit.data.source.EcuDataSource;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EcuRepositoryImpl_Factory implements Factory<EcuRepositoryImpl> {
  // The four provider fields are set once in the constructor and read only by get().
  private final Provider<EcuDataSource> ecuDataSourceProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CockpitDatabase> cockpitDatabaseProvider;

  public EcuRepositoryImpl_Factory(Provider<EcuDataSource> ecuDataSourceProvider,
      Provider<AppPreferences> preferencesProvider, Provider<Gson> gsonProvider,
      Provider<CockpitDatabase> cockpitDatabaseProvider) {
    this.ecuDataSourceProvider = ecuDataSourceProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
    this.cockpitDatabaseProvider = cockpitDatabaseProvider;
  }

  @Override
  public EcuRepositoryImpl get() {
    // Providers are resolved left to right in constructor order on each call, so a failing
    // provider stops construction before later ones run; each successful call yields a new
    // repository.
    return newInstance(ecuDataSourceProvider.get(), preferencesProvider.get(), gsonProvider.get(), cockpitDatabaseProvider.get());
  }

  public static EcuRepositoryImpl_Factory create(Provider<EcuDataSource> ecuDataSourceProvider,
      Provider<AppPreferences> preferencesProvider, Provider<Gson> gsonProvider,
      Provider<CockpitDatabase> cockpitDatabaseProvider) {
    return new EcuRepositoryImpl_Factory(ecuDataSourceProvider, preferencesProvider, gsonProvider, cockpitDatabaseProvider);
  }

  public static EcuRepositoryImpl newInstance(EcuDataSource ecuDataSource,
      AppPreferences preferences, Gson gson, CockpitDatabase cockpitDatabase) {
    return new EcuRepositoryImpl(ecuDataSource, preferences, gson, cockpitDatabase);
  }
}
