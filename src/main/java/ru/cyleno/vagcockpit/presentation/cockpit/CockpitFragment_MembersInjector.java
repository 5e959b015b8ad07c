/*
 * Fills the analytics and USB manager fields of an already constructed CockpitFragment.
 * injectMembers() resolves both providers and passes each value to a static setter that assigns
 * the field directly. Those fields must therefore be non-private, and they stay unset until
 * injection.
 */
package ru.cyleno.vagcockpit.presentation.cockpit;

import android.hardware.usb.UsbManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.analytics.Analytics;

public final class CockpitFragment_MembersInjector implements MembersInjector<CockpitFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UsbManager> usbManagerProvider;

  public CockpitFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<UsbManager> usbManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.usbManagerProvider = usbManagerProvider;
  }

  public static MembersInjector<CockpitFragment> create(Provider<Analytics> analyticsProvider,
      Provider<UsbManager> usbManagerProvider) {
    return new CockpitFragment_MembersInjector(analyticsProvider, usbManagerProvider);
  }

  @Override
  public void injectMembers(CockpitFragment instance) {
    // Analytics is resolved and assigned before the USB manager. If the second provider throws,
    // analytics is already set.
    injectAnalytics(instance, analyticsProvider.get());
    injectUsbManager(instance, usbManagerProvider.get());
  }

  public static void injectAnalytics(CockpitFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Receives the platform's USB manager from the graph instead of having the fragment look it up
   * itself.
   */
  public static void injectUsbManager(CockpitFragment instance, UsbManager usbManager) {
    instance.usbManager = usbManager;
  }
}
