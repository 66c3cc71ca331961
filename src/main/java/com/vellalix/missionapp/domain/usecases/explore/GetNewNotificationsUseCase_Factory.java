/*
 * Supplies GetNewNotificationsUseCase instances, each wrapping the NotificationsRepository that
 * the stored provider hands back at call time.
 */
package com.vellalix.missionapp.domain.usecases.explore;

import com.vellalix.missionapp.data.repos.NotificationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNewNotificationsUseCase_Factory
    implements Factory<GetNewNotificationsUseCase> {
  /**
   * A provider is held rather than a repository, so the lookup is deferred to each get() and may
   * give a different repository per call if the provider does.
   */
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  public GetNewNotificationsUseCase_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public GetNewNotificationsUseCase get() {
    return new GetNewNotificationsUseCase(notificationsRepositoryProvider.get());
  }

  public static Factory<GetNewNotificationsUseCase> create(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new GetNewNotificationsUseCase_Factory(notificationsRepositoryProvider);
  }
}
