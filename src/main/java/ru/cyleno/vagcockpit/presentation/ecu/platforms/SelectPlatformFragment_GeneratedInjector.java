/*
 * Declares the hook through which a component injects a SelectPlatformFragment's members.
 */
package ru.cyleno.vagcockpit.presentation.ecu.platforms;

public interface SelectPlatformFragment_GeneratedInjector {
  void injectSelectPlatformFragment(SelectPlatformFragment selectPlatformFragment);
}
