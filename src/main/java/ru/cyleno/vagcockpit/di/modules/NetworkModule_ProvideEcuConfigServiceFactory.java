/*
 * Creates EcuConfigService from the stored NetworkModule and a Retrofit instance taken from a
 * provider. get resolves Retrofit and hands it to the static provideEcuConfigService. That method
 * calls the module and throws NullPointerException if the module returns null.
 */
package ru.cyleno.vagcockpit.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.cyleno.vagcockpit.data.remote.EcuConfigService;

public final class NetworkModule_ProvideEcuConfigServiceFactory implements Factory<EcuConfigService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideEcuConfigServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EcuConfigService get() {
    // Retrofit is resolved on each get call rather than at construction, so building this factory
    // does not build Retrofit.
    return provideEcuConfigService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideEcuConfigServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideEcuConfigServiceFactory(module, retrofitProvider);
  }

  public static EcuConfigService provideEcuConfigService(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideEcuConfigService(retrofit));
  }
}
