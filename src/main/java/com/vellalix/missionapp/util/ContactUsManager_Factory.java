/*
 * Dagger factory that builds a new ContactUsManager on each get() from the current values of its
 * context and LogProvider providers. create only wraps the two providers and resolves neither
 * until get() runs.
 */
package com.vellalix.missionapp.util;

import android.content.Context;

import com.vellalix.missionapp.LogProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ContactUsManager from the app Context and the LogProvider whose log file it attaches.
 */
public final class ContactUsManager_Factory implements Factory<ContactUsManager> {
  private final Provider<Context> appContextProvider;

  private final Provider<LogProvider> logProvider;

  public ContactUsManager_Factory(Provider<Context> appContextProvider,
      Provider<LogProvider> logProvider) {
    this.appContextProvider = appContextProvider;
    this.logProvider = logProvider;
  }

  @Override
  public ContactUsManager get() {
    // Both providers are asked on every call, so whether the context or log provider is shared
    // depends on the providers the graph supplies.
    return new ContactUsManager(appContextProvider.get(), logProvider.get());
  }

  public static Factory<ContactUsManager> create(Provider<Context> appContextProvider,
      Provider<LogProvider> logProvider) {
    return new ContactUsManager_Factory(appContextProvider, logProvider);
  }
}
