/*
 * Creates PilotUseCases for Dagger from a PilotRepository provider and a SetPushProviderTagUseCase
 * provider, drawing one value from each on every get call. SetPushProviderTagUseCase_Factory also
 * builds its use case from a PilotRepository provider, so a single get here may reach
 * PilotRepository through both paths.
 */
package com.vellalix.missionapp.domain.usecases.profile;

import com.vellalix.missionapp.data.repos.PilotRepository;
import com.vellalix.missionapp.domain.usecases.notifications.SetPushProviderTagUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PilotUseCases_Factory implements Factory<PilotUseCases> {
  private final Provider<PilotRepository> pilotRepositoryProvider;

  private final Provider<SetPushProviderTagUseCase> setPushProviderTagUseCaseProvider;

  public PilotUseCases_Factory(Provider<PilotRepository> pilotRepositoryProvider,
      Provider<SetPushProviderTagUseCase> setPushProviderTagUseCaseProvider) {
    this.pilotRepositoryProvider = pilotRepositoryProvider;
    this.setPushProviderTagUseCaseProvider = setPushProviderTagUseCaseProvider;
  }

  @Override
  public PilotUseCases get() {
    // The arguments must follow the PilotUseCases constructor order: the repository first, then
    // the push-tag use case.
    return new PilotUseCases(pilotRepositoryProvider.get(), setPushProviderTagUseCaseProvider.get());
  }

  public static Factory<PilotUseCases> create(Provider<PilotRepository> pilotRepositoryProvider,
      Provider<SetPushProviderTagUseCase> setPushProviderTagUseCaseProvider) {
    return new PilotUseCases_Factory(pilotRepositoryProvider, setPushProviderTagUseCaseProvider);
  }
}
