/*
 * Creates a NotificationsPresenter for Dagger. get() resolves a GetNotificationsUseCase and a
 * NavigationUseCase, passes them to the constructor, then applies the presenter's members injector
 * to the new object before returning it. Every get() returns a newly constructed presenter.
 */
package com.vellalix.missionapp.presentation.notifications;

import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase;
import com.vellalix.missionapp.domain.usecases.notifications.GetNotificationsUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NotificationsPresenter_Factory implements Factory<NotificationsPresenter> {
  private final MembersInjector<NotificationsPresenter> notificationsPresenterMembersInjector;

  /**
   * Resolved first, because Java evaluates constructor arguments from left to right; if it throws,
   * the navigation provider is never asked and no presenter is built.
   */
  private final Provider<GetNotificationsUseCase> notificationsUseCaseProvider;

  private final Provider<NavigationUseCase> navigationUseCaseProvider;

  public NotificationsPresenter_Factory(
      MembersInjector<NotificationsPresenter> notificationsPresenterMembersInjector,
      Provider<GetNotificationsUseCase> notificationsUseCaseProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider) {
    this.notificationsPresenterMembersInjector = notificationsPresenterMembersInjector;
    this.notificationsUseCaseProvider = notificationsUseCaseProvider;
    this.navigationUseCaseProvider = navigationUseCaseProvider;
  }

  @Override
  public NotificationsPresenter get() {
    // Field injection happens only after the constructor returns, so the constructor must not rely
    // on member-injected fields. The injector receives the same instance that is then returned.
    return MembersInjectors.injectMembers(
        notificationsPresenterMembersInjector,
        new NotificationsPresenter(
            notificationsUseCaseProvider.get(), navigationUseCaseProvider.get()));
  }

  public static Factory<NotificationsPresenter> create(
      MembersInjector<NotificationsPresenter> notificationsPresenterMembersInjector,
      Provider<GetNotificationsUseCase> notificationsUseCaseProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider) {
    return new NotificationsPresenter_Factory(
        notificationsPresenterMembersInjector, notificationsUseCaseProvider, navigationUseCaseProvider);
  }
}
