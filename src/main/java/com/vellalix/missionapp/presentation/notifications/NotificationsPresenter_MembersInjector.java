/*
 * Sets the shared base-presenter dependencies of a NotificationsPresenter, a tracking use case and
 * an error manager, by handing their providers to static helpers on BasePresenter_MembersInjector.
 * It runs on a presenter that is already constructed, the same way the presenter factory's get()
 * applies its members injector.
 */
package com.vellalix.missionapp.presentation.notifications;

import com.vellalix.missionapp.data.ErrorManager;
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase;
import com.vellalix.missionapp.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsPresenter_MembersInjector
    implements MembersInjector<NotificationsPresenter> {
  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public NotificationsPresenter_MembersInjector(
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<NotificationsPresenter> create(
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new NotificationsPresenter_MembersInjector(
        trackingUseCaseProvider, errorManagerProvider);
  }

  @Override
  public void injectMembers(NotificationsPresenter instance) {
    // A null presenter is rejected before either helper receives a provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers themselves are passed on, and resolving them is left to the helpers. The
    // tracking use case is handled before the error manager.
    BasePresenter_MembersInjector.injectTrackingUseCase(instance, trackingUseCaseProvider);
    BasePresenter_MembersInjector.injectErrorManager(instance, errorManagerProvider);
  }
}
