/*
 * Sets the tracking use case and error manager fields of a ClientMissionLearnMorePresenter through
 * the static helpers of BasePresenter_MembersInjector, which take the providers and resolve them.
 * ExplorePresenter is handled by the same two helpers, so field injection for both presenters runs
 * through one shared base-level path.
 */
package com.vellalix.missionapp.presentation.explore.learnmore;

import com.vellalix.missionapp.data.ErrorManager;
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase;
import com.vellalix.missionapp.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientMissionLearnMorePresenter_MembersInjector
    implements MembersInjector<ClientMissionLearnMorePresenter> {
  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public ClientMissionLearnMorePresenter_MembersInjector(
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<ClientMissionLearnMorePresenter> create(
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new ClientMissionLearnMorePresenter_MembersInjector(
        trackingUseCaseProvider, errorManagerProvider);
  }

  @Override
  public void injectMembers(ClientMissionLearnMorePresenter instance) {
    // Throws before either helper runs, so a null presenter triggers no provider lookup; the
    // tracking field is injected before the error manager.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectTrackingUseCase(instance, trackingUseCaseProvider);
    BasePresenter_MembersInjector.injectErrorManager(instance, errorManagerProvider);
  }
}
