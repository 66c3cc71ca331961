/*
 * Exposes the Gson instance from RepositoryModule.provideGson$MissionApp_Data_release to the graph
 * and needs no inputs of its own.
 */
package com.vellalix.missionapp.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideGson$MissionApp_Data_releaseFactory implements Factory<Gson> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideGson$MissionApp_Data_releaseFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Each call reaches the module method again. A null result makes checkNotNull throw instead of
    // returning.
    return Preconditions.checkNotNull(
        module.provideGson$MissionApp_Data_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(RepositoryModule module) {
    return new RepositoryModule_ProvideGson$MissionApp_Data_releaseFactory(module);
  }
}
