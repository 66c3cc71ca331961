/*
 * Exposes the OkHttp Cache from RepositoryModule.provideOkHttpCache$MissionApp_Data_release. It
 * has no dependencies and null-checks the result.
 */
package com.vellalix.missionapp.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Cache;

public final class RepositoryModule_ProvideOkHttpCache$MissionApp_Data_releaseFactory implements Factory<Cache> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideOkHttpCache$MissionApp_Data_releaseFactory(
      RepositoryModule module) {
    this.module = module;
  }

  @Override
  public Cache get() {
    // Nothing is kept here, so each get() calls the module method again. A null return throws a
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideOkHttpCache$MissionApp_Data_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(RepositoryModule module) {
    return new RepositoryModule_ProvideOkHttpCache$MissionApp_Data_releaseFactory(module);
  }
}
