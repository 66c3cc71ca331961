/*
 * Sets the tracking and error-handling members of a CompletedGettyMissionPresenter by passing each
 * write to the shared BasePresenter_MembersInjector helpers instead of assigning fields here. It
 * is meant as the second step after construction, as in CompletedGettyMissionPresenter_Factory.
 */
package com.vellalix.missionapp.presentation.completedmission.getty;

import com.vellalix.missionapp.data.ErrorManager;
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase;
import com.vellalix.missionapp.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompletedGettyMissionPresenter_MembersInjector implements MembersInjector<CompletedGettyMissionPresenter> {
  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public CompletedGettyMissionPresenter_MembersInjector(
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<CompletedGettyMissionPresenter> create(
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new CompletedGettyMissionPresenter_MembersInjector(trackingUseCaseProvider, errorManagerProvider);
  }

  @Override
  public void injectMembers(CompletedGettyMissionPresenter instance) {
    // The null check comes before either helper runs, so a null presenter reaches neither
    // provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the provider itself, not a resolved value, so the helper decides when get is called.
    // Tracking is set before error handling.
    BasePresenter_MembersInjector.injectTrackingUseCase(instance, trackingUseCaseProvider);
    BasePresenter_MembersInjector.injectErrorManager(instance, errorManagerProvider);
  }
}
