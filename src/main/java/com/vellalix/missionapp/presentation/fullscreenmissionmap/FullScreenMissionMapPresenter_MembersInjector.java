/*
 * Completes a FullScreenMissionMapPresenter after it has been built by passing its tracking and
 * error-manager providers to the shared BasePresenter_MembersInjector helpers. It sets no
 * presenter fields itself: the two static calls, tracking first, do all the work.
 */
package com.vellalix.missionapp.presentation.fullscreenmissionmap;

import com.vellalix.missionapp.data.ErrorManager;
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase;
import com.vellalix.missionapp.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullScreenMissionMapPresenter_MembersInjector implements MembersInjector<FullScreenMissionMapPresenter> {
  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public FullScreenMissionMapPresenter_MembersInjector(
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<FullScreenMissionMapPresenter> create(
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new FullScreenMissionMapPresenter_MembersInjector(
        trackingUseCaseProvider, errorManagerProvider);
  }

  @Override
  public void injectMembers(FullScreenMissionMapPresenter instance) {
    // A null presenter fails here, before either helper receives it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed rather than a value from get(), so the helper decides when
    // get() is called.
    BasePresenter_MembersInjector.injectTrackingUseCase(instance, trackingUseCaseProvider);
    BasePresenter_MembersInjector.injectErrorManager(instance, errorManagerProvider);
  }
}
