/*
 * Supplies the tracking use case and error manager to an AvailableMissionWVPresenter. Each
 * assignment is delegated to a static helper of BasePresenter_MembersInjector, since those fields
 * belong to BasePresenter.
 */
package com.vellalix.missionapp.presentation.availablemission.webview;

import com.vellalix.missionapp.data.ErrorManager;
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase;
import com.vellalix.missionapp.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvailableMissionWVPresenter_MembersInjector
    implements MembersInjector<AvailableMissionWVPresenter> {
  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public AvailableMissionWVPresenter_MembersInjector(
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<AvailableMissionWVPresenter> create(
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new AvailableMissionWVPresenter_MembersInjector(
        trackingUseCaseProvider, errorManagerProvider);
  }

  @Override
  public void injectMembers(AvailableMissionWVPresenter instance) {
    // The check is needed here because the helpers called below make no null check of their own.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The tracking use case is set before the error manager, the same order
    // BasePresenter_MembersInjector.injectMembers uses.
    BasePresenter_MembersInjector.injectTrackingUseCase(instance, trackingUseCaseProvider);
    BasePresenter_MembersInjector.injectErrorManager(instance, errorManagerProvider);
  }
}
