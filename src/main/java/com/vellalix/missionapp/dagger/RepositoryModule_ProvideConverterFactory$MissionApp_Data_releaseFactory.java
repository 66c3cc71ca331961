/*
 * Hands out the JSONConverterFactory made by
 * RepositoryModule.provideConverterFactory$MissionApp_Data_release. It takes no dependencies and
 * refuses a null result.
 */
package com.vellalix.missionapp.dagger;

import com.gustavofao.jsonapi.Retrofit.JSONConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideConverterFactory$MissionApp_Data_releaseFactory implements Factory<JSONConverterFactory> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideConverterFactory$MissionApp_Data_releaseFactory(
      RepositoryModule module) {
    this.module = module;
  }

  @Override
  public JSONConverterFactory get() {
    // No instance is kept, so every get() asks the module again. A null return causes a
    // NullPointerException with the message below, so a null is never injected.
    return Preconditions.checkNotNull(
        module.provideConverterFactory$MissionApp_Data_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JSONConverterFactory> create(RepositoryModule module) {
    return new RepositoryModule_ProvideConverterFactory$MissionApp_Data_releaseFactory(module);
  }
}
