/*
 * Supplies a NotificationsRepository built by RepositoryModule.provideNotificationsRepository from
 * a PilotApiProvider taken from its provider. A null result is refused.
 */
package com.vellalix.missionapp.dagger;

import com.vellalix.missionapp.data.network.PilotApiProvider;
import com.vellalix.missionapp.data.repos.NotificationsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideNotificationsRepositoryFactory implements Factory<NotificationsRepository> {
  private final RepositoryModule module;

  /**
   * Requires the concrete PilotApiProvider type, unlike the factories in this package that take
   * PilotApiProviderInterface.
   */
  private final Provider<PilotApiProvider> pilotApiProvider;

  public RepositoryModule_ProvideNotificationsRepositoryFactory(RepositoryModule module,
      Provider<PilotApiProvider> pilotApiProvider) {
    this.module = module;
    this.pilotApiProvider = pilotApiProvider;
  }

  @Override
  public NotificationsRepository get() {
    // The provider and the module are both called again on each get(), since this class stores no
    // result.
    return Preconditions.checkNotNull(
        module.provideNotificationsRepository(pilotApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationsRepository> create(RepositoryModule module,
      Provider<PilotApiProvider> pilotApiProvider) {
    return new RepositoryModule_ProvideNotificationsRepositoryFactory(module, pilotApiProvider);
  }
}
