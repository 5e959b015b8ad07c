/*
 * Dagger factory for the create-metric KeyModule string. get and the static provide return
 * KeyModule.provide after checkNotNullFromProvides, and create returns one shared instance.
 */
package ru.cyleno.vagcockpit.presentation.settings.metrics.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateMetricViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateMetricViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreateMetricViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built lazily by class loading on the first create call. The factory holds no state, so one
     * instance serves all callers.
     */
    private static final CreateMetricViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateMetricViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
