/*
 * Completes a CompletedMissionPresenter after construction by setting its tracking and
 * error-handling dependencies. The two providers are stored once. On each injectMembers call they
 * are passed, in a fixed order, to static methods of BasePresenter_MembersInjector that perform
 * the assignment.
 */
package com.vellalix.missionapp.presentation.completedmission;

import com.vellalix.missionapp.data.ErrorManager;
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase;
import com.vellalix.missionapp.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompletedMissionPresenter_MembersInjector implements MembersInjector<CompletedMissionPresenter> {
  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public CompletedMissionPresenter_MembersInjector(
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider) {  
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  /**
   * Builds an injector from the two providers; it resolves nothing until injectMembers is called.
   */
  public static MembersInjector<CompletedMissionPresenter> create(
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider) {  
    return new CompletedMissionPresenter_MembersInjector(trackingUseCaseProvider, errorManagerProvider);
  }

  @Override
  public void injectMembers(CompletedMissionPresenter instance) {
    // Null input throws a NullPointerException before any provider or helper is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectTrackingUseCase(instance, trackingUseCaseProvider);
    BasePresenter_MembersInjector.injectErrorManager(instance, errorManagerProvider);
  }
}
