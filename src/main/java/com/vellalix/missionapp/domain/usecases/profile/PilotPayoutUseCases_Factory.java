/*
 * Supplies PilotPayoutUseCases to Dagger from two providers, one for PilotRepository and one for
 * ClientMissionListUseCase, so the payout use cases receive a mission-list use case as well as the
 * repository. Both are resolved on every get call, repository first.
 */
package com.vellalix.missionapp.domain.usecases.profile;

import com.vellalix.missionapp.data.repos.PilotRepository;
import com.vellalix.missionapp.domain.usecases.mission.ClientMissionListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PilotPayoutUseCases_Factory implements Factory<PilotPayoutUseCases> {
  private final Provider<PilotRepository> pilotRepositoryProvider;

  /**
   * The field type is a ClientMissionListUseCase provider, even though the field name leaves out
   * "Client".
   */
  private final Provider<ClientMissionListUseCase> missionListUseCaseProvider;

  public PilotPayoutUseCases_Factory(Provider<PilotRepository> pilotRepositoryProvider,
      Provider<ClientMissionListUseCase> missionListUseCaseProvider) {
    this.pilotRepositoryProvider = pilotRepositoryProvider;
    this.missionListUseCaseProvider = missionListUseCaseProvider;
  }

  @Override
  public PilotPayoutUseCases get() {
    // The arguments follow the constructor's order: the repository first, then the mission-list
    // use case.
    return new PilotPayoutUseCases(pilotRepositoryProvider.get(), missionListUseCaseProvider.get());
  }

  public static Factory<PilotPayoutUseCases> create(
      Provider<PilotRepository> pilotRepositoryProvider,
      Provider<ClientMissionListUseCase> missionListUseCaseProvider) {
    return new PilotPayoutUseCases_Factory(pilotRepositoryProvider, missionListUseCaseProvider);
  }
}
