/*
 * Builds an ArriveDepartServiceImpl for dependency injection: it holds two providers from
 * construction, and each get() pulls a DataContext and a MissionRepository from them and passes
 * both to a new service constructor.
 */
package com.vellalix.missionapp.data.service;

import com.vellalix.missionapp.data.DataContext;
import com.vellalix.missionapp.data.repos.MissionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArriveDepartServiceImpl_Factory implements Factory<ArriveDepartServiceImpl> {
  private final Provider<DataContext> contextProvider;

  private final Provider<MissionRepository> missionRepositoryProvider;

  public ArriveDepartServiceImpl_Factory(Provider<DataContext> contextProvider,
      Provider<MissionRepository> missionRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.missionRepositoryProvider = missionRepositoryProvider;
  }

  @Override
  public ArriveDepartServiceImpl get() {
    return new ArriveDepartServiceImpl(contextProvider.get(), missionRepositoryProvider.get());
  }

  /**
   * Static entry equivalent to the constructor; a null provider is not rejected here and only
   * fails with a NullPointerException when get() runs.
   */
  public static Factory<ArriveDepartServiceImpl> create(Provider<DataContext> contextProvider,
      Provider<MissionRepository> missionRepositoryProvider) {
    return new ArriveDepartServiceImpl_Factory(contextProvider, missionRepositoryProvider);
  }
}
