/*
 * Supplies SetPayoutAccountUseCase to Dagger from a single PilotRepository provider. PilotUseCases
 * and PilotPayoutUseCases receive the same repository type.
 */
package com.vellalix.missionapp.domain.usecases.profile;

import com.vellalix.missionapp.data.repos.PilotRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPayoutAccountUseCase_Factory implements Factory<SetPayoutAccountUseCase> {
  private final Provider<PilotRepository> pilotRepositoryProvider;

  public SetPayoutAccountUseCase_Factory(Provider<PilotRepository> pilotRepositoryProvider) {
    this.pilotRepositoryProvider = pilotRepositoryProvider;
  }

  @Override
  public SetPayoutAccountUseCase get() {
    // The provider is read on each call, so every use case built here gets whatever repository the
    // provider returns at that time.
    return new SetPayoutAccountUseCase(pilotRepositoryProvider.get());
  }

  public static Factory<SetPayoutAccountUseCase> create(
      Provider<PilotRepository> pilotRepositoryProvider) {
    return new SetPayoutAccountUseCase_Factory(pilotRepositoryProvider);
  }
}
