/*
 * Supplies the OtherPageViewModel key string to Dagger as a Factory of String. create always
 * returns the single instance held in InstanceHolder, which the JVM initialises on first access.
 * Both get and provide call KeyModule.provide and pass the value through checkNotNullFromProvides,
 * which throws if it is null.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.other;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OtherPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OtherPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OtherPageViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OtherPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OtherPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
