/*
 * Builds ResourcesProvider.Impl objects for Dagger from a Context provider. get() fetches the
 * context each time and passes it to newInstance, which calls the constructor directly.
 */
package ru.cyleno.vagcockpit.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesProvider_Impl_Factory implements Factory<ResourcesProvider.Impl> {
  private final Provider<Context> contextProvider;

  public ResourcesProvider_Impl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourcesProvider.Impl get() {
    return newInstance(contextProvider.get());
  }

  public static ResourcesProvider_Impl_Factory create(Provider<Context> contextProvider) {
    return new ResourcesProvider_Impl_Factory(contextProvider);
  }

  public static ResourcesProvider.Impl newInstance(Context context) {
    // This static path skips the provider when the caller already has a Context.
    return new ResourcesProvider.Impl(context);
  }
}
