/*
 * Declares the single method that injects a WiFiAdapterSettingsFragment's dependencies.
 */
package ru.cyleno.vagcockpit.presentation.connection.wifi;

public interface WiFiAdapterSettingsFragment_GeneratedInjector {
  void injectWiFiAdapterSettingsFragment(WiFiAdapterSettingsFragment wiFiAdapterSettingsFragment);
}
