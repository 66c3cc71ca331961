/*
 * Supplies a WeatherRepository built by RepositoryModule.provideWeatherRepository from the
 * concrete PilotApiProvider, and refuses a null result.
 */
package com.vellalix.missionapp.dagger;

import com.vellalix.missionapp.data.network.PilotApiProvider;
import com.vellalix.missionapp.data.repos.WeatherRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideWeatherRepositoryFactory implements Factory<WeatherRepository> {
  private final RepositoryModule module;

  /**
   * Takes PilotApiProvider rather than PilotApiProviderInterface, so it must be wired to a
   * provider of that concrete type.
   */
  private final Provider<PilotApiProvider> pilotApiProvider;

  public RepositoryModule_ProvideWeatherRepositoryFactory(RepositoryModule module,
      Provider<PilotApiProvider> pilotApiProvider) {
    this.module = module;
    this.pilotApiProvider = pilotApiProvider;
  }

  @Override
  public WeatherRepository get() {
    // Each get() fetches the API anew and calls the module again, since no result is stored here.
    return Preconditions.checkNotNull(
        module.provideWeatherRepository(pilotApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WeatherRepository> create(RepositoryModule module,
      Provider<PilotApiProvider> pilotApiProvider) {
    return new RepositoryModule_ProvideWeatherRepositoryFactory(module, pilotApiProvider);
  }
}
