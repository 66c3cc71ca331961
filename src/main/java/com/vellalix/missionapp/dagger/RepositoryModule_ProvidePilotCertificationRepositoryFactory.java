/*
 * Builds a PilotCertificationRepository from a PilotApiProviderInterface and a CacheManager. On
 * each get() both are pulled from their providers and handed, in that order, to
 * RepositoryModule.providePilotCertificationRepository. A null result is refused.
 */
package com.vellalix.missionapp.dagger;

import com.vellalix.missionapp.data.CacheManager;
import com.vellalix.missionapp.data.network.PilotApiProviderInterface;
import com.vellalix.missionapp.data.repos.PilotCertificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePilotCertificationRepositoryFactory implements Factory<PilotCertificationRepository> {
  private final RepositoryModule module;

  /**
   * The repository receives the value of apiProvider.get(), not the Provider itself.
   */
  private final Provider<PilotApiProviderInterface> apiProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public RepositoryModule_ProvidePilotCertificationRepositoryFactory(RepositoryModule module,
      Provider<PilotApiProviderInterface> apiProvider, Provider<CacheManager> cacheManagerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public PilotCertificationRepository get() {
    // The API is requested before the cache manager. If either provider throws, the module method
    // is not called and the exception propagates to the caller of get().
    return Preconditions.checkNotNull(
        module.providePilotCertificationRepository(apiProvider.get(), cacheManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PilotCertificationRepository> create(RepositoryModule module,
      Provider<PilotApiProviderInterface> apiProvider, Provider<CacheManager> cacheManagerProvider) {
    return new RepositoryModule_ProvidePilotCertificationRepositoryFactory(module, apiProvider, cacheManagerProvider);
  }
}
