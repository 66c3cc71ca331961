/*
 * Produces GetDailyMessageUseCase instances on demand, each built from the PilotApiProvider
 * currently supplied by the stored provider.
 */
package com.vellalix.missionapp.domain.usecases.explore;

import com.vellalix.missionapp.data.network.PilotApiProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDailyMessageUseCase_Factory implements Factory<GetDailyMessageUseCase> {
  private final Provider<PilotApiProvider> pilotApiProvider;

  public GetDailyMessageUseCase_Factory(Provider<PilotApiProvider> pilotApiProvider) {
    this.pilotApiProvider = pilotApiProvider;
  }

  /**
   * A new use case is constructed per call, so repeated get() calls do not return the same object.
   */
  @Override
  public GetDailyMessageUseCase get() {
    return new GetDailyMessageUseCase(pilotApiProvider.get());
  }

  public static Factory<GetDailyMessageUseCase> create(Provider<PilotApiProvider> pilotApiProvider) {
    return new GetDailyMessageUseCase_Factory(pilotApiProvider);
  }
}
