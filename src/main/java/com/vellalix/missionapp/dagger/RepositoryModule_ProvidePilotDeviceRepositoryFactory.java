/*
 * Provides a PilotDeviceRepository made by RepositoryModule.providePilotDeviceRepository from a
 * PilotApiProviderInterface, and fails fast on a null result.
 */
package com.vellalix.missionapp.dagger;

import com.vellalix.missionapp.data.network.PilotApiProviderInterface;
import com.vellalix.missionapp.data.repos.PilotDeviceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePilotDeviceRepositoryFactory implements Factory<PilotDeviceRepository> {
  private final RepositoryModule module;

  /**
   * Resolved lazily: the interface implementation is fetched only when get() is called, not at
   * construction.
   */
  private final Provider<PilotApiProviderInterface> apiProvider;

  public RepositoryModule_ProvidePilotDeviceRepositoryFactory(RepositoryModule module,
      Provider<PilotApiProviderInterface> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public PilotDeviceRepository get() {
    // Each get() repeats both the provider lookup and the module call, since no instance is
    // stored. A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePilotDeviceRepository(apiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PilotDeviceRepository> create(RepositoryModule module,
      Provider<PilotApiProviderInterface> apiProvider) {
    return new RepositoryModule_ProvidePilotDeviceRepositoryFactory(module, apiProvider);
  }
}
