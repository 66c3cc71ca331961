/*
 * Builds a new SignUpUseCase on each get call from a pilot repository, a push-provider-tag use
 * case and a scheduler, each taken from one of the three stored providers. Only the providers are
 * kept, not their values, so every get asks them again. Whether the dependencies come out shared
 * or new is decided by how each provider is bound.
 */
package com.vellalix.missionapp.domain.usecases.signup;

import com.vellalix.missionapp.data.repos.PilotRepository;
import com.vellalix.missionapp.domain.usecases.notifications.SetPushProviderTagUseCase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SignUpUseCase_Factory implements Factory<SignUpUseCase> {
  private final Provider<PilotRepository> pilotRepositoryProvider;

  private final Provider<SetPushProviderTagUseCase> setPushProviderTagUseCaseProvider;

  private final Provider<Scheduler> schedulerProvider;

  public SignUpUseCase_Factory(
      Provider<PilotRepository> pilotRepositoryProvider,
      Provider<SetPushProviderTagUseCase> setPushProviderTagUseCaseProvider,
      Provider<Scheduler> schedulerProvider) {
    this.pilotRepositoryProvider = pilotRepositoryProvider;
    this.setPushProviderTagUseCaseProvider = setPushProviderTagUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SignUpUseCase get() {
    // Nothing is cached in this class, so two calls to get give two separate SignUpUseCase
    // objects, even if the providers return the same dependencies.
    return new SignUpUseCase(
        pilotRepositoryProvider.get(),
        setPushProviderTagUseCaseProvider.get(),
        schedulerProvider.get());
  }

  /**
   * Static creator that hands its three providers, in the same order, to the constructor and
   * returns the result as the plain Factory type.
   */
  public static Factory<SignUpUseCase> create(
      Provider<PilotRepository> pilotRepositoryProvider,
      Provider<SetPushProviderTagUseCase> setPushProviderTagUseCaseProvider,
      Provider<Scheduler> schedulerProvider) {
    return new SignUpUseCase_Factory(
        pilotRepositoryProvider, setPushProviderTagUseCaseProvider, schedulerProvider);
  }
}
