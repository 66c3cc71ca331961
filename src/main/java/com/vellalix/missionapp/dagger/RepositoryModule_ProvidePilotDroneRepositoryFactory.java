/*
 * Yields a PilotDroneRepository by passing the PilotApiProviderInterface from its provider to
 * RepositoryModule.providePilotDroneRepository. A null return is rejected.
 */
package com.vellalix.missionapp.dagger;

import com.vellalix.missionapp.data.network.PilotApiProviderInterface;
import com.vellalix.missionapp.data.repos.PilotDroneRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePilotDroneRepositoryFactory implements Factory<PilotDroneRepository> {
  private final RepositoryModule module;

  private final Provider<PilotApiProviderInterface> apiProvider;

  public RepositoryModule_ProvidePilotDroneRepositoryFactory(RepositoryModule module,
      Provider<PilotApiProviderInterface> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public PilotDroneRepository get() {
    // Nothing is cached in this class, so repeated get() calls run the provider and the module
    // method again. Whether the same repository comes back depends on those two.
    return Preconditions.checkNotNull(
        module.providePilotDroneRepository(apiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that builds the same object as the public constructor.
   */
  public static Factory<PilotDroneRepository> create(RepositoryModule module,
      Provider<PilotApiProviderInterface> apiProvider) {
    return new RepositoryModule_ProvidePilotDroneRepositoryFactory(module, apiProvider);
  }
}
