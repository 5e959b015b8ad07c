/*
 * Builds SendFileViewModel instances for Dagger from providers of the router, the notifier, the
 * remote VagmcService and app preferences. The providers are stored at construction. get resolves
 * them in constructor order and passes them to newInstance.
 */
package ru.cyleno.vagcockpit.presentation.log.send;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences;
import ru.cyleno.vagcockpit.data.remote.VagmcService;
import ru.cyleno.vagcockpit.utils.Notifier;

public final class SendFileViewModel_Factory implements Factory<SendFileViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<Notifier> notifierProvider;

  private final Provider<VagmcService> vagmcServiceProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public SendFileViewModel_Factory(Provider<Router> routerProvider,
      Provider<Notifier> notifierProvider, Provider<VagmcService> vagmcServiceProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.routerProvider = routerProvider;
    this.notifierProvider = notifierProvider;
    this.vagmcServiceProvider = vagmcServiceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SendFileViewModel get() {
    // Each call builds a new view model and asks all four providers again. Sharing of the service
    // or preferences across view models comes from provider scoping.
    return newInstance(routerProvider.get(), notifierProvider.get(), vagmcServiceProvider.get(), preferencesProvider.get());
  }

  public static SendFileViewModel_Factory create(Provider<Router> routerProvider,
      Provider<Notifier> notifierProvider, Provider<VagmcService> vagmcServiceProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new SendFileViewModel_Factory(routerProvider, notifierProvider, vagmcServiceProvider, preferencesProvider);
  }

  /**
   * Static entry for callers holding the dependencies already. Its parameter order must follow the
   * SendFileViewModel constructor.
   */
  public static SendFileViewModel newInstance(Router router, Notifier notifier,
      VagmcService vagmcService, AppPreferences preferences) {
    return new SendFileViewModel(router, notifier, vagmcService, preferences);
  }
}
