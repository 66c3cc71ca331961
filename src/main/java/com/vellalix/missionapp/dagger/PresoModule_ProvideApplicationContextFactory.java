package com.vellalix.missionapp.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the application Context from the module's PresoContext, read again on every get().
 */
public final class PresoModule_ProvideApplicationContextFactory implements Factory<Context> {
  /**
   * Each get() reads the module's PresoContext again, so a changed Context there is what callers
   * receive.
   */
  private final PresoModule module;

  public PresoModule_ProvideApplicationContextFactory(PresoModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // A null Context throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(PresoModule module) {
    return new PresoModule_ProvideApplicationContextFactory(module);
  }
}
