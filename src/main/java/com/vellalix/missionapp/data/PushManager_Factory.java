/*
 * Creates PushManager objects from a single Context provider, resolving that provider anew on
 * every get() call.
 */
package com.vellalix.missionapp.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushManager_Factory implements Factory<PushManager> {
  private final Provider<Context> appContextProvider;

  public PushManager_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PushManager get() {
    return new PushManager(appContextProvider.get());
  }

  /**
   * Wraps the given provider without resolving it, so no Context is needed until get() runs.
   */
  public static Factory<PushManager> create(Provider<Context> appContextProvider) {
    return new PushManager_Factory(appContextProvider);
  }
}
