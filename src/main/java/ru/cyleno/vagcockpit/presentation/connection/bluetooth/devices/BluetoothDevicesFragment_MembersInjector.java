/*
 * Fills BluetoothDevicesFragment's itemsAdapter and analytics fields as Dagger's MembersInjector.
 * The injector keeps one Provider per field. Each injectMembers call invokes each provider once,
 * the adapter first and then analytics, and hands the values to the public static setters. Those
 * setters write the fields directly and can be called alone when the values are already at hand.
 */
package ru.cyleno.vagcockpit.presentation.connection.bluetooth.devices;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.analytics.Analytics;
import ru.cyleno.vagcockpit.presentation.base.BaseAsyncDifferAdapter;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BluetoothDevicesFragment_MembersInjector implements MembersInjector<BluetoothDevicesFragment> {
  private final Provider<BaseAsyncDifferAdapter> itemsAdapterProvider;

  private final Provider<Analytics> analyticsProvider;

  public BluetoothDevicesFragment_MembersInjector(
      Provider<BaseAsyncDifferAdapter> itemsAdapterProvider, Provider<Analytics> analyticsProvider) {
    this.itemsAdapterProvider = itemsAdapterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BluetoothDevicesFragment> create(
      Provider<BaseAsyncDifferAdapter> itemsAdapterProvider, Provider<Analytics> analyticsProvider) {
    return new BluetoothDevicesFragment_MembersInjector(itemsAdapterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(BluetoothDevicesFragment instance) {
    injectItemsAdapter(instance, itemsAdapterProvider.get());
    // Each setter writes only its own field and reads nothing from the fragment.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectItemsAdapter(BluetoothDevicesFragment instance,
      BaseAsyncDifferAdapter itemsAdapter) {
    instance.itemsAdapter = itemsAdapter;
  }

  public static void injectAnalytics(BluetoothDevicesFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
