/*
 * Builds EcuProtocolsDefinitionUseCase instances for the dependency injection graph from three
 * providers: the ECU repository, the cockpit manager and the app preferences. The graph either
 * keeps a factory made by create() and calls get(), or skips the providers and calls newInstance()
 * with ready-made dependencies. Both routes end in the same constructor call.
 */
package ru.cyleno.vagcockpit.domain.usecase.protocol;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences;
import ru.cyleno.vagcockpit.domain.canbus.CockpitManager;
import ru.cyleno.vagcockpit.domain.repository.EcuRepository;

public final class EcuProtocolsDefinitionUseCase_Factory implements Factory<EcuProtocolsDefinitionUseCase> {
  private final Provider<EcuRepository> ecuRepositoryProvider;

  private final Provider<CockpitManager> cockpitManagerProvider;

  private final Provider<AppPreferences> preferencesProvider;

  /**
   * Keeps the providers unresolved, so no repository, manager or preferences object is obtained
   * until get() runs.
   */
  public EcuProtocolsDefinitionUseCase_Factory(Provider<EcuRepository> ecuRepositoryProvider,
      Provider<CockpitManager> cockpitManagerProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.ecuRepositoryProvider = ecuRepositoryProvider;
    this.cockpitManagerProvider = cockpitManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public EcuProtocolsDefinitionUseCase get() {
    // Every call asks each provider again and constructs a new use case. Whether the three
    // dependencies are shared between use cases depends only on what the providers return.
    return newInstance(ecuRepositoryProvider.get(), cockpitManagerProvider.get(), preferencesProvider.get());
  }

  public static EcuProtocolsDefinitionUseCase_Factory create(
      Provider<EcuRepository> ecuRepositoryProvider,
      Provider<CockpitManager> cockpitManagerProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new EcuProtocolsDefinitionUseCase_Factory(ecuRepositoryProvider, cockpitManagerProvider, preferencesProvider);
  }

  /**
   * The arguments go to the constructor in the same order, repository then manager then
   * preferences. Reordering either list would hand the wrong dependency to a parameter only when
   * two types coincide, so the two lists must stay aligned.
   */
  public static EcuProtocolsDefinitionUseCase newInstance(EcuRepository ecuRepository,
      CockpitManager cockpitManager, AppPreferences preferences) {
    return new EcuProtocolsDefinitionUseCase(ecuRepository, cockpitManager, preferences);
  }
}
