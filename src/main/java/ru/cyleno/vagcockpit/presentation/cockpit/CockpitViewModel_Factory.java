/*
 * Builds CockpitViewModel instances for the injection graph from eight providers. These cover
 * preferences, the router, the OBD service bridge, the page-loading and version-check use cases,
 * the notifier, analytics and the USB manager. get() resolves every provider and forwards the
 * results to newInstance(), which calls the constructor. Because get() resolves anew on each call,
 * each call yields a new view model. The view model map registered in CockpitViewModel_HiltModules
 * depends on this class being able to construct the view model.
 */
package ru.cyleno.vagcockpit.presentation.cockpit;

import android.hardware.usb.UsbManager;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.analytics.Analytics;
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences;
import ru.cyleno.vagcockpit.domain.ObdServiceBridge;
import ru.cyleno.vagcockpit.domain.usecase.CheckNewVersionUseCase;
import ru.cyleno.vagcockpit.domain.usecase.pages.LoadCockpitPagesUseCase;
import ru.cyleno.vagcockpit.utils.Notifier;

public final class CockpitViewModel_Factory implements Factory<CockpitViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ObdServiceBridge> obdServiceBridgeProvider;

  private final Provider<LoadCockpitPagesUseCase> loadCockpitPagesUseCaseProvider;

  private final Provider<Notifier> notifierProvider;

  private final Provider<CheckNewVersionUseCase> checkNewVersionUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UsbManager> usbManagerProvider;

  /**
   * Stores the providers without resolving them, so building the factory does not start the OBD
   * bridge, the USB manager or any other dependency.
   */
  public CockpitViewModel_Factory(Provider<AppPreferences> preferencesProvider,
      Provider<Router> routerProvider, Provider<ObdServiceBridge> obdServiceBridgeProvider,
      Provider<LoadCockpitPagesUseCase> loadCockpitPagesUseCaseProvider,
      Provider<Notifier> notifierProvider,
      Provider<CheckNewVersionUseCase> checkNewVersionUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider<UsbManager> usbManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.routerProvider = routerProvider;
    this.obdServiceBridgeProvider = obdServiceBridgeProvider;
    this.loadCockpitPagesUseCaseProvider = loadCockpitPagesUseCaseProvider;
    this.notifierProvider = notifierProvider;
    this.checkNewVersionUseCaseProvider = checkNewVersionUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.usbManagerProvider = usbManagerProvider;
  }

  @Override
  public CockpitViewModel get() {
    // Resolves the providers left to right in constructor order. A failure in a later provider
    // stops construction after the earlier ones were already obtained.
    return newInstance(preferencesProvider.get(), routerProvider.get(), obdServiceBridgeProvider.get(), loadCockpitPagesUseCaseProvider.get(), notifierProvider.get(), checkNewVersionUseCaseProvider.get(), analyticsProvider.get(), usbManagerProvider.get());
  }

  /**
   * Static entry point the injection component uses to make the factory. It takes the same eight
   * providers in the same order as the constructor.
   */
  public static CockpitViewModel_Factory create(Provider<AppPreferences> preferencesProvider,
      Provider<Router> routerProvider, Provider<ObdServiceBridge> obdServiceBridgeProvider,
      Provider<LoadCockpitPagesUseCase> loadCockpitPagesUseCaseProvider,
      Provider<Notifier> notifierProvider,
      Provider<CheckNewVersionUseCase> checkNewVersionUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider<UsbManager> usbManagerProvider) {
    return new CockpitViewModel_Factory(preferencesProvider, routerProvider, obdServiceBridgeProvider, loadCockpitPagesUseCaseProvider, notifierProvider, checkNewVersionUseCaseProvider, analyticsProvider, usbManagerProvider);
  }

  /**
   * Lets callers pass resolved dependencies directly. The parameter order must match the
   * CockpitViewModel constructor exactly, because several parameters are consumed positionally.
   */
  public static CockpitViewModel newInstance(AppPreferences preferences, Router router,
      ObdServiceBridge obdServiceBridge, LoadCockpitPagesUseCase loadCockpitPagesUseCase,
      Notifier notifier, CheckNewVersionUseCase checkNewVersionUseCase, Analytics analytics,
      UsbManager usbManager) {
    return new CockpitViewModel(preferences, router, obdServiceBridge, loadCockpitPagesUseCase, notifier, checkNewVersionUseCase, analytics, usbManager);
  }
}
