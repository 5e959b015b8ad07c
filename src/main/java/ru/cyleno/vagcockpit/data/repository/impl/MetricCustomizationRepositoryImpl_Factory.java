/*
 * Supplies MetricCustomizationRepositoryImpl instances to Dagger from a single CockpitDatabase
 * provider; get() resolves it and hands it to newInstance(), which runs the constructor.
 */
package ru.cyleno.vagcockpit.data.repository.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.data.local.db.CockpitDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MetricCustomizationRepositoryImpl_Factory implements Factory<MetricCustomizationRepositoryImpl> {
  private final Provider<CockpitDatabase> cockpitDatabaseProvider;

  public MetricCustomizationRepositoryImpl_Factory(
      Provider<CockpitDatabase> cockpitDatabaseProvider) {
    this.cockpitDatabaseProvider = cockpitDatabaseProvider;
  }

  @Override
  public MetricCustomizationRepositoryImpl get() {
    // The database is resolved at each get() call rather than when the factory is built, so
    // creating the factory does not touch the database; every call returns a new repository.
    return newInstance(cockpitDatabaseProvider.get());
  }

  public static MetricCustomizationRepositoryImpl_Factory create(
      Provider<CockpitDatabase> cockpitDatabaseProvider) {
    return new MetricCustomizationRepositoryImpl_Factory(cockpitDatabaseProvider);
  }

  public static MetricCustomizationRepositoryImpl newInstance(CockpitDatabase cockpitDatabase) {
    return new MetricCustomizationRepositoryImpl(cockpitDatabase);
  }
}
