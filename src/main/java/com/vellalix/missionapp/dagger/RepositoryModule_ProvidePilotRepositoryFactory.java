/*
 * Constructs the PilotRepository from three provided inputs: the API interface, an
 * AuthTokenRepository and a CacheManager. Each get() draws one value from every provider and
 * passes them, in that order, to RepositoryModule.providePilotRepository. A null result is
 * rejected.
 */
package com.vellalix.missionapp.dagger;

import com.vellalix.missionapp.data.CacheManager;
import com.vellalix.missionapp.data.network.PilotApiProviderInterface;
import com.vellalix.missionapp.data.repos.AuthTokenRepository;
import com.vellalix.missionapp.data.repos.PilotRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePilotRepositoryFactory implements Factory<PilotRepository> {
  private final RepositoryModule module;

  private final Provider<PilotApiProviderInterface> apiProvider;

  /**
   * Supplies the AuthTokenRepository that is passed as the second argument to
   * providePilotRepository.
   */
  private final Provider<AuthTokenRepository> secureKeyStoreProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public RepositoryModule_ProvidePilotRepositoryFactory(RepositoryModule module,
      Provider<PilotApiProviderInterface> apiProvider,
      Provider<AuthTokenRepository> secureKeyStoreProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.secureKeyStoreProvider = secureKeyStoreProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public PilotRepository get() {
    // Arguments are evaluated left to right, so the API, the token repository and the cache
    // manager are requested in that order. An exception from any provider stops the call before
    // the module method runs.
    return Preconditions.checkNotNull(
        module.providePilotRepository(apiProvider.get(), secureKeyStoreProvider.get(), cacheManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PilotRepository> create(RepositoryModule module,
      Provider<PilotApiProviderInterface> apiProvider,
      Provider<AuthTokenRepository> secureKeyStoreProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new RepositoryModule_ProvidePilotRepositoryFactory(module, apiProvider, secureKeyStoreProvider, cacheManagerProvider);
  }
}
