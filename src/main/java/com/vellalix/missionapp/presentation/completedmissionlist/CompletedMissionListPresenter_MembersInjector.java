/*
 * Sets the tracking and error-handling members of a CompletedMissionListPresenter through the
 * shared BasePresenter_MembersInjector helpers, so no field is assigned in this class itself. It
 * serves as the step after construction, as used by CompletedMissionListPresenter_Factory.
 */
package com.vellalix.missionapp.presentation.completedmissionlist;

import com.vellalix.missionapp.data.ErrorManager;
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase;
import com.vellalix.missionapp.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompletedMissionListPresenter_MembersInjector implements MembersInjector<CompletedMissionListPresenter> {
  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public CompletedMissionListPresenter_MembersInjector(
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<CompletedMissionListPresenter> create(
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new CompletedMissionListPresenter_MembersInjector(trackingUseCaseProvider, errorManagerProvider);
  }

  @Override
  public void injectMembers(CompletedMissionListPresenter instance) {
    // Null is rejected before either helper is called, so neither provider is reached for a
    // missing presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Hands over the provider rather than a value, leaving the timing of get to the helper.
    // Tracking is injected before the error manager.
    BasePresenter_MembersInjector.injectTrackingUseCase(instance, trackingUseCaseProvider);
    BasePresenter_MembersInjector.injectErrorManager(instance, errorManagerProvider);
  }
}
