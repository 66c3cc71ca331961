/*
 * Supplies PilotDroneUseCase to Dagger by wrapping one PilotDroneRepository provider, which is
 * consulted on each get call.
 */
package com.vellalix.missionapp.domain.usecases.profile;

import com.vellalix.missionapp.data.repos.PilotDroneRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PilotDroneUseCase_Factory implements Factory<PilotDroneUseCase> {
  private final Provider<PilotDroneRepository> pilotDroneRepositoryProvider;

  public PilotDroneUseCase_Factory(
      Provider<PilotDroneRepository> pilotDroneRepositoryProvider) {
    this.pilotDroneRepositoryProvider = pilotDroneRepositoryProvider;
  }

  @Override
  public PilotDroneUseCase get() {
    // Every call builds a new PilotDroneUseCase around whatever repository the provider returns at
    // that moment.
    return new PilotDroneUseCase(pilotDroneRepositoryProvider.get());
  }

  /**
   * Returns the factory typed as Factory, so callers depend only on the interface.
   */
  public static Factory<PilotDroneUseCase> create(
      Provider<PilotDroneRepository> pilotDroneRepositoryProvider) {
    return new PilotDroneUseCase_Factory(pilotDroneRepositoryProvider);
  }
}
