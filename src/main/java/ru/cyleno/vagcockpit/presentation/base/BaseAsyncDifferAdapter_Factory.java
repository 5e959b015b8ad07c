/*
 * Supplies BaseAsyncDifferAdapter objects, which need no dependencies. A single shared factory
 * serves all callers, but each get() or newInstance() call builds a fresh adapter.
 */
package ru.cyleno.vagcockpit.presentation.base;

import dagger.internal.Factory;

public final class BaseAsyncDifferAdapter_Factory implements Factory<BaseAsyncDifferAdapter> {
  @Override
  public BaseAsyncDifferAdapter get() {
    return newInstance();
  }

  public static BaseAsyncDifferAdapter_Factory create() {
    // Always returns the same factory object, because the factory holds no state to vary.
    return InstanceHolder.INSTANCE;
  }

  public static BaseAsyncDifferAdapter newInstance() {
    return new BaseAsyncDifferAdapter();
  }

  /**
   * The JVM initializes this nested class once, on first access from create(). That creates the
   * shared factory lazily, with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final BaseAsyncDifferAdapter_Factory INSTANCE = new BaseAsyncDifferAdapter_Factory();
  }
}
