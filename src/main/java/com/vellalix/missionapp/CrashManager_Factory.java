/*
 * Dagger factory that keeps the LogProvider provider and resolves it on every get(), each call
 * constructing a new CrashManager.
 */
package com.vellalix.missionapp;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CrashManager from the LogProvider its crash listener reports through.
 */
public final class CrashManager_Factory implements Factory<CrashManager> {
  private final Provider<LogProvider> logProvider;

  public CrashManager_Factory(Provider<LogProvider> logProvider) {
    this.logProvider = logProvider;
  }

  @Override
  public CrashManager get() {
    return new CrashManager(logProvider.get());
  }

  public static Factory<CrashManager> create(Provider<LogProvider> logProvider) {
    // Stores the provider only; nothing is resolved until get().
    return new CrashManager_Factory(logProvider);
  }
}
