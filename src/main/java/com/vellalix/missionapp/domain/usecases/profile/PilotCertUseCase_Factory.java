/*
 * Builds PilotCertUseCase for Dagger. Every time get runs, it takes a PilotCertificationRepository
 * from the stored provider and passes it to the use case constructor.
 */
package com.vellalix.missionapp.domain.usecases.profile;

import com.vellalix.missionapp.data.repos.PilotCertificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PilotCertUseCase_Factory implements Factory<PilotCertUseCase> {
  private final Provider<PilotCertificationRepository> pilotCertificationRepositoryProvider;

  public PilotCertUseCase_Factory(
      Provider<PilotCertificationRepository> pilotCertificationRepositoryProvider) {
    this.pilotCertificationRepositoryProvider = pilotCertificationRepositoryProvider;
  }

  @Override
  public PilotCertUseCase get() {
    // Nothing is cached here, so each call yields a new PilotCertUseCase. Any sharing of one
    // instance would have to happen outside this factory.
    return new PilotCertUseCase(pilotCertificationRepositoryProvider.get());
  }

  public static Factory<PilotCertUseCase> create(
      Provider<PilotCertificationRepository> pilotCertificationRepositoryProvider) {
    return new PilotCertUseCase_Factory(pilotCertificationRepositoryProvider);
  }
}
