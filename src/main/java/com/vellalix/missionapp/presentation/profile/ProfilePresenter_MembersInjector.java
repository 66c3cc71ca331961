/*
 * Sets the tracking and error-handling members of a ProfilePresenter by delegating to the static
 * helpers of BasePresenter_MembersInjector, so no field is written directly here. It holds two
 * providers and does nothing until injectMembers is called.
 */
package com.vellalix.missionapp.presentation.profile;

import com.vellalix.missionapp.data.ErrorManager;
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase;
import com.vellalix.missionapp.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePresenter_MembersInjector implements MembersInjector<ProfilePresenter> {
  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public ProfilePresenter_MembersInjector(Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<ProfilePresenter> create(
      Provider<TrackingUseCase> trackingUseCaseProvider, Provider<ErrorManager> errorManagerProvider) {
    return new ProfilePresenter_MembersInjector(trackingUseCaseProvider, errorManagerProvider);
  }

  @Override
  public void injectMembers(ProfilePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers themselves are passed on rather than fetched values, so the helper decides
    // when get() runs. Tracking is handled before the error manager.
    BasePresenter_MembersInjector.injectTrackingUseCase(instance, trackingUseCaseProvider);
    BasePresenter_MembersInjector.injectErrorManager(instance, errorManagerProvider);
  }
}
