/*
 * Fills the itemsAdapter field of a MetricsListFragment from a Provider. Each injectMembers call
 * asks the provider for an adapter and passes it to the static setter. Other code can also call
 * that setter directly.
 */
package ru.cyleno.vagcockpit.presentation.ecu.metrics;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.presentation.base.BaseAsyncDifferAdapter;

public final class MetricsListFragment_MembersInjector implements MembersInjector<MetricsListFragment> {
  private final Provider<BaseAsyncDifferAdapter> itemsAdapterProvider;

  public MetricsListFragment_MembersInjector(
      Provider<BaseAsyncDifferAdapter> itemsAdapterProvider) {
    this.itemsAdapterProvider = itemsAdapterProvider;
  }

  public static MembersInjector<MetricsListFragment> create(
      Provider<BaseAsyncDifferAdapter> itemsAdapterProvider) {
    return new MetricsListFragment_MembersInjector(itemsAdapterProvider);
  }

  @Override
  public void injectMembers(MetricsListFragment instance) {
    injectItemsAdapter(instance, itemsAdapterProvider.get());
  }

  public static void injectItemsAdapter(MetricsListFragment instance,
      BaseAsyncDifferAdapter itemsAdapter) {
    // The field is assigned directly, so itemsAdapter must stay visible to this package. A null
    // adapter is stored without any check.
    instance.itemsAdapter = itemsAdapter;
  }
}
