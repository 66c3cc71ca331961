/*
 * Supplies UpdateClientLAANCUseCase objects built from four providers: a MissionRepository, a
 * NavigationUseCase, a MissionUseCase and a SharedPreferencesRepository. Because Dagger factories
 * are providers, the MissionUseCase dependency can come from MissionUseCase_Factory, so one get()
 * here may build a nested MissionUseCase that in turn queries its own three providers. Nothing is
 * cached, and every call constructs a new use case.
 */
package com.vellalix.missionapp.domain.usecases.mission;

import com.vellalix.missionapp.data.repos.MissionRepository;
import com.vellalix.missionapp.data.repos.SharedPreferencesRepository;
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateClientLAANCUseCase_Factory
    implements Factory<UpdateClientLAANCUseCase> {
  private final Provider<MissionRepository> missionRepositoryProvider;

  private final Provider<NavigationUseCase> navigationUseCaseProvider;

  private final Provider<MissionUseCase> missionUseCaseProvider;

  private final Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider;

  public UpdateClientLAANCUseCase_Factory(
      Provider<MissionRepository> missionRepositoryProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider,
      Provider<MissionUseCase> missionUseCaseProvider,
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    this.missionRepositoryProvider = missionRepositoryProvider;
    this.navigationUseCaseProvider = navigationUseCaseProvider;
    this.missionUseCaseProvider = missionUseCaseProvider;
    this.sharedPreferencesRepositoryProvider = sharedPreferencesRepositoryProvider;
  }

  /**
   * Providers are queried in argument order, so the MissionUseCase is obtained after the
   * navigation use case and before shared preferences.
   */
  @Override
  public UpdateClientLAANCUseCase get() {
    return new UpdateClientLAANCUseCase(
        missionRepositoryProvider.get(),
        navigationUseCaseProvider.get(),
        missionUseCaseProvider.get(),
        sharedPreferencesRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order.
   */
  public static Factory<UpdateClientLAANCUseCase> create(
      Provider<MissionRepository> missionRepositoryProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider,
      Provider<MissionUseCase> missionUseCaseProvider,
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider) {
    return new UpdateClientLAANCUseCase_Factory(
        missionRepositoryProvider,
        navigationUseCaseProvider,
        missionUseCaseProvider,
        sharedPreferencesRepositoryProvider);
  }
}
