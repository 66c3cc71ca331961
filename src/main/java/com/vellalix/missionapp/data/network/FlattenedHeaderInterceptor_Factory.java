/*
 * Creates FlattenedHeaderInterceptor objects from an AuthTokenRepository and a DataContext, both
 * drawn from providers when get() runs. The interceptors it yields are consumed by
 * LoginApiProvider_Factory and PilotApiProvider_Factory.
 */
package com.vellalix.missionapp.data.network;

import com.vellalix.missionapp.data.DataContext;
import com.vellalix.missionapp.data.repos.AuthTokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlattenedHeaderInterceptor_Factory implements Factory<FlattenedHeaderInterceptor> {
  private final Provider<AuthTokenRepository> authTokenRepositoryProvider;

  /**
   * Holds the DataContext under the name environment, the same type that the server and API
   * factories receive as their data context.
   */
  private final Provider<DataContext> environmentProvider;

  public FlattenedHeaderInterceptor_Factory(
      Provider<AuthTokenRepository> authTokenRepositoryProvider,
      Provider<DataContext> environmentProvider) {
    this.authTokenRepositoryProvider = authTokenRepositoryProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public FlattenedHeaderInterceptor get() {
    return new FlattenedHeaderInterceptor(authTokenRepositoryProvider.get(), environmentProvider.get());
  }

  public static Factory<FlattenedHeaderInterceptor> create(
      Provider<AuthTokenRepository> authTokenRepositoryProvider,
      Provider<DataContext> environmentProvider) {
    return new FlattenedHeaderInterceptor_Factory(authTokenRepositoryProvider, environmentProvider);
  }
}
