/*
 * Declares the one method through which an ObdService instance receives its injected fields.
 */
package ru.cyleno.vagcockpit.service;

public interface ObdService_GeneratedInjector {
  void injectObdService(ObdService obdService);
}
