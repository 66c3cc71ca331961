package com.vellalix.missionapp.dagger;

import com.vellalix.missionapp.data.repos.SecureStorageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SecureStorageRepository from the module; the binding is unscoped, so each get() asks the
 * module for a new repository.
 */
public final class CacheModule_ProvideSecureStorageRepoFactory implements Factory<SecureStorageRepository> {
  /**
   * The module is held, and every get() asks it for a new repository.
   */
  private final CacheModule module;

  public CacheModule_ProvideSecureStorageRepoFactory(CacheModule module) {
    this.module = module;
  }

  @Override
  public SecureStorageRepository get() {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSecureStorageRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SecureStorageRepository> create(CacheModule module) {
    return new CacheModule_ProvideSecureStorageRepoFactory(module);
  }
}
