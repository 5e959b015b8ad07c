/*
 * Fills OtherPageFragment's itemsAdapter field as Dagger's MembersInjector, holding one Provider
 * of BaseAsyncDifferAdapter. The static create only wraps that provider in a new injector. Each
 * injectMembers call pulls a fresh value from the provider and hands it to the public static
 * injectItemsAdapter, which can also be called directly when an adapter is already at hand.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.other;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.presentation.base.BaseAsyncDifferAdapter;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OtherPageFragment_MembersInjector implements MembersInjector<OtherPageFragment> {
  private final Provider<BaseAsyncDifferAdapter> itemsAdapterProvider;

  public OtherPageFragment_MembersInjector(
      Provider<BaseAsyncDifferAdapter> itemsAdapterProvider) {
    this.itemsAdapterProvider = itemsAdapterProvider;
  }

  public static MembersInjector<OtherPageFragment> create(
      Provider<BaseAsyncDifferAdapter> itemsAdapterProvider) {
    return new OtherPageFragment_MembersInjector(itemsAdapterProvider);
  }

  @Override
  public void injectMembers(OtherPageFragment instance) {
    injectItemsAdapter(instance, itemsAdapterProvider.get());
  }

  public static void injectItemsAdapter(OtherPageFragment instance,
      BaseAsyncDifferAdapter itemsAdapter) {
    // This is a direct field write, so itemsAdapter has to stay visible to this package for the
    // assignment to compile.
    instance.itemsAdapter = itemsAdapter;
  }
}
