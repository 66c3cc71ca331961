/*
 * Assembles ServerManager instances from four dependencies: a DataContext, a
 * SharedPreferencesRepository, a SecureStorageRepository and a PilotApiProvider. The providers are
 * captured at construction and resolved only inside get(), so building this factory sets up no
 * storage or network objects. PilotApiProvider itself needs header interceptors and an
 * HttpErrorHandler, so resolving it here can pull in a longer chain of objects.
 */
package com.vellalix.missionapp.data;

import com.vellalix.missionapp.data.network.PilotApiProvider;
import com.vellalix.missionapp.data.repos.SecureStorageRepository;
import com.vellalix.missionapp.data.repos.SharedPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerManager_Factory implements Factory<ServerManager> {
  private final Provider<DataContext> dataContextProvider;

  private final Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider;

  private final Provider<SecureStorageRepository> secureStorageRepositoryProvider;

  /**
   * Lacks the Provider suffix the other fields carry, but like them it holds a provider of
   * PilotApiProvider, not an API object.
   */
  private final Provider<PilotApiProvider> pilotApiProvider;

  public ServerManager_Factory(Provider<DataContext> dataContextProvider,
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider,
      Provider<SecureStorageRepository> secureStorageRepositoryProvider,
      Provider<PilotApiProvider> pilotApiProvider) {
    this.dataContextProvider = dataContextProvider;
    this.sharedPreferencesRepositoryProvider = sharedPreferencesRepositoryProvider;
    this.secureStorageRepositoryProvider = secureStorageRepositoryProvider;
    this.pilotApiProvider = pilotApiProvider;
  }

  @Override
  public ServerManager get() {
    return new ServerManager(
        dataContextProvider.get(),
        sharedPreferencesRepositoryProvider.get(),
        secureStorageRepositoryProvider.get(),
        pilotApiProvider.get());
  }

  public static Factory<ServerManager> create(Provider<DataContext> dataContextProvider,
      Provider<SharedPreferencesRepository> sharedPreferencesRepositoryProvider,
      Provider<SecureStorageRepository> secureStorageRepositoryProvider,
      Provider<PilotApiProvider> pilotApiProvider) {
    return new ServerManager_Factory(dataContextProvider, sharedPreferencesRepositoryProvider,
        secureStorageRepositoryProvider, pilotApiProvider);
  }
}
