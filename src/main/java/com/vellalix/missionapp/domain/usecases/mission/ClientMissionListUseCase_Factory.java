/*
 * Creates ClientMissionListUseCase objects, each backed by the MissionRepository its provider
 * yields when get() runs.
 */
package com.vellalix.missionapp.domain.usecases.mission;

import com.vellalix.missionapp.data.repos.MissionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientMissionListUseCase_Factory implements Factory<ClientMissionListUseCase> {
  private final Provider<MissionRepository> missionRepositoryProvider;

  public ClientMissionListUseCase_Factory(Provider<MissionRepository> missionRepositoryProvider) {
    this.missionRepositoryProvider = missionRepositoryProvider;
  }

  /**
   * The provider is dereferenced here, so a null passed to the constructor or to create only fails
   * at this point, with a NullPointerException.
   */
  @Override
  public ClientMissionListUseCase get() {
    return new ClientMissionListUseCase(missionRepositoryProvider.get());
  }

  public static Factory<ClientMissionListUseCase> create(
      Provider<MissionRepository> missionRepositoryProvider) {
    return new ClientMissionListUseCase_Factory(missionRepositoryProvider);
  }
}
