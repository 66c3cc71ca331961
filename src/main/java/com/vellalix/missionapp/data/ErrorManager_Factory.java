/*
 * Supplies ErrorManager objects by pulling a ServerManager and a Context from stored providers
 * each time get() runs, and handing them to the constructor in that order.
 */
package com.vellalix.missionapp.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorManager_Factory implements Factory<ErrorManager> {
  private final Provider<ServerManager> serverManagerProvider;

  private final Provider<Context> contextProvider;

  public ErrorManager_Factory(Provider<ServerManager> serverManagerProvider,
      Provider<Context> contextProvider) {
    this.serverManagerProvider = serverManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorManager get() {
    // A new ErrorManager is constructed on every call, since this factory keeps no instance of its
    // own.
    return new ErrorManager(serverManagerProvider.get(), contextProvider.get());
  }

  public static Factory<ErrorManager> create(Provider<ServerManager> serverManagerProvider,
      Provider<Context> contextProvider) {
    return new ErrorManager_Factory(serverManagerProvider, contextProvider);
  }
}
