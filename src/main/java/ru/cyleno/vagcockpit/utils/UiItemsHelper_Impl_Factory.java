/*
 * Builds UiItemsHelper.Impl objects for Dagger with no dependencies. The factory itself holds no
 * state and is shared, but each get() still creates a new Impl.
 */
package ru.cyleno.vagcockpit.utils;

import dagger.internal.Factory;

public final class UiItemsHelper_Impl_Factory implements Factory<UiItemsHelper.Impl> {
  @Override
  public UiItemsHelper.Impl get() {
    return newInstance();
  }

  public static UiItemsHelper_Impl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UiItemsHelper.Impl newInstance() {
    return new UiItemsHelper.Impl();
  }

  /**
   * The holder builds the shared factory only on the first create() call.
   */
  private static final class InstanceHolder {
    private static final UiItemsHelper_Impl_Factory INSTANCE = new UiItemsHelper_Impl_Factory();
  }
}
