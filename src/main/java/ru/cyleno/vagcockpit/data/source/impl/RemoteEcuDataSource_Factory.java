/*
 * Supplies RemoteEcuDataSource instances to Dagger, each built around an EcuConfigService obtained
 * from the stored provider.
 */
package ru.cyleno.vagcockpit.data.source.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.data.remote.EcuConfigService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteEcuDataSource_Factory implements Factory<RemoteEcuDataSource> {
  private final Provider<EcuConfigService> ecuConfigServiceProvider;

  public RemoteEcuDataSource_Factory(Provider<EcuConfigService> ecuConfigServiceProvider) {
    this.ecuConfigServiceProvider = ecuConfigServiceProvider;
  }

  @Override
  public RemoteEcuDataSource get() {
    // The service is fetched from its provider on every call and passed straight to newInstance();
    // the provider decides whether the same service is reused, while the data source is new each
    // time.
    return newInstance(ecuConfigServiceProvider.get());
  }

  public static RemoteEcuDataSource_Factory create(
      Provider<EcuConfigService> ecuConfigServiceProvider) {
    return new RemoteEcuDataSource_Factory(ecuConfigServiceProvider);
  }

  public static RemoteEcuDataSource newInstance(EcuConfigService ecuConfigService) {
    return new RemoteEcuDataSource(ecuConfigService);
  }
}
