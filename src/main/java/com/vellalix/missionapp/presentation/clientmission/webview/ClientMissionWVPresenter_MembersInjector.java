/*
 * Sets the tracking and error-handling dependencies on a ClientMissionWVPresenter that already
 * exists. It holds two providers and hands each one, not its value, to a static helper in
 * BasePresenter_MembersInjector, which does the actual assignment.
 */
package com.vellalix.missionapp.presentation.clientmission.webview;

import com.vellalix.missionapp.data.ErrorManager;
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase;
import com.vellalix.missionapp.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientMissionWVPresenter_MembersInjector implements MembersInjector<ClientMissionWVPresenter> {
  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public ClientMissionWVPresenter_MembersInjector(
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider) {  
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<ClientMissionWVPresenter> create(
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider) {  
    return new ClientMissionWVPresenter_MembersInjector(trackingUseCaseProvider, errorManagerProvider);
  }

  @Override
  public void injectMembers(ClientMissionWVPresenter instance) {
    // A null presenter fails here, before either helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Tracking is injected before error handling. Each helper receives the provider itself rather
    // than a resolved value.
    BasePresenter_MembersInjector.injectTrackingUseCase(instance, trackingUseCaseProvider);
    BasePresenter_MembersInjector.injectErrorManager(instance, errorManagerProvider);
  }
}
