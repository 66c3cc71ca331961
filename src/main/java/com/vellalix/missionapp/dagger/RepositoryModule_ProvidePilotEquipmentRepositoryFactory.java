/*
 * Produces a PilotEquipmentRepository from RepositoryModule.providePilotEquipmentRepository,
 * feeding it the PilotApiProviderInterface drawn from its provider. A null result is refused.
 */
package com.vellalix.missionapp.dagger;

import com.vellalix.missionapp.data.network.PilotApiProviderInterface;
import com.vellalix.missionapp.data.repos.PilotEquipmentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePilotEquipmentRepositoryFactory implements Factory<PilotEquipmentRepository> {
  private final RepositoryModule module;

  /**
   * Stored as a Provider so the API is looked up at each get(), not when this factory is built.
   */
  private final Provider<PilotApiProviderInterface> apiProvider;

  public RepositoryModule_ProvidePilotEquipmentRepositoryFactory(RepositoryModule module,
      Provider<PilotApiProviderInterface> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public PilotEquipmentRepository get() {
    // If the module returns null, checkNotNull throws a NullPointerException with the message
    // shown, so null is never injected.
    return Preconditions.checkNotNull(
        module.providePilotEquipmentRepository(apiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PilotEquipmentRepository> create(RepositoryModule module,
      Provider<PilotApiProviderInterface> apiProvider) {
    return new RepositoryModule_ProvidePilotEquipmentRepositoryFactory(module, apiProvider);
  }
}
