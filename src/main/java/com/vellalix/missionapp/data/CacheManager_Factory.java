/*
 * Builds CacheManager instances on demand: the two providers are stored once, and every get()
 * pulls an AuthTokenRepository and a SharedPreferencesRepository from them and passes both to the
 * CacheManager constructor.
 */
package com.vellalix.missionapp.data;

import com.vellalix.missionapp.data.repos.AuthTokenRepository;
import com.vellalix.missionapp.data.repos.SharedPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheManager_Factory implements Factory<CacheManager> {
  private final Provider<AuthTokenRepository> authTokenRepositoryProvider;

  private final Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider;

  public CacheManager_Factory(Provider<AuthTokenRepository> authTokenRepositoryProvider,
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    this.authTokenRepositoryProvider = authTokenRepositoryProvider;
    this.sharedPreferencesRepositoryProvider = sharedPreferencesRepositoryProvider;
  }

  @Override
  public CacheManager get() {
    // Each call resolves both providers afresh, so whether callers share repositories depends on
    // how those providers are bound. The argument order must match the constructor's parameter
    // order.
    return new CacheManager(authTokenRepositoryProvider.get(), sharedPreferencesRepositoryProvider.get());
  }

  public static Factory<CacheManager> create(
      Provider<AuthTokenRepository> authTokenRepositoryProvider,
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    return new CacheManager_Factory(authTokenRepositoryProvider, sharedPreferencesRepositoryProvider);
  }
}
