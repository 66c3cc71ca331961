/*
 * Exposes the SharedPreferencesRepository from RepositoryModule.providesSharedPrefsRepository,
 * which takes no arguments, and null-checks the result.
 */
package com.vellalix.missionapp.dagger;

import com.vellalix.missionapp.data.repos.SharedPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidesSharedPrefsRepositoryFactory implements Factory<SharedPreferencesRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvidesSharedPrefsRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferencesRepository get() {
    // Every get() calls the module method again because this class keeps no instance. A null
    // return throws instead of being injected.
    return Preconditions.checkNotNull(
        module.providesSharedPrefsRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferencesRepository> create(RepositoryModule module) {
    return new RepositoryModule_ProvidesSharedPrefsRepositoryFactory(module);
  }
}
