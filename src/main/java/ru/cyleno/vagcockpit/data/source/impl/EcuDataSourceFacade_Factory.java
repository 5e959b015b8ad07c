/*
 * Supplies EcuDataSourceFacade instances to Dagger by combining a RemoteEcuDataSource and an
 * AssetsEcuDataSource; get() resolves both, and newInstance() calls the facade's constructor.
 */
package ru.cyleno.vagcockpit.data.source.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EcuDataSourceFacade_Factory implements Factory<EcuDataSourceFacade> {
  // Both fields hold providers rather than instances, so the factory does no work until get() is
  // called.
  private final Provider<RemoteEcuDataSource> remoteDataSourceProvider;

  private final Provider<AssetsEcuDataSource> assetsDataSourceProvider;

  public EcuDataSourceFacade_Factory(Provider<RemoteEcuDataSource> remoteDataSourceProvider,
      Provider<AssetsEcuDataSource> assetsDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.assetsDataSourceProvider = assetsDataSourceProvider;
  }

  @Override
  public EcuDataSourceFacade get() {
    // Each call asks both providers again; the providers decide whether the two sources are shared
    // between facades, while the facade itself is new every time.
    return newInstance(remoteDataSourceProvider.get(), assetsDataSourceProvider.get());
  }

  public static EcuDataSourceFacade_Factory create(
      Provider<RemoteEcuDataSource> remoteDataSourceProvider,
      Provider<AssetsEcuDataSource> assetsDataSourceProvider) {
    return new EcuDataSourceFacade_Factory(remoteDataSourceProvider, assetsDataSourceProvider);
  }

  public static EcuDataSourceFacade newInstance(RemoteEcuDataSource remoteDataSource,
      AssetsEcuDataSource assetsDataSource) {
    return new EcuDataSourceFacade(remoteDataSource, assetsDataSource);
  }
}
