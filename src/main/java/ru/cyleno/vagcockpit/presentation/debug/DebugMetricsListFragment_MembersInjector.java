/*
 * Fills the two injected fields of a DebugMetricsListFragment from providers kept since
 * construction. injectMembers takes one value from each provider and hands it to a static setter
 * that assigns the fragment's field directly, so those fields must be reachable from this package.
 * The setters can also be called on their own with values already in hand.
 */
package ru.cyleno.vagcockpit.presentation.debug;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.domain.ObdServiceBridge;
import ru.cyleno.vagcockpit.presentation.base.BaseAsyncDifferAdapter;

public final class DebugMetricsListFragment_MembersInjector implements MembersInjector<DebugMetricsListFragment> {
  private final Provider<ObdServiceBridge> obdServiceBridgeProvider;

  private final Provider<BaseAsyncDifferAdapter> itemsAdapterProvider;

  public DebugMetricsListFragment_MembersInjector(
      Provider<ObdServiceBridge> obdServiceBridgeProvider,
      Provider<BaseAsyncDifferAdapter> itemsAdapterProvider) {
    this.obdServiceBridgeProvider = obdServiceBridgeProvider;
    this.itemsAdapterProvider = itemsAdapterProvider;
  }

  public static MembersInjector<DebugMetricsListFragment> create(
      Provider<ObdServiceBridge> obdServiceBridgeProvider,
      Provider<BaseAsyncDifferAdapter> itemsAdapterProvider) {
    return new DebugMetricsListFragment_MembersInjector(obdServiceBridgeProvider, itemsAdapterProvider);
  }

  @Override
  public void injectMembers(DebugMetricsListFragment instance) {
    // The bridge provider is asked before the adapter provider. Every injectMembers call asks both
    // providers again, so injecting the same fragment twice overwrites both fields with whatever
    // the providers return then.
    injectObdServiceBridge(instance, obdServiceBridgeProvider.get());
    injectItemsAdapter(instance, itemsAdapterProvider.get());
  }

  public static void injectObdServiceBridge(DebugMetricsListFragment instance,
      ObdServiceBridge obdServiceBridge) {
    instance.obdServiceBridge = obdServiceBridge;
  }

  public static void injectItemsAdapter(DebugMetricsListFragment instance,
      BaseAsyncDifferAdapter itemsAdapter) {
    instance.itemsAdapter = itemsAdapter;
  }
}
