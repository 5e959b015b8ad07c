/*
 * Adapts MetricCustomizationViewModel_Factory to the Factory interface, so callers can build a
 * MetricCustomizationViewModel from a MetricCustomizationViewModelInfo they supply at run time.
 */
package ru.cyleno.vagcockpit.presentation.settings.metrics.single;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.models.ui.metric.customization.MetricCustomizationViewModelInfo;

public final class Factory_Impl implements Factory {
  private final MetricCustomizationViewModel_Factory delegateFactory;

  Factory_Impl(MetricCustomizationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MetricCustomizationViewModel create(MetricCustomizationViewModelInfo metricInfo) {
    // Each call builds a new view model, and the delegate resolves its service providers at this
    // point.
    return delegateFactory.get(metricInfo);
  }

  public static Provider<Factory> create(MetricCustomizationViewModel_Factory delegateFactory) {
    // The adapter is wrapped once in an InstanceFactory, so every get on the returned Provider
    // gives back this same adapter.
    return InstanceFactory.create(new Factory_Impl(delegateFactory));
  }
}
