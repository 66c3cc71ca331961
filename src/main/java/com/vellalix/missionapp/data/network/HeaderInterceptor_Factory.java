/*
 * Builds HeaderInterceptor objects from the same two inputs as the flattened variant, an
 * AuthTokenRepository and a DataContext. Of the factories here, only PilotApiProvider_Factory asks
 * for this one, alongside the flattened interceptor.
 */
package com.vellalix.missionapp.data.network;

import com.vellalix.missionapp.data.DataContext;
import com.vellalix.missionapp.data.repos.AuthTokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeaderInterceptor_Factory implements Factory<HeaderInterceptor> {
  private final Provider<AuthTokenRepository> authTokenRepositoryProvider;

  private final Provider<DataContext> environmentProvider;

  public HeaderInterceptor_Factory(Provider<AuthTokenRepository> authTokenRepositoryProvider,
      Provider<DataContext> environmentProvider) {
    this.authTokenRepositoryProvider = authTokenRepositoryProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public HeaderInterceptor get() {
    // The token repository comes first and the environment second, matching the constructor. Both
    // are resolved per call, so any sharing of the repository depends on how its provider is
    // bound.
    return new HeaderInterceptor(authTokenRepositoryProvider.get(), environmentProvider.get());
  }

  public static Factory<HeaderInterceptor> create(
      Provider<AuthTokenRepository> authTokenRepositoryProvider,
      Provider<DataContext> environmentProvider) {
    return new HeaderInterceptor_Factory(authTokenRepositoryProvider, environmentProvider);
  }
}
