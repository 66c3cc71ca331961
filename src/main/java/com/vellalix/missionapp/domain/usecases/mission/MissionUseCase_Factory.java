/*
 * Assembles MissionUseCase instances from three providers: a MissionRepository, an
 * ArriveDepartService and a SharedPreferencesRepository. The service is requested by its
 * ArriveDepartService type, so the provider passed in decides which implementation the use case
 * receives. Each get() queries all three providers and builds a new use case.
 */
package com.vellalix.missionapp.domain.usecases.mission;

import com.vellalix.missionapp.data.repos.MissionRepository;
import com.vellalix.missionapp.data.repos.SharedPreferencesRepository;
import com.vellalix.missionapp.data.service.ArriveDepartService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MissionUseCase_Factory implements Factory<MissionUseCase> {
  private final Provider<MissionRepository> missionRepositoryProvider;

  private final Provider<ArriveDepartService> arriveDepartServiceProvider;

  private final Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider;

  public MissionUseCase_Factory(Provider<MissionRepository> missionRepositoryProvider,
      Provider<ArriveDepartService> arriveDepartServiceProvider,
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    this.missionRepositoryProvider = missionRepositoryProvider;
    this.arriveDepartServiceProvider = arriveDepartServiceProvider;
    this.sharedPreferencesRepositoryProvider = sharedPreferencesRepositoryProvider;
  }

  /**
   * Arguments are evaluated left to right, so the mission repository is fetched first and shared
   * preferences last; an exception from an earlier provider stops the later ones from being
   * queried.
   */
  @Override
  public MissionUseCase get() {
    return new MissionUseCase(
        missionRepositoryProvider.get(),
        arriveDepartServiceProvider.get(),
        sharedPreferencesRepositoryProvider.get());
  }

  public static Factory<MissionUseCase> create(
      Provider<MissionRepository> missionRepositoryProvider,
      Provider<ArriveDepartService> arriveDepartServiceProvider,
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    return new MissionUseCase_Factory(missionRepositoryProvider, arriveDepartServiceProvider, sharedPreferencesRepositoryProvider);
  }
}
