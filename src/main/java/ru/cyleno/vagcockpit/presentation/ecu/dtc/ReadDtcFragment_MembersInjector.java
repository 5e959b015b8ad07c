/*
 * Fills a ReadDtcFragment's router and analytics fields from two providers held since
 * construction. injectMembers resolves each provider once per call and passes the value to a
 * static setter that writes the field directly. The static setters also work with values already
 * in hand.
 */
package ru.cyleno.vagcockpit.presentation.ecu.dtc;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.analytics.Analytics;

public final class ReadDtcFragment_MembersInjector implements MembersInjector<ReadDtcFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<Analytics> analyticsProvider;

  public ReadDtcFragment_MembersInjector(Provider<Router> routerProvider,
      Provider<Analytics> analyticsProvider) {
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ReadDtcFragment> create(Provider<Router> routerProvider,
      Provider<Analytics> analyticsProvider) {
    return new ReadDtcFragment_MembersInjector(routerProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ReadDtcFragment instance) {
    // The router is resolved and set first, then analytics. A repeated call overwrites both fields
    // with fresh provider results.
    injectRouter(instance, routerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectRouter(ReadDtcFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectAnalytics(ReadDtcFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
