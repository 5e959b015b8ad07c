/*
 * Fills ObdService's bridge, cockpitManager and workerThread fields after the service object
 * already exists, instead of passing them through a constructor. injectMembers takes each
 * dependency from its provider and hands it to a static inject method that writes the field
 * directly. Because this class writes instance.bridge and the other fields from outside
 * ObdService, those fields cannot be private in ObdService.
 */
package ru.cyleno.vagcockpit.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.domain.ObdServiceBridge;
import ru.cyleno.vagcockpit.domain.WorkerThread;
import ru.cyleno.vagcockpit.domain.canbus.CockpitManager;

public final class ObdService_MembersInjector implements MembersInjector<ObdService> {
  private final Provider<ObdServiceBridge> bridgeProvider;

  private final Provider<CockpitManager> cockpitManagerProvider;

  private final Provider<WorkerThread> workerThreadProvider;

  public ObdService_MembersInjector(Provider<ObdServiceBridge> bridgeProvider,
      Provider<CockpitManager> cockpitManagerProvider,
      Provider<WorkerThread> workerThreadProvider) {
    this.bridgeProvider = bridgeProvider;
    this.cockpitManagerProvider = cockpitManagerProvider;
    this.workerThreadProvider = workerThreadProvider;
  }

  /**
   * The return type is the MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<ObdService> create(Provider<ObdServiceBridge> bridgeProvider,
      Provider<CockpitManager> cockpitManagerProvider,
      Provider<WorkerThread> workerThreadProvider) {
    return new ObdService_MembersInjector(bridgeProvider, cockpitManagerProvider, workerThreadProvider);
  }

  @Override
  public void injectMembers(ObdService instance) {
    // The fields are set in a fixed order: bridge, then cockpit manager, then worker thread. Each
    // provider is asked anew on every injection, so whether instances are shared depends on how
    // each provider is bound.
    injectBridge(instance, bridgeProvider.get());
    injectCockpitManager(instance, cockpitManagerProvider.get());
    injectWorkerThread(instance, workerThreadProvider.get());
  }

  /**
   * Each static setter assigns one field without needing an injector instance, and a later call
   * overwrites the earlier value.
   */
  public static void injectBridge(ObdService instance, ObdServiceBridge bridge) {
    instance.bridge = bridge;
  }

  public static void injectCockpitManager(ObdService instance, CockpitManager cockpitManager) {
    instance.cockpitManager = cockpitManager;
  }

  public static void injectWorkerThread(ObdService instance, WorkerThread workerThread) {
    instance.workerThread = workerThread;
  }
}
