/*
 * Sets the two fields an ExplorePresenter receives by field injection, the tracking use case and
 * the error manager, by delegating to the static helpers of BasePresenter_MembersInjector, which
 * are given the providers themselves rather than resolved values.
 */
package com.vellalix.missionapp.presentation.explore;

import com.vellalix.missionapp.data.ErrorManager;
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase;
import com.vellalix.missionapp.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExplorePresenter_MembersInjector implements MembersInjector<ExplorePresenter> {
  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public ExplorePresenter_MembersInjector(
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<ExplorePresenter> create(
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new ExplorePresenter_MembersInjector(trackingUseCaseProvider, errorManagerProvider);
  }

  @Override
  public void injectMembers(ExplorePresenter instance) {
    // A null presenter is rejected before either helper runs, so no provider is consulted; the
    // tracking field is injected before the error manager.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectTrackingUseCase(instance, trackingUseCaseProvider);
    BasePresenter_MembersInjector.injectErrorManager(instance, errorManagerProvider);
  }
}
