/*
 * Fills six fields of an already created SingleActivity: the Cicerone navigation holder, app
 * launcher, notifier, permissions manager, preferences and analytics. injectMembers() resolves
 * each provider and hands the value to one static setter per field. The static setters can also be
 * called alone to set a single field. The activity's constructor has already run when this
 * happens, so the fields stay unset until injection.
 */
package ru.cyleno.vagcockpit.presentation;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.analytics.Analytics;
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences;
import ru.cyleno.vagcockpit.domain.permissions.PermissionsManager;
import ru.cyleno.vagcockpit.navigation.AppLauncher;
import ru.cyleno.vagcockpit.utils.Notifier;

public final class SingleActivity_MembersInjector implements MembersInjector<SingleActivity> {
  private final Provider<Cicerone<Router>> ciceroneProvider;

  private final Provider<AppLauncher> appLauncherProvider;

  private final Provider<Notifier> notifierProvider;

  private final Provider<PermissionsManager> permissionManagerProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Holds one provider per injected field. No dependency is resolved here; resolution waits until
   * injectMembers().
   */
  public SingleActivity_MembersInjector(Provider<Cicerone<Router>> ciceroneProvider,
      Provider<AppLauncher> appLauncherProvider, Provider<Notifier> notifierProvider,
      Provider<PermissionsManager> permissionManagerProvider,
      Provider<AppPreferences> preferencesProvider, Provider<Analytics> analyticsProvider) {
    this.ciceroneProvider = ciceroneProvider;
    this.appLauncherProvider = appLauncherProvider;
    this.notifierProvider = notifierProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SingleActivity> create(Provider<Cicerone<Router>> ciceroneProvider,
      Provider<AppLauncher> appLauncherProvider, Provider<Notifier> notifierProvider,
      Provider<PermissionsManager> permissionManagerProvider,
      Provider<AppPreferences> preferencesProvider, Provider<Analytics> analyticsProvider) {
    return new SingleActivity_MembersInjector(ciceroneProvider, appLauncherProvider, notifierProvider, permissionManagerProvider, preferencesProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(SingleActivity instance) {
    injectCicerone(instance, ciceroneProvider.get());
    injectAppLauncher(instance, appLauncherProvider.get());
    injectNotifier(instance, notifierProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes straight into the activity's field. The field therefore cannot be private in
   * SingleActivity, and renaming it requires changing this assignment too.
   */
  public static void injectCicerone(SingleActivity instance, Cicerone<Router> cicerone) {
    instance.cicerone = cicerone;
  }

  public static void injectAppLauncher(SingleActivity instance, AppLauncher appLauncher) {
    instance.appLauncher = appLauncher;
  }

  public static void injectNotifier(SingleActivity instance, Notifier notifier) {
    instance.notifier = notifier;
  }

  public static void injectPermissionManager(SingleActivity instance,
      PermissionsManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectPreferences(SingleActivity instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectAnalytics(SingleActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
