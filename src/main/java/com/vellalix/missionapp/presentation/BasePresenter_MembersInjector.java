/*
 * Sets the tracking use case and error manager fields on any BasePresenter, whatever view type it
 * is parameterised with. injectMembers does both at once from the stored providers. Each of the
 * two static helpers sets one field from a provider the caller hands in, so other injectors can
 * reuse the same assignments.
 */
package com.vellalix.missionapp.presentation;

import com.vellalix.missionapp.data.ErrorManager;
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector<T extends BaseView>
    implements MembersInjector<BasePresenter<T>> {
  private final Provider<TrackingUseCase> trackingUseCaseProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public BasePresenter_MembersInjector(
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  public static <T extends BaseView> MembersInjector<BasePresenter<T>> create(
      Provider<TrackingUseCase> trackingUseCaseProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new BasePresenter_MembersInjector<T>(trackingUseCaseProvider, errorManagerProvider);
  }

  @Override
  public void injectMembers(BasePresenter<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.trackingUseCase = trackingUseCaseProvider.get();
    instance.errorManager = errorManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this helper makes no null check, so a null instance fails with a
   * NullPointerException on the field write. The web-view presenter's injector checks for null
   * before calling it.
   */
  public static <T extends BaseView> void injectTrackingUseCase(
      BasePresenter<T> instance, Provider<TrackingUseCase> trackingUseCaseProvider) {
    instance.trackingUseCase = trackingUseCaseProvider.get();
  }

  public static <T extends BaseView> void injectErrorManager(
      BasePresenter<T> instance, Provider<ErrorManager> errorManagerProvider) {
    instance.errorManager = errorManagerProvider.get();
  }
}
