/*
 * Assembles a MissionRepository for the graph from three provided dependencies: a
 * PilotApiProvider, a CacheManager and a Gson. On each get() it pulls one value from each provider
 * and passes them, in that order, to RepositoryModule.provideMissionRepository. A null result is
 * rejected.
 */
package com.vellalix.missionapp.dagger;

import com.vellalix.missionapp.data.CacheManager;
import com.vellalix.missionapp.data.network.PilotApiProvider;
import com.vellalix.missionapp.data.repos.MissionRepository;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideMissionRepositoryFactory implements Factory<MissionRepository> {
  private final RepositoryModule module;

  private final Provider<PilotApiProvider> pilotApiProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<Gson> gsonProvider;

  public RepositoryModule_ProvideMissionRepositoryFactory(RepositoryModule module,
      Provider<PilotApiProvider> pilotApiProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.pilotApiProvider = pilotApiProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MissionRepository get() {
    // Java evaluates the arguments left to right, so the API provider is asked first, then the
    // cache manager, then Gson. An exception from any of them stops the call before the module
    // method runs.
    return Preconditions.checkNotNull(
        module.provideMissionRepository(pilotApiProvider.get(), cacheManagerProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MissionRepository> create(RepositoryModule module,
      Provider<PilotApiProvider> pilotApiProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<Gson> gsonProvider) {
    return new RepositoryModule_ProvideMissionRepositoryFactory(module, pilotApiProvider, cacheManagerProvider, gsonProvider);
  }
}
