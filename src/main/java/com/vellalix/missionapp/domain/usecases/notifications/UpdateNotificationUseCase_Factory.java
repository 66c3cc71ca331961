/*
 * Supplies UpdateNotificationUseCase to Dagger. The stored NotificationsRepository provider is
 * queried on each get call, and its result goes straight to the constructor.
 */
package com.vellalix.missionapp.domain.usecases.notifications;

import com.vellalix.missionapp.data.repos.NotificationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateNotificationUseCase_Factory implements Factory<UpdateNotificationUseCase> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  public UpdateNotificationUseCase_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public UpdateNotificationUseCase get() {
    return new UpdateNotificationUseCase(notificationsRepositoryProvider.get());
  }

  /**
   * Works the same as calling the constructor, but returns the instance typed as Factory, which
   * hides the concrete class from callers.
   */
  public static Factory<UpdateNotificationUseCase> create(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new UpdateNotificationUseCase_Factory(notificationsRepositoryProvider);
  }
}
