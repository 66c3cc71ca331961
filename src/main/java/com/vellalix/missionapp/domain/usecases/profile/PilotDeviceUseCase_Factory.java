/*
 * Creates a PilotDeviceUseCase on request by pulling a PilotDeviceRepository from its stored
 * provider and handing it to the constructor.
 */
package com.vellalix.missionapp.domain.usecases.profile;

import com.vellalix.missionapp.data.repos.PilotDeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PilotDeviceUseCase_Factory implements Factory<PilotDeviceUseCase> {
  private final Provider<PilotDeviceRepository> pilotDeviceRepositoryProvider;

  public PilotDeviceUseCase_Factory(
      Provider<PilotDeviceRepository> pilotDeviceRepositoryProvider) {
    this.pilotDeviceRepositoryProvider = pilotDeviceRepositoryProvider;
  }

  @Override
  public PilotDeviceUseCase get() {
    return new PilotDeviceUseCase(pilotDeviceRepositoryProvider.get());
  }

  /**
   * A static alternative to the constructor that returns the same kind of factory over the given
   * provider. It stores the provider without checking it.
   */
  public static Factory<PilotDeviceUseCase> create(
      Provider<PilotDeviceRepository> pilotDeviceRepositoryProvider) {
    return new PilotDeviceUseCase_Factory(pilotDeviceRepositoryProvider);
  }
}
