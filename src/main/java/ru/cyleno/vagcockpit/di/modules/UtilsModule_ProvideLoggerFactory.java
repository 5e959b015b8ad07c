/*
 * Supplies a Logger from the stored UtilsModule with no other inputs. Each get call asks the
 * module again through provideLogger, and a null result causes NullPointerException.
 */
package ru.cyleno.vagcockpit.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.cyleno.core.utils.Logger;

public final class UtilsModule_ProvideLoggerFactory implements Factory<Logger> {
  private final UtilsModule module;

  public UtilsModule_ProvideLoggerFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public Logger get() {
    return provideLogger(module);
  }

  public static UtilsModule_ProvideLoggerFactory create(UtilsModule module) {
    return new UtilsModule_ProvideLoggerFactory(module);
  }

  public static Logger provideLogger(UtilsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogger());
  }
}
