/*
 * Builds PilotApiProvider objects, the most connected node in this group, from a
 * JSONConverterFactory, an OkHttp Cache, an HttpErrorHandler, both kinds of header interceptor and
 * a DataContext. Each get() resolves all six providers, which may in turn construct a CacheManager
 * and repositories through the error handler and interceptors. ServerManager_Factory consumes the
 * result, so a ServerManager request reaches down through this factory.
 */
package com.vellalix.missionapp.data.network;

import com.vellalix.missionapp.data.DataContext;
import com.gustavofao.jsonapi.Retrofit.JSONConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Cache;

public final class PilotApiProvider_Factory implements Factory<PilotApiProvider> {
  private final Provider<JSONConverterFactory> converterFactoryProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  /**
   * Both the plain and the flattened header interceptor are passed on to the constructor, and this
   * factory does not choose between them.
   */
  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<FlattenedHeaderInterceptor> flattenedHeaderInterceptorProvider;

  private final Provider<DataContext> dataContextProvider;

  public PilotApiProvider_Factory(Provider<JSONConverterFactory> converterFactoryProvider,
      Provider<Cache> cacheProvider, Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<FlattenedHeaderInterceptor> flattenedHeaderInterceptorProvider,
      Provider<DataContext> dataContextProvider) {
    this.converterFactoryProvider = converterFactoryProvider;
    this.cacheProvider = cacheProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.flattenedHeaderInterceptorProvider = flattenedHeaderInterceptorProvider;
    this.dataContextProvider = dataContextProvider;
  }

  @Override
  public PilotApiProvider get() {
    // The argument order is converter, cache, error handler, header interceptor, flattened
    // interceptor, then data context. It must track any change to the PilotApiProvider
    // constructor's parameter list.
    return new PilotApiProvider(converterFactoryProvider.get(), cacheProvider.get(), httpErrorHandlerProvider.get(), headerInterceptorProvider.get(), flattenedHeaderInterceptorProvider.get(), dataContextProvider.get());
  }

  public static Factory<PilotApiProvider> create(
      Provider<JSONConverterFactory> converterFactoryProvider, Provider<Cache> cacheProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<FlattenedHeaderInterceptor> flattenedHeaderInterceptorProvider,
      Provider<DataContext> dataContextProvider) {
    return new PilotApiProvider_Factory(converterFactoryProvider, cacheProvider, httpErrorHandlerProvider, headerInterceptorProvider, flattenedHeaderInterceptorProvider, dataContextProvider);
  }
}
