/*
 * Declares the one hook through which a MenuFragment receives its injected members.
 */
package ru.cyleno.vagcockpit.presentation.menu;

public interface MenuFragment_GeneratedInjector {
  void injectMenuFragment(MenuFragment menuFragment);
}
