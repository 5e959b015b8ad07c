/*
 * Fills the itemsAdapter field of a SelectPlatformFragment from a Provider. Each injectMembers
 * call requests an adapter from the provider and passes it to the static setter. Other code can
 * also call that setter directly.
 */
package ru.cyleno.vagcockpit.presentation.ecu.platforms;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.presentation.base.BaseAsyncDifferAdapter;

public final class SelectPlatformFragment_MembersInjector implements MembersInjector<SelectPlatformFragment> {
  private final Provider<BaseAsyncDifferAdapter> itemsAdapterProvider;

  public SelectPlatformFragment_MembersInjector(
      Provider<BaseAsyncDifferAdapter> itemsAdapterProvider) {
    this.itemsAdapterProvider = itemsAdapterProvider;
  }

  public static MembersInjector<SelectPlatformFragment> create(
      Provider<BaseAsyncDifferAdapter> itemsAdapterProvider) {
    return new SelectPlatformFragment_MembersInjector(itemsAdapterProvider);
  }

  @Override
  public void injectMembers(SelectPlatformFragment instance) {
    injectItemsAdapter(instance, itemsAdapterProvider.get());
  }

  public static void injectItemsAdapter(SelectPlatformFragment instance,
      BaseAsyncDifferAdapter itemsAdapter) {
    // The field is written directly, so itemsAdapter must stay visible to this package. A null
    // adapter is stored unchecked.
    instance.itemsAdapter = itemsAdapter;
  }
}
