/*
 * Declares a single entry point that accepts an OtherPageFragment for injection.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.other;

public interface OtherPageFragment_GeneratedInjector {
  void injectOtherPageFragment(OtherPageFragment otherPageFragment);
}
