/*
 * Declares the hook the injection component uses to inject a SplashFragment.
 */
package ru.cyleno.vagcockpit.presentation.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
