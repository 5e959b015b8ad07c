package ru.cyleno.vagcockpit.presentation.menu;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.cyleno.vagcockpit.models.cockpit.CockpitPage;

/**
 * Assisted factory to inject dependencies into the ViewModel.
 */
public final class MenuViewModel_Factory_Impl implements MenuViewModel.Factory {
  private final MenuViewModel_Factory delegateFactory;

  MenuViewModel_Factory_Impl(MenuViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MenuViewModel createViewModel(CockpitPage page) {
    // Only page comes from the caller. Every other dependency is drawn from the delegate's
    // providers on each call.
    return delegateFactory.get(page);
  }

  /**
   * Creates a delegate factory without scoping for Dagger.
   */
  public static Provider<MenuViewModel.Factory> create(MenuViewModel_Factory delegateFactory) {
    // Wraps a single Impl, so every get() on the returned Provider yields the same factory object.
    return InstanceFactory.create(new MenuViewModel_Factory_Impl(delegateFactory));
  }
}
