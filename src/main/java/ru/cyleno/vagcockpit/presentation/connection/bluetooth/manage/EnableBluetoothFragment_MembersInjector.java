/*
 * Fills an EnableBluetoothFragment's three dependency fields (its BluetoothManager,
 * PermissionsManager and BluetoothStateBroadcastReceiver) from providers held since construction.
 * injectMembers pulls one value from each provider and hands it to a static setter that writes the
 * matching field directly, so the fragment must already exist before injection runs. The static
 * setters can also be called on their own with values the caller already holds.
 */
package ru.cyleno.vagcockpit.presentation.connection.bluetooth.manage;

import android.bluetooth.BluetoothManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.broadcast.BluetoothStateBroadcastReceiver;
import ru.cyleno.vagcockpit.domain.permissions.PermissionsManager;

public final class EnableBluetoothFragment_MembersInjector implements MembersInjector<EnableBluetoothFragment> {
  private final Provider<BluetoothManager> bluetoothManagerProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<BluetoothStateBroadcastReceiver> bluetoothStateBroadcastReceiverProvider;

  public EnableBluetoothFragment_MembersInjector(Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<BluetoothStateBroadcastReceiver> bluetoothStateBroadcastReceiverProvider) {
    this.bluetoothManagerProvider = bluetoothManagerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.bluetoothStateBroadcastReceiverProvider = bluetoothStateBroadcastReceiverProvider;
  }

  /**
   * Does the same as the constructor but returns the injector typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<EnableBluetoothFragment> create(
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<BluetoothStateBroadcastReceiver> bluetoothStateBroadcastReceiverProvider) {
    return new EnableBluetoothFragment_MembersInjector(bluetoothManagerProvider, permissionsManagerProvider, bluetoothStateBroadcastReceiverProvider);
  }

  @Override
  public void injectMembers(EnableBluetoothFragment instance) {
    // Each provider is asked once per call, in the order manager, permissions, receiver; if one
    // throws, the fields after it stay unset.
    injectBluetoothManager(instance, bluetoothManagerProvider.get());
    injectPermissionsManager(instance, permissionsManagerProvider.get());
    injectBluetoothStateBroadcastReceiver(instance, bluetoothStateBroadcastReceiverProvider.get());
  }

  public static void injectBluetoothManager(EnableBluetoothFragment instance,
      BluetoothManager bluetoothManager) {
    // Writing the field directly requires the fragment's fields to be non-private and this class
    // to stay in the fragment's package.
    instance.bluetoothManager = bluetoothManager;
  }

  public static void injectPermissionsManager(EnableBluetoothFragment instance,
      PermissionsManager permissionsManager) {
    instance.permissionsManager = permissionsManager;
  }

  public static void injectBluetoothStateBroadcastReceiver(EnableBluetoothFragment instance,
      BluetoothStateBroadcastReceiver bluetoothStateBroadcastReceiver) {
    instance.bluetoothStateBroadcastReceiver = bluetoothStateBroadcastReceiver;
  }
}
