/*
 * Supplies Analytics from the AnalyticsModule singleton, and this factory takes no inputs. One
 * shared factory instance is created lazily through the holder class, and every create call
 * returns it. If the module returns null, checkNotNullFromProvides throws.
 */
package ru.cyleno.vagcockpit.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.cyleno.vagcockpit.analytics.Analytics;

public final class AnalyticsModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  @Override
  public Analytics get() {
    return provideAnalytics();
  }

  public static AnalyticsModule_ProvideAnalyticsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Analytics provideAnalytics() {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAnalytics());
  }

  private static final class InstanceHolder {
    private static final AnalyticsModule_ProvideAnalyticsFactory INSTANCE = new AnalyticsModule_ProvideAnalyticsFactory();
  }
}
