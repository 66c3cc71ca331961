/*
 * Builds an ArriveDepartService for the Dagger graph. It takes a MissionRepository from its
 * provider, passes it to RepositoryModule.provideArriveDepartService and rejects a null result.
 */
package com.vellalix.missionapp.dagger;

import com.vellalix.missionapp.data.repos.MissionRepository;
import com.vellalix.missionapp.data.service.ArriveDepartService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideArriveDepartServiceFactory implements Factory<ArriveDepartService> {
  private final RepositoryModule module;

  /**
   * Held as a Provider rather than an instance, so the repository is obtained only when get()
   * runs.
   */
  private final Provider<MissionRepository> missionRepositoryProvider;

  public RepositoryModule_ProvideArriveDepartServiceFactory(RepositoryModule module,
      Provider<MissionRepository> missionRepositoryProvider) {
    this.module = module;
    this.missionRepositoryProvider = missionRepositoryProvider;
  }

  @Override
  public ArriveDepartService get() {
    // The repository is fetched on every call before the module method runs. If that provider
    // throws, the module method is never reached.
    return Preconditions.checkNotNull(
        module.provideArriveDepartService(missionRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArriveDepartService> create(RepositoryModule module,
      Provider<MissionRepository> missionRepositoryProvider) {
    return new RepositoryModule_ProvideArriveDepartServiceFactory(module, missionRepositoryProvider);
  }
}
