package com.vellalix.missionapp.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

/**
 * Supplies the @Named("operate") Scheduler from the module, calling it again on every get().
 */
public final class DataModule_ProvideOperateSchedulerFactory implements Factory<Scheduler> {
  /**
   * The module is asked again on every get(); whether the same Scheduler comes back depends on the
   * module.
   */
  private final DataModule module;

  public DataModule_ProvideOperateSchedulerFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // A null Scheduler throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOperateScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(DataModule module) {
    return new DataModule_ProvideOperateSchedulerFactory(module);
  }
}
