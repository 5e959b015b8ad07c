/*
 * Declares a single entry point that accepts a BluetoothDevicesFragment for member injection.
 */
package ru.cyleno.vagcockpit.presentation.connection.bluetooth.devices;

public interface BluetoothDevicesFragment_GeneratedInjector {
  void injectBluetoothDevicesFragment(BluetoothDevicesFragment bluetoothDevicesFragment);
}
