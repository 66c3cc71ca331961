/*
 * Fills the fields EditAddressPresenter receives through its base presenter, a tracking use case
 * and an error manager, on an object that already exists. This is the kind of injector
 * EditAddressPresenter_Factory applies after calling the constructor.
 */
package com.vellalix.missionapp.presentation.editaddress;

import com.vellalix.missionapp.data.ErrorManager;
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase;
import com.vellalix.missionapp.presentation.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAddressPresenter_MembersInjector implements MembersInjector<EditAddressPresenter> {
  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public EditAddressPresenter_MembersInjector(
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<EditAddressPresenter> create(
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new EditAddressPresenter_MembersInjector(trackingUseCaseProvider, errorManagerProvider);
  }

  @Override
  public void injectMembers(EditAddressPresenter instance) {
    // A null instance is rejected before any helper runs, so the failure is reported here with a
    // clear message and nothing is half injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers themselves, not resolved values, are handed to the
    // BasePresenter_MembersInjector helpers, with tracking set before the error manager.
    BasePresenter_MembersInjector.injectTrackingUseCase(instance, trackingUseCaseProvider);
    BasePresenter_MembersInjector.injectErrorManager(instance, errorManagerProvider);
  }
}
