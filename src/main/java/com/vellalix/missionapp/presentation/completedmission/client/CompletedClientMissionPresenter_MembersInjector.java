/*
 * Injects the tracking and error-handling dependencies into an already built
 * CompletedClientMissionPresenter. Its two providers are fixed at construction. injectMembers
 * passes them in a set order to static methods of BasePresenter_MembersInjector rather than
 * assigning fields itself.
 */
package com.vellalix.missionapp.presentation.completedmission.client;

import com.vellalix.missionapp.data.ErrorManager;
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase;
import com.vellalix.missionapp.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompletedClientMissionPresenter_MembersInjector implements MembersInjector<CompletedClientMissionPresenter> {
  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public CompletedClientMissionPresenter_MembersInjector(
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider) {  
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  /**
   * Creates an injector over the two providers without resolving either one.
   */
  public static MembersInjector<CompletedClientMissionPresenter> create(
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider) {  
    return new CompletedClientMissionPresenter_MembersInjector(trackingUseCaseProvider, errorManagerProvider);
  }

  @Override
  public void injectMembers(CompletedClientMissionPresenter instance) {
    // Null is rejected up front, so neither helper ever sees a null presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Tracking is always handed over before error handling.
    BasePresenter_MembersInjector.injectTrackingUseCase(instance, trackingUseCaseProvider);
    BasePresenter_MembersInjector.injectErrorManager(instance, errorManagerProvider);
  }
}
