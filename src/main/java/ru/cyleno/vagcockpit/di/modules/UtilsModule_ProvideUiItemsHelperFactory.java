/*
 * Exposes a UiItemsHelper built by the stored UtilsModule from a provided UiItemsHelper.Impl. get
 * resolves the Impl on each call and passes it to the static provideUiItemsHelper.
 */
package ru.cyleno.vagcockpit.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.utils.UiItemsHelper;

public final class UtilsModule_ProvideUiItemsHelperFactory implements Factory<UiItemsHelper> {
  private final UtilsModule module;

  private final Provider<UiItemsHelper.Impl> implProvider;

  public UtilsModule_ProvideUiItemsHelperFactory(UtilsModule module,
      Provider<UiItemsHelper.Impl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public UiItemsHelper get() {
    return provideUiItemsHelper(module, implProvider.get());
  }

  public static UtilsModule_ProvideUiItemsHelperFactory create(UtilsModule module,
      Provider<UiItemsHelper.Impl> implProvider) {
    return new UtilsModule_ProvideUiItemsHelperFactory(module, implProvider);
  }

  /**
   * The module takes the concrete Impl and returns a UiItemsHelper; that result is checked and
   * must not be null.
   */
  public static UiItemsHelper provideUiItemsHelper(UtilsModule instance, UiItemsHelper.Impl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideUiItemsHelper(impl));
  }
}
