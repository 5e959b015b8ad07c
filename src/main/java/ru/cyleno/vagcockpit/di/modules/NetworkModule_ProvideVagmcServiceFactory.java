/*
 * Creates VagmcService from the stored NetworkModule and a Retrofit instance taken from a
 * provider. get resolves Retrofit on each call and delegates to the static provideVagmcService,
 * which applies the not-null check to the module's result.
 */
package ru.cyleno.vagcockpit.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.cyleno.vagcockpit.data.remote.VagmcService;

public final class NetworkModule_ProvideVagmcServiceFactory implements Factory<VagmcService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideVagmcServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VagmcService get() {
    return provideVagmcService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideVagmcServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideVagmcServiceFactory(module, retrofitProvider);
  }

  /**
   * Can be called with a Retrofit that is already resolved, without going through the provider. A
   * null from the module's provideVagmcService fails the precondition check.
   */
  public static VagmcService provideVagmcService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideVagmcService(retrofit));
  }
}
