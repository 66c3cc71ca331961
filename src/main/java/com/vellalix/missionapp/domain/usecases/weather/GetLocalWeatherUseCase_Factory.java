/*
 * Produces a GetLocalWeatherUseCase that wraps a WeatherRepository fetched from the stored
 * provider at the moment get is called. The repository is therefore not resolved when the factory
 * is built, but later, once for each use case created.
 */
package com.vellalix.missionapp.domain.usecases.weather;

import com.vellalix.missionapp.data.repos.WeatherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLocalWeatherUseCase_Factory implements Factory<GetLocalWeatherUseCase> {
  private final Provider<WeatherRepository> weatherRepositoryProvider;

  public GetLocalWeatherUseCase_Factory(Provider<WeatherRepository> weatherRepositoryProvider) {
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  @Override
  public GetLocalWeatherUseCase get() {
    return new GetLocalWeatherUseCase(weatherRepositoryProvider.get());
  }

  public static Factory<GetLocalWeatherUseCase> create(
      Provider<WeatherRepository> weatherRepositoryProvider) {
    return new GetLocalWeatherUseCase_Factory(weatherRepositoryProvider);
  }
}
