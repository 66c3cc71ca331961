/*
 * Sets the base-presenter dependencies of a PayoutPresenter, a tracking use case and an error
 * manager, by passing their providers to the static helpers of BasePresenter_MembersInjector. It
 * expects an already constructed presenter, like the one the presenter factory's get() builds
 * before applying its members injector.
 */
package com.vellalix.missionapp.presentation.payout;

import com.vellalix.missionapp.data.ErrorManager;
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase;
import com.vellalix.missionapp.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayoutPresenter_MembersInjector implements MembersInjector<PayoutPresenter> {
  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public PayoutPresenter_MembersInjector(
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<PayoutPresenter> create(
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new PayoutPresenter_MembersInjector(trackingUseCaseProvider, errorManagerProvider);
  }

  @Override
  public void injectMembers(PayoutPresenter instance) {
    // A null presenter fails here, before either helper is given a provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers rather than resolved values go to the helpers, which resolve them. The tracking
    // use case is injected before the error manager.
    BasePresenter_MembersInjector.injectTrackingUseCase(instance, trackingUseCaseProvider);
    BasePresenter_MembersInjector.injectErrorManager(instance, errorManagerProvider);
  }
}
