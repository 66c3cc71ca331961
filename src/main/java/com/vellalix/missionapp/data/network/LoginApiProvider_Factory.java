/*
 * Creates LoginApiProvider objects from an OkHttp Cache, a Gson instance, a
 * FlattenedHeaderInterceptor and a DataContext. Unlike PilotApiProvider_Factory, it takes Gson
 * rather than a JSONConverterFactory, and it takes no HttpErrorHandler and no plain
 * HeaderInterceptor. All four providers are held until get() resolves them in constructor order.
 */
package com.vellalix.missionapp.data.network;

import com.vellalix.missionapp.data.DataContext;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Cache;

public final class LoginApiProvider_Factory implements Factory<LoginApiProvider> {
  private final Provider<Cache> cacheProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Despite its generic name, this field supplies the flattened interceptor type, not
   * HeaderInterceptor.
   */
  private final Provider<FlattenedHeaderInterceptor> headerInterceptorProvider;

  private final Provider<DataContext> environmentProvider;

  public LoginApiProvider_Factory(Provider<Cache> cacheProvider, Provider<Gson> gsonProvider,
      Provider<FlattenedHeaderInterceptor> headerInterceptorProvider,
      Provider<DataContext> environmentProvider) {
    this.cacheProvider = cacheProvider;
    this.gsonProvider = gsonProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public LoginApiProvider get() {
    return new LoginApiProvider(cacheProvider.get(), gsonProvider.get(), headerInterceptorProvider.get(), environmentProvider.get());
  }

  public static Factory<LoginApiProvider> create(Provider<Cache> cacheProvider,
      Provider<Gson> gsonProvider, Provider<FlattenedHeaderInterceptor> headerInterceptorProvider,
      Provider<DataContext> environmentProvider) {
    return new LoginApiProvider_Factory(cacheProvider, gsonProvider, headerInterceptorProvider, environmentProvider);
  }
}
