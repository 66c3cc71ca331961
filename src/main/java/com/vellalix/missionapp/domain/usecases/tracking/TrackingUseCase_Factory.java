/*
 * Creates a TrackingUseCase on each get call from a GoogleAnalyticsManager and a
 * SharedPreferencesRepository, each taken from one of the two stored providers.
 */
package com.vellalix.missionapp.domain.usecases.tracking;

import com.vellalix.missionapp.data.repos.SharedPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingUseCase_Factory implements Factory<TrackingUseCase> {
  private final Provider<GoogleAnalyticsManager> gaManagerProvider;

  private final Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider;

  public TrackingUseCase_Factory(
      Provider<GoogleAnalyticsManager> gaManagerProvider,
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    this.gaManagerProvider = gaManagerProvider;
    this.sharedPreferencesRepositoryProvider = sharedPreferencesRepositoryProvider;
  }

  @Override
  public TrackingUseCase get() {
    // The analytics manager is passed first and the preferences repository second, matching the
    // constructor. Both providers are asked again on every call, so an unscoped manager binding
    // gives each new use case its own manager.
    return new TrackingUseCase(
        gaManagerProvider.get(), sharedPreferencesRepositoryProvider.get());
  }

  public static Factory<TrackingUseCase> create(
      Provider<GoogleAnalyticsManager> gaManagerProvider,
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    return new TrackingUseCase_Factory(gaManagerProvider, sharedPreferencesRepositoryProvider);
  }
}
