/*
 * Produces the AuthTokenRepository that
 * RepositoryModule.providesAuthTokenRepository$MissionApp_Data_release builds from a
 * SecureStorageRepository. The storage repository is taken from its provider at each get(), and a
 * null result is refused.
 */
package com.vellalix.missionapp.dagger;

import com.vellalix.missionapp.data.repos.AuthTokenRepository;
import com.vellalix.missionapp.data.repos.SecureStorageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesAuthTokenRepository$MissionApp_Data_releaseFactory implements Factory<AuthTokenRepository> {
  private final RepositoryModule module;

  /**
   * Looked up only when get() runs, not when this factory is constructed.
   */
  private final Provider<SecureStorageRepository> secureStorageRepositoryProvider;

  public RepositoryModule_ProvidesAuthTokenRepository$MissionApp_Data_releaseFactory(
      RepositoryModule module,
      Provider<SecureStorageRepository> secureStorageRepositoryProvider) {
    this.module = module;
    this.secureStorageRepositoryProvider = secureStorageRepositoryProvider;
  }

  @Override
  public AuthTokenRepository get() {
    // A null from the module becomes a NullPointerException with the message shown. An exception
    // from the storage provider propagates before the module is called.
    return Preconditions.checkNotNull(
        module.providesAuthTokenRepository$MissionApp_Data_release(secureStorageRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthTokenRepository> create(RepositoryModule module,
      Provider<SecureStorageRepository> secureStorageRepositoryProvider) {
    return new RepositoryModule_ProvidesAuthTokenRepository$MissionApp_Data_releaseFactory(module, secureStorageRepositoryProvider);
  }
}
