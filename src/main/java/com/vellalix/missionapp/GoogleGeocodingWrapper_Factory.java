package com.vellalix.missionapp;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a GoogleGeocodingWrapper; the class is unscoped, so each get() yields a new wrapper with
 * its own Places client.
 */
public final class GoogleGeocodingWrapper_Factory implements Factory<GoogleGeocodingWrapper> {
  private final Provider<Context> contextProvider;

  public GoogleGeocodingWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleGeocodingWrapper get() {
    // Each call resolves a Context and builds a wrapper with its own Places client.
    return new GoogleGeocodingWrapper(contextProvider.get());
  }

  public static Factory<GoogleGeocodingWrapper> create(Provider<Context> contextProvider) {
    return new GoogleGeocodingWrapper_Factory(contextProvider);
  }
}
