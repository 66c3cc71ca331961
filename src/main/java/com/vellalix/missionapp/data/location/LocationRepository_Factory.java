/*
 * Produces LocationRepository objects by resolving a stored Context provider and passing the
 * result to the constructor each time get() is invoked.
 */
package com.vellalix.missionapp.data.location;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationRepository_Factory implements Factory<LocationRepository> {
  private final Provider<Context> appContextProvider;

  public LocationRepository_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public LocationRepository get() {
    // Nothing is cached here: two get() calls give two repositories, which may still share one
    // Context.
    return new LocationRepository(appContextProvider.get());
  }

  public static Factory<LocationRepository> create(Provider<Context> appContextProvider) {
    return new LocationRepository_Factory(appContextProvider);
  }
}
