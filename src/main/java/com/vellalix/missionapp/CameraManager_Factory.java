package com.vellalix.missionapp;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a CameraManager over the Context the provider supplies.
 */
public final class CameraManager_Factory implements Factory<CameraManager> {
  private final Provider<Context> appContextProvider;

  /**
   * Only stores the provider; the Context is resolved once per CameraManager built.
   */
  public CameraManager_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public CameraManager get() {
    // A new CameraManager is built on each call; sharing comes only from a DoubleCheck wrapper.
    return new CameraManager(appContextProvider.get());
  }

  public static Factory<CameraManager> create(Provider<Context> appContextProvider) {
    return new CameraManager_Factory(appContextProvider);
  }
}
