/*
 * Supplies HttpErrorHandler objects built from an AuthTokenRepository and a CacheManager.
 * Resolving the CacheManager provider can in turn construct a CacheManager, which needs its own
 * AuthTokenRepository and SharedPreferencesRepository.
 */
package com.vellalix.missionapp.data.network;

import com.vellalix.missionapp.data.CacheManager;
import com.vellalix.missionapp.data.repos.AuthTokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpErrorHandler_Factory implements Factory<HttpErrorHandler> {
  private final Provider<AuthTokenRepository> authTokenRepositoryProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public HttpErrorHandler_Factory(Provider<AuthTokenRepository> authTokenRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.authTokenRepositoryProvider = authTokenRepositoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public HttpErrorHandler get() {
    // The handler and its CacheManager each obtain an AuthTokenRepository from their own provider.
    // They see one object only if that binding returns a shared instance.
    return new HttpErrorHandler(authTokenRepositoryProvider.get(), cacheManagerProvider.get());
  }

  public static Factory<HttpErrorHandler> create(
      Provider<AuthTokenRepository> authTokenRepositoryProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new HttpErrorHandler_Factory(authTokenRepositoryProvider, cacheManagerProvider);
  }
}
