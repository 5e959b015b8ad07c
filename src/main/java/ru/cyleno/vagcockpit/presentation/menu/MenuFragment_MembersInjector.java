/*
 * Fills a MenuFragment's adapter and view-model factory fields from two providers. injectMembers
 * pulls one value from each provider and hands it to the static setters. The setters write the
 * fragment's fields directly, so those fields cannot be private and must be reachable from this
 * package.
 */
package ru.cyleno.vagcockpit.presentation.menu;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.presentation.base.BaseAsyncDifferAdapter;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  private final Provider<BaseAsyncDifferAdapter> menuAdapterProvider;

  private final Provider<MenuViewModel.Factory> viewModelFactoryProvider;

  public MenuFragment_MembersInjector(Provider<BaseAsyncDifferAdapter> menuAdapterProvider,
      Provider<MenuViewModel.Factory> viewModelFactoryProvider) {
    this.menuAdapterProvider = menuAdapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MenuFragment> create(
      Provider<BaseAsyncDifferAdapter> menuAdapterProvider,
      Provider<MenuViewModel.Factory> viewModelFactoryProvider) {
    return new MenuFragment_MembersInjector(menuAdapterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    // Both providers are asked again on every call, so each fragment gets whatever instance each
    // provider yields at that moment. The adapter is set before the factory.
    injectMenuAdapter(instance, menuAdapterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectMenuAdapter(MenuFragment instance, BaseAsyncDifferAdapter menuAdapter) {
    instance.menuAdapter = menuAdapter;
  }

  public static void injectViewModelFactory(MenuFragment instance,
      MenuViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
