/*
 * Fills a SettingsFragment's adapter field from a provider: injectMembers fetches one adapter from
 * the provider and hands it to the static injectItemsAdapter, which writes the field directly.
 */
package ru.cyleno.vagcockpit.presentation.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.presentation.base.BaseAsyncDifferAdapter;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<BaseAsyncDifferAdapter> itemsAdapterProvider;

  public SettingsFragment_MembersInjector(Provider<BaseAsyncDifferAdapter> itemsAdapterProvider) {
    this.itemsAdapterProvider = itemsAdapterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<BaseAsyncDifferAdapter> itemsAdapterProvider) {
    return new SettingsFragment_MembersInjector(itemsAdapterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Calls get on every injection, so the provider's own scope decides whether fragments share an
    // adapter or each gets a new one.
    injectItemsAdapter(instance, itemsAdapterProvider.get());
  }

  public static void injectItemsAdapter(SettingsFragment instance,
      BaseAsyncDifferAdapter itemsAdapter) {
    instance.itemsAdapter = itemsAdapter;
  }
}
