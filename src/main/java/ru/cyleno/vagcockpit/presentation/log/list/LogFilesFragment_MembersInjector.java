/*
 * Fills the itemsAdapter field of an already constructed LogFilesFragment. injectMembers takes an
 * adapter from the stored provider and hands it to the static injectItemsAdapter, which writes the
 * field directly.
 */
package ru.cyleno.vagcockpit.presentation.log.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.presentation.base.BaseAsyncDifferAdapter;

public final class LogFilesFragment_MembersInjector implements MembersInjector<LogFilesFragment> {
  private final Provider<BaseAsyncDifferAdapter> itemsAdapterProvider;

  public LogFilesFragment_MembersInjector(Provider<BaseAsyncDifferAdapter> itemsAdapterProvider) {
    this.itemsAdapterProvider = itemsAdapterProvider;
  }

  public static MembersInjector<LogFilesFragment> create(
      Provider<BaseAsyncDifferAdapter> itemsAdapterProvider) {
    return new LogFilesFragment_MembersInjector(itemsAdapterProvider);
  }

  @Override
  public void injectMembers(LogFilesFragment instance) {
    // Performs a fresh provider lookup on each injection. Whether fragments share one adapter
    // depends on the provider's scope.
    injectItemsAdapter(instance, itemsAdapterProvider.get());
  }

  public static void injectItemsAdapter(LogFilesFragment instance,
      BaseAsyncDifferAdapter itemsAdapter) {
    // Direct field assignment from another class means itemsAdapter cannot be private, and it
    // stays unset until injection runs.
    instance.itemsAdapter = itemsAdapter;
  }
}
