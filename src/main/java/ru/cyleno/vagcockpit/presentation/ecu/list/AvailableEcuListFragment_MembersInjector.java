/*
 * Fills the single adapter field of an AvailableEcuListFragment from a provider kept since
 * construction. injectMembers resolves the provider once per call and assigns the result through a
 * static setter. That setter writes the field directly and can be used without a provider.
 */
package ru.cyleno.vagcockpit.presentation.ecu.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.presentation.base.BaseAsyncDifferAdapter;

public final class AvailableEcuListFragment_MembersInjector implements MembersInjector<AvailableEcuListFragment> {
  private final Provider<BaseAsyncDifferAdapter> itemsAdapterProvider;

  public AvailableEcuListFragment_MembersInjector(
      Provider<BaseAsyncDifferAdapter> itemsAdapterProvider) {
    this.itemsAdapterProvider = itemsAdapterProvider;
  }

  public static MembersInjector<AvailableEcuListFragment> create(
      Provider<BaseAsyncDifferAdapter> itemsAdapterProvider) {
    return new AvailableEcuListFragment_MembersInjector(itemsAdapterProvider);
  }

  @Override
  public void injectMembers(AvailableEcuListFragment instance) {
    // Each call asks the provider again, so repeated injection replaces the adapter with the
    // provider's current result.
    injectItemsAdapter(instance, itemsAdapterProvider.get());
  }

  public static void injectItemsAdapter(AvailableEcuListFragment instance,
      BaseAsyncDifferAdapter itemsAdapter) {
    instance.itemsAdapter = itemsAdapter;
  }
}
