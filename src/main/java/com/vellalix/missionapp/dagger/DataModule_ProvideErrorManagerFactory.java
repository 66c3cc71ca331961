/*
 * Keeps DataModule with server manager and Context providers; each get() resolves both and passes
 * them to provideErrorManager, throwing if the module returns null.
 */
package com.vellalix.missionapp.dagger;

import android.content.Context;

import com.vellalix.missionapp.data.ErrorManager;
import com.vellalix.missionapp.data.ServerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds an ErrorManager from the server manager and Context; the binding is unscoped, so each
 * get() yields a new ErrorManager.
 */
public final class DataModule_ProvideErrorManagerFactory implements Factory<ErrorManager> {
  /**
   * The module is kept as an instance because provideErrorManager is called on it.
   */
  private final DataModule module;

  private final Provider<ServerManager> serverManagerProvider;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideErrorManagerFactory(DataModule module,
      Provider<ServerManager> serverManagerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.serverManagerProvider = serverManagerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * ServerManager resolves before Context; if either provider throws, the module method is never
   * called.
   */
  @Override
  public ErrorManager get() {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideErrorManager(serverManagerProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry a component calls; it resolves nothing, only stores the module and providers.
   */
  public static Factory<ErrorManager> create(DataModule module,
      Provider<ServerManager> serverManagerProvider, Provider<Context> contextProvider) {
    return new DataModule_ProvideErrorManagerFactory(module, serverManagerProvider, contextProvider);
  }
}
