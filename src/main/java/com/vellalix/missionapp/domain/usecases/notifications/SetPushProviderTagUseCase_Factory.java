/*
 * Creates SetPushProviderTagUseCase for Dagger from three providers kept in final fields, one each
 * for PushManager, PilotRepository and PilotDroneUseCase. Each get call draws one value from every
 * provider, in that order, and hands them to the constructor. The create method wraps the same
 * three providers in a new factory.
 */
package com.vellalix.missionapp.domain.usecases.notifications;

import com.vellalix.missionapp.data.PushManager;
import com.vellalix.missionapp.data.repos.PilotRepository;
import com.vellalix.missionapp.domain.usecases.profile.PilotDroneUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPushProviderTagUseCase_Factory implements Factory<SetPushProviderTagUseCase> {
  private final Provider<PushManager> pushManagerProvider;

  private final Provider<PilotRepository> pilotRepositoryProvider;

  private final Provider<PilotDroneUseCase> pilotDroneUseCaseProvider;

  public SetPushProviderTagUseCase_Factory(Provider<PushManager> pushManagerProvider,
      Provider<PilotRepository> pilotRepositoryProvider,
      Provider<PilotDroneUseCase> pilotDroneUseCaseProvider) {
    this.pushManagerProvider = pushManagerProvider;
    this.pilotRepositoryProvider = pilotRepositoryProvider;
    this.pilotDroneUseCaseProvider = pilotDroneUseCaseProvider;
  }

  @Override
  public SetPushProviderTagUseCase get() {
    // The arguments are positional. Swapping providers of different types would fail to compile,
    // but this order must still follow the constructor's parameter order.
    return new SetPushProviderTagUseCase(pushManagerProvider.get(), pilotRepositoryProvider.get(), pilotDroneUseCaseProvider.get());
  }

  public static Factory<SetPushProviderTagUseCase> create(
      Provider<PushManager> pushManagerProvider, Provider<PilotRepository> pilotRepositoryProvider,
      Provider<PilotDroneUseCase> pilotDroneUseCaseProvider) {
    return new SetPushProviderTagUseCase_Factory(pushManagerProvider, pilotRepositoryProvider, pilotDroneUseCaseProvider);
  }
}
