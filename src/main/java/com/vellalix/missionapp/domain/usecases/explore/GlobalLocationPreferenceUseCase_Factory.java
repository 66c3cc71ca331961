/*
 * Builds GlobalLocationPreferenceUseCase objects over a SharedPreferencesRepository obtained from
 * an injected provider at each get().
 */
package com.vellalix.missionapp.domain.usecases.explore;

import com.vellalix.missionapp.data.repos.SharedPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalLocationPreferenceUseCase_Factory
    implements Factory<GlobalLocationPreferenceUseCase> {
  private final Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider;

  public GlobalLocationPreferenceUseCase_Factory(
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    this.sharedPreferencesRepositoryProvider = sharedPreferencesRepositoryProvider;
  }

  /**
   * Every call constructs a new use case; any state shared between those instances can only come
   * through the repository object the provider returns.
   */
  @Override
  public GlobalLocationPreferenceUseCase get() {
    return new GlobalLocationPreferenceUseCase(sharedPreferencesRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<GlobalLocationPreferenceUseCase> create(
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    return new GlobalLocationPreferenceUseCase_Factory(sharedPreferencesRepositoryProvider);
  }
}
