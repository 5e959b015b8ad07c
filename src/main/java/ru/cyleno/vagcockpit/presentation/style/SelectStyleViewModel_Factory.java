/*
 * Builds SelectStyleViewModel objects for Dagger. Each get() call pulls an AppPreferences and an
 * Analytics from the two held providers and passes them to newInstance, which calls the
 * constructor directly.
 */
package ru.cyleno.vagcockpit.presentation.style;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.analytics.Analytics;
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences;

public final class SelectStyleViewModel_Factory implements Factory<SelectStyleViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Analytics> analyticsProvider;

  public SelectStyleViewModel_Factory(Provider<AppPreferences> preferencesProvider,
      Provider<Analytics> analyticsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SelectStyleViewModel get() {
    // Preferences are fetched before analytics, in the constructor's parameter order, and a new
    // view model is built on every call.
    return newInstance(preferencesProvider.get(), analyticsProvider.get());
  }

  public static SelectStyleViewModel_Factory create(
      Provider<AppPreferences> preferencesProvider, Provider<Analytics> analyticsProvider) {
    return new SelectStyleViewModel_Factory(preferencesProvider, analyticsProvider);
  }

  /**
   * This static path skips the providers for callers that already hold both dependencies.
   */
  public static SelectStyleViewModel newInstance(AppPreferences preferences, Analytics analytics) {
    return new SelectStyleViewModel(preferences, analytics);
  }
}
