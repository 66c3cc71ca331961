/*
 * Creates GetLocationUpdatesUseCase objects from a LocationRepository provider; the repository is
 * fetched only when get() is called, never at construction.
 */
package com.vellalix.missionapp.domain.usecases.explore;

import com.vellalix.missionapp.data.location.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLocationUpdatesUseCase_Factory implements Factory<GetLocationUpdatesUseCase> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  public GetLocationUpdatesUseCase_Factory(
      Provider<LocationRepository> locationRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public GetLocationUpdatesUseCase get() {
    return new GetLocationUpdatesUseCase(locationRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor; a null argument is accepted here and surfaces as a
   * NullPointerException on the first get().
   */
  public static Factory<GetLocationUpdatesUseCase> create(
      Provider<LocationRepository> locationRepositoryProvider) {
    return new GetLocationUpdatesUseCase_Factory(locationRepositoryProvider);
  }
}
