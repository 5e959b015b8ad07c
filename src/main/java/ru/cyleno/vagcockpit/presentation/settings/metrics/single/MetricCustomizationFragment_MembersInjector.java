/*
 * Sets the assisted view-model factory on a MetricCustomizationFragment: injectMembers pulls a
 * Factory from the provider and hands it to the static injectAssistedFactory, which writes the
 * fragment's field.
 */
package ru.cyleno.vagcockpit.presentation.settings.metrics.single;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MetricCustomizationFragment_MembersInjector implements MembersInjector<MetricCustomizationFragment> {
  private final Provider<Factory> assistedFactoryProvider;

  public MetricCustomizationFragment_MembersInjector(Provider<Factory> assistedFactoryProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
  }

  public static MembersInjector<MetricCustomizationFragment> create(
      Provider<Factory> assistedFactoryProvider) {
    return new MetricCustomizationFragment_MembersInjector(assistedFactoryProvider);
  }

  @Override
  public void injectMembers(MetricCustomizationFragment instance) {
    injectAssistedFactory(instance, assistedFactoryProvider.get());
  }

  public static void injectAssistedFactory(MetricCustomizationFragment instance,
      Factory assistedFactory) {
    // The field is written directly, so assistedFactory must not be private in
    // MetricCustomizationFragment; a null factory is stored as is.
    instance.assistedFactory = assistedFactory;
  }
}
