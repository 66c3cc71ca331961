/*
 * Supplies GoogleAnalyticsManager instances by asking the stored Context provider for a context on
 * every get call and passing it to the manager's constructor. No instance is kept, so each get
 * builds a new manager.
 */
package com.vellalix.missionapp.domain.usecases.tracking;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleAnalyticsManager_Factory implements Factory<GoogleAnalyticsManager> {
  private final Provider<Context> contextProvider;

  public GoogleAnalyticsManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleAnalyticsManager get() {
    return new GoogleAnalyticsManager(contextProvider.get());
  }

  public static Factory<GoogleAnalyticsManager> create(Provider<Context> contextProvider) {
    return new GoogleAnalyticsManager_Factory(contextProvider);
  }
}
