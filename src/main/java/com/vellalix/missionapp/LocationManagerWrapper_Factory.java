package com.vellalix.missionapp;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a LocationManagerWrapper over the Context the provider supplies.
 */
public final class LocationManagerWrapper_Factory implements Factory<LocationManagerWrapper> {
  private final Provider<Context> contextProvider;

  /**
   * Only stores the provider; the Context is resolved once per wrapper built.
   */
  public LocationManagerWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManagerWrapper get() {
    // A new wrapper per call; the component shares one by wrapping this factory in DoubleCheck.
    return new LocationManagerWrapper(contextProvider.get());
  }

  public static Factory<LocationManagerWrapper> create(Provider<Context> contextProvider) {
    return new LocationManagerWrapper_Factory(contextProvider);
  }
}
