/*
 * Supplies BluetoothStateBroadcastReceiver objects to the Dagger graph. create returns one shared
 * factory, built lazily through InstanceHolder, and each get call builds a new receiver through
 * newInstance, because the receiver's constructor takes no dependencies.
 */
package ru.cyleno.vagcockpit.broadcast;

import dagger.internal.Factory;

public final class BluetoothStateBroadcastReceiver_Factory implements Factory<BluetoothStateBroadcastReceiver> {
  @Override
  public BluetoothStateBroadcastReceiver get() {
    return newInstance();
  }

  public static BluetoothStateBroadcastReceiver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BluetoothStateBroadcastReceiver newInstance() {
    return new BluetoothStateBroadcastReceiver();
  }

  private static final class InstanceHolder {
    private static final BluetoothStateBroadcastReceiver_Factory INSTANCE = new BluetoothStateBroadcastReceiver_Factory();
  }
}
