/*
 * Builds FileLogWriter objects for Dagger from a Context provider and an AppPreferences provider.
 * get() fetches both values on each call and forwards them to newInstance, which calls the
 * constructor. create() only wraps the providers and fetches nothing until get() runs.
 */
package ru.cyleno.vagcockpit.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences;

public final class FileLogWriter_Factory implements Factory<FileLogWriter> {
  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public FileLogWriter_Factory(Provider<Context> contextProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FileLogWriter get() {
    // Context is fetched before preferences, in the constructor's parameter order, and each call
    // returns a new writer.
    return newInstance(contextProvider.get(), preferencesProvider.get());
  }

  public static FileLogWriter_Factory create(Provider<Context> contextProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new FileLogWriter_Factory(contextProvider, preferencesProvider);
  }

  public static FileLogWriter newInstance(Context context, AppPreferences preferences) {
    return new FileLogWriter(context, preferences);
  }
}
