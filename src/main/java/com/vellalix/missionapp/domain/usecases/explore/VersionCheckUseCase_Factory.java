/*
 * Produces VersionCheckUseCase instances on request, passing each one the PilotRepository that the
 * held provider returns.
 */
package com.vellalix.missionapp.domain.usecases.explore;

import com.vellalix.missionapp.data.repos.PilotRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionCheckUseCase_Factory implements Factory<VersionCheckUseCase> {
  private final Provider<PilotRepository> pilotRepositoryProvider;

  public VersionCheckUseCase_Factory(Provider<PilotRepository> pilotRepositoryProvider) {
    this.pilotRepositoryProvider = pilotRepositoryProvider;
  }

  /**
   * Nothing is cached: two get() calls give two distinct use cases and query the provider twice.
   */
  @Override
  public VersionCheckUseCase get() {
    return new VersionCheckUseCase(pilotRepositoryProvider.get());
  }

  public static Factory<VersionCheckUseCase> create(
      Provider<PilotRepository> pilotRepositoryProvider) {
    return new VersionCheckUseCase_Factory(pilotRepositoryProvider);
  }
}
