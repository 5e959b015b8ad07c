/*
 * Supplies AssetsEcuDataSource instances to Dagger from an Android Context provider and a Gson
 * provider; get() resolves both, and newInstance() calls the constructor.
 */
package ru.cyleno.vagcockpit.data.source.impl;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AssetsEcuDataSource_Factory implements Factory<AssetsEcuDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public AssetsEcuDataSource_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AssetsEcuDataSource get() {
    // Context is resolved before Gson, matching the constructor's parameter order; which Context
    // the provider yields is set by the binding that supplies it, not by this factory.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static AssetsEcuDataSource_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new AssetsEcuDataSource_Factory(contextProvider, gsonProvider);
  }

  public static AssetsEcuDataSource newInstance(Context context, Gson gson) {
    return new AssetsEcuDataSource(context, gson);
  }
}
