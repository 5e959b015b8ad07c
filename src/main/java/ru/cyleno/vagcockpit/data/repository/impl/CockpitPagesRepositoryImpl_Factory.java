/*
 * Supplies CockpitPagesRepositoryImpl instances to Dagger from a database provider and a Gson
 * provider; create() stores the providers, get() delegates to newInstance(), and newInstance()
 * runs the constructor.
 */
package ru.cyleno.vagcockpit.data.repository.impl;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.data.local.db.CockpitDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CockpitPagesRepositoryImpl_Factory implements Factory<CockpitPagesRepositoryImpl> {
  private final Provider<CockpitDatabase> databaseProvider;

  private final Provider<Gson> gsonProvider;

  public CockpitPagesRepositoryImpl_Factory(Provider<CockpitDatabase> databaseProvider,
      Provider<Gson> gsonProvider) {
    this.databaseProvider = databaseProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CockpitPagesRepositoryImpl get() {
    // Only Gson is resolved here; the database Provider itself goes to the repository, so when and
    // how often the database is obtained is decided inside CockpitPagesRepositoryImpl.
    return newInstance(databaseProvider, gsonProvider.get());
  }

  public static CockpitPagesRepositoryImpl_Factory create(
      Provider<CockpitDatabase> databaseProvider, Provider<Gson> gsonProvider) {
    return new CockpitPagesRepositoryImpl_Factory(databaseProvider, gsonProvider);
  }

  public static CockpitPagesRepositoryImpl newInstance(Provider<CockpitDatabase> databaseProvider,
      Gson gson) {
    return new CockpitPagesRepositoryImpl(databaseProvider, gson);
  }
}
