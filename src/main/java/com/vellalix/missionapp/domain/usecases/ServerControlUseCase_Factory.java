/*
 * Wraps a ServerManager provider so that each get() yields a new ServerControlUseCase built around
 * whatever ServerManager the provider returns at that moment.
 */
package com.vellalix.missionapp.domain.usecases;

import com.vellalix.missionapp.data.ServerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerControlUseCase_Factory implements Factory<ServerControlUseCase> {
  private final Provider<ServerManager> serverManagerProvider;

  public ServerControlUseCase_Factory(Provider<ServerManager> serverManagerProvider) {
    this.serverManagerProvider = serverManagerProvider;
  }

  @Override
  public ServerControlUseCase get() {
    return new ServerControlUseCase(serverManagerProvider.get());
  }

  /**
   * Same as calling the constructor; the provider is not queried until get().
   */
  public static Factory<ServerControlUseCase> create(Provider<ServerManager> serverManagerProvider) {
    return new ServerControlUseCase_Factory(serverManagerProvider);
  }
}
