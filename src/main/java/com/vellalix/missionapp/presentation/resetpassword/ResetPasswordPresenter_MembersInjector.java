/*
 * Supplies the members that a ResetPasswordPresenter inherits from its base presenter: a tracking
 * use case and an error manager. Instead of writing fields itself, injectMembers passes each
 * provider to the base presenter's injection helpers, tracking first and then the error manager.
 */
package com.vellalix.missionapp.presentation.resetpassword;

import com.vellalix.missionapp.data.ErrorManager;
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase;
import com.vellalix.missionapp.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordPresenter_MembersInjector
    implements MembersInjector<ResetPasswordPresenter> {
  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public ResetPasswordPresenter_MembersInjector(
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  /**
   * Works the same as the constructor. Neither provider is checked or called here.
   */
  public static MembersInjector<ResetPasswordPresenter> create(
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new ResetPasswordPresenter_MembersInjector(trackingUseCaseProvider, errorManagerProvider);
  }

  @Override
  public void injectMembers(ResetPasswordPresenter instance) {
    // Null is refused at once with a NullPointerException, before either base helper receives the
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers themselves are passed along, not values from get, so the base helpers decide
    // when the providers are asked.
    BasePresenter_MembersInjector.injectTrackingUseCase(instance, trackingUseCaseProvider);
    BasePresenter_MembersInjector.injectErrorManager(instance, errorManagerProvider);
  }
}
