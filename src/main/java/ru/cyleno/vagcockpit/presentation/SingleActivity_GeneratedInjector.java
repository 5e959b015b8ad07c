/*
 * Entry point through which the injection component fills the injectable fields of a
 * SingleActivity.
 */
package ru.cyleno.vagcockpit.presentation;

public interface SingleActivity_GeneratedInjector {
  void injectSingleActivity(SingleActivity singleActivity);
}
