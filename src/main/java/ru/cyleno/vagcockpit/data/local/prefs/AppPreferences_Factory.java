/*
 * Builds AppPreferences objects for Dagger from a SharedPreferences provider; get() resolves the
 * provider and passes the result to newInstance(), which calls the constructor directly.
 */
package ru.cyleno.vagcockpit.data.local.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppPreferences_Factory implements Factory<AppPreferences> {
  private final Provider<SharedPreferences> prefsProvider;

  public AppPreferences_Factory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AppPreferences get() {
    // The provider is asked again on every call, and every call returns a new AppPreferences.
    return newInstance(prefsProvider.get());
  }

  public static AppPreferences_Factory create(Provider<SharedPreferences> prefsProvider) {
    return new AppPreferences_Factory(prefsProvider);
  }

  public static AppPreferences newInstance(SharedPreferences prefs) {
    return new AppPreferences(prefs);
  }
}
