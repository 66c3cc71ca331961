/*
 * Sets the tracking and error members of a ProfileBadgePresenter by calling the static helpers of
 * BasePresenter_MembersInjector, the same two steps the profile presenter's injector takes. The
 * two providers are stored at creation and used only during injectMembers.
 */
package com.vellalix.missionapp.presentation.profile.badge;

import com.vellalix.missionapp.data.ErrorManager;
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase;
import com.vellalix.missionapp.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileBadgePresenter_MembersInjector implements MembersInjector<ProfileBadgePresenter> {
  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public ProfileBadgePresenter_MembersInjector(Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<ProfileBadgePresenter> create(
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new ProfileBadgePresenter_MembersInjector(trackingUseCaseProvider, errorManagerProvider);
  }

  @Override
  public void injectMembers(ProfileBadgePresenter instance) {
    // A null presenter throws here, before either helper is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the providers rather than fetched values, leaving the timing of get() to the helper.
    BasePresenter_MembersInjector.injectTrackingUseCase(instance, trackingUseCaseProvider);
    BasePresenter_MembersInjector.injectErrorManager(instance, errorManagerProvider);
  }
}
