/*
 * Component hook that injects dependencies into a given SettingsFragment instance.
 */
package ru.cyleno.vagcockpit.presentation.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
