/*
 * Declares the single method that injects an EnableBluetoothFragment's dependencies.
 */
package ru.cyleno.vagcockpit.presentation.connection.bluetooth.manage;

public interface EnableBluetoothFragment_GeneratedInjector {
  void injectEnableBluetoothFragment(EnableBluetoothFragment enableBluetoothFragment);
}
