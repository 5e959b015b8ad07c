/*
 * Declares the one method through which a SelectStyleFragment instance receives its injected
 * dependencies.
 */
package ru.cyleno.vagcockpit.presentation.style;

public interface SelectStyleFragment_GeneratedInjector {
  void injectSelectStyleFragment(SelectStyleFragment selectStyleFragment);
}
