/*
 * Supplies a SelectConnectionTypeFragment with its list adapter: injectMembers takes one
 * BaseAsyncDifferAdapter from the stored provider and writes it into the fragment's itemsAdapter
 * field.
 */
package ru.cyleno.vagcockpit.presentation.connection.types;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.presentation.base.BaseAsyncDifferAdapter;

public final class SelectConnectionTypeFragment_MembersInjector implements MembersInjector<SelectConnectionTypeFragment> {
  private final Provider<BaseAsyncDifferAdapter> itemsAdapterProvider;

  public SelectConnectionTypeFragment_MembersInjector(
      Provider<BaseAsyncDifferAdapter> itemsAdapterProvider) {
    this.itemsAdapterProvider = itemsAdapterProvider;
  }

  public static MembersInjector<SelectConnectionTypeFragment> create(
      Provider<BaseAsyncDifferAdapter> itemsAdapterProvider) {
    return new SelectConnectionTypeFragment_MembersInjector(itemsAdapterProvider);
  }

  @Override
  public void injectMembers(SelectConnectionTypeFragment instance) {
    injectItemsAdapter(instance, itemsAdapterProvider.get());
  }

  public static void injectItemsAdapter(SelectConnectionTypeFragment instance,
      BaseAsyncDifferAdapter itemsAdapter) {
    // The direct write needs itemsAdapter to be non-private and reachable from this package; the
    // provider is asked again on every injectMembers call.
    instance.itemsAdapter = itemsAdapter;
  }
}
