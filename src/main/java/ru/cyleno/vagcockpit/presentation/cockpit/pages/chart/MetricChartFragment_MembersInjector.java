/*
 * Fills the router and analytics fields of an existing MetricChartFragment from two providers.
 * injectMembers takes one value from each provider and assigns the router first, then analytics.
 * Each static inject method writes a single field and can also be called on its own with an
 * already resolved value.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.chart;

import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.analytics.Analytics;

public final class MetricChartFragment_MembersInjector implements MembersInjector<MetricChartFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<Analytics> analyticsProvider;

  public MetricChartFragment_MembersInjector(Provider<Router> routerProvider,
      Provider<Analytics> analyticsProvider) {
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<MetricChartFragment> create(Provider<Router> routerProvider,
      Provider<Analytics> analyticsProvider) {
    return new MetricChartFragment_MembersInjector(routerProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(MetricChartFragment instance) {
    injectRouter(instance, routerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Direct field assignment requires the fragment's router field to be visible within this
   * package.
   */
  public static void injectRouter(MetricChartFragment instance, Router router) {
    instance.router = router;
  }

  /**
   * Like injectRouter, this overwrites any value already in the field.
   */
  public static void injectAnalytics(MetricChartFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
