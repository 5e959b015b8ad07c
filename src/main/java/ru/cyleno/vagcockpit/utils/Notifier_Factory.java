/*
 * Builds Notifier objects for Dagger. get() takes a ResourcesProvider from the held provider on
 * each call and passes it to newInstance, so every call returns a new Notifier.
 */
package ru.cyleno.vagcockpit.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Notifier_Factory implements Factory<Notifier> {
  private final Provider<ResourcesProvider> resourcesProvider;

  public Notifier_Factory(Provider<ResourcesProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Notifier get() {
    return newInstance(resourcesProvider.get());
  }

  public static Notifier_Factory create(Provider<ResourcesProvider> resourcesProvider) {
    return new Notifier_Factory(resourcesProvider);
  }

  public static Notifier newInstance(ResourcesProvider resourcesProvider) {
    return new Notifier(resourcesProvider);
  }
}
