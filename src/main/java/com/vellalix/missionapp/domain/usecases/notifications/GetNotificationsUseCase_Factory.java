/*
 * Supplies GetNotificationsUseCase instances to Dagger. It holds a NotificationsRepository
 * provider, asks it for a repository on every get call, and passes that repository to the use case
 * constructor.
 */
package com.vellalix.missionapp.domain.usecases.notifications;

import com.vellalix.missionapp.data.repos.NotificationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNotificationsUseCase_Factory implements Factory<GetNotificationsUseCase> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  public GetNotificationsUseCase_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public GetNotificationsUseCase get() {
    // Whether successive calls share one repository depends on how the provider is bound, not on
    // this factory.
    return new GetNotificationsUseCase(notificationsRepositoryProvider.get());
  }

  public static Factory<GetNotificationsUseCase> create(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new GetNotificationsUseCase_Factory(notificationsRepositoryProvider);
  }
}
