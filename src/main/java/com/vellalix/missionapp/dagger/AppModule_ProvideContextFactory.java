package com.vellalix.missionapp.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Context held by AppModule; each get() returns that same instance.
 */
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  /**
   * The module is held and asked for the Context on every get(); nothing is stored here.
   */
  private final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // A null Context throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }
}
