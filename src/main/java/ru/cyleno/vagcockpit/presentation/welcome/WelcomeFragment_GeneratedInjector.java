/*
 * Declares the one method through which a WelcomeFragment instance receives its injected
 * dependencies.
 */
package ru.cyleno.vagcockpit.presentation.welcome;

public interface WelcomeFragment_GeneratedInjector {
  void injectWelcomeFragment(WelcomeFragment welcomeFragment);
}
