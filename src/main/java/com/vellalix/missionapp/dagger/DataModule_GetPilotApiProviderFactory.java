/*
 * Dagger factory for the PilotApiProviderInterface binding: it keeps the module and five
 * providers, and each get() resolves the converter factory, cache, error handler and both header
 * interceptors, passes them to DataModule.getPilotApiProvider and rejects a null result. The
 * module instance is fixed when the factory is created; whether dependencies are shared depends
 * only on the providers passed in.
 */
package com.vellalix.missionapp.dagger;

import com.vellalix.missionapp.data.network.FlattenedHeaderInterceptor;
import com.vellalix.missionapp.data.network.HeaderInterceptor;
import com.vellalix.missionapp.data.network.HttpErrorHandler;
import com.vellalix.missionapp.data.network.PilotApiProviderInterface;
import com.gustavofao.jsonapi.Retrofit.JSONConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Builds the PilotApiProviderInterface binding through DataModule, which adds its own DataContext
 * to the five injected dependencies.
 */
public final class DataModule_GetPilotApiProviderFactory implements Factory<PilotApiProviderInterface> {
  /**
   * Held directly, not through a provider, because get() calls its method on this one instance.
   */
  private final DataModule module;

  private final Provider<JSONConverterFactory> converterFactoryProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<FlattenedHeaderInterceptor> flattenedHeaderInterceptorProvider;

  /**
   * Only stores references; no provider is asked for a value before get().
   */
  public DataModule_GetPilotApiProviderFactory(DataModule module,
      Provider<JSONConverterFactory> converterFactoryProvider, Provider<Cache> cacheProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<FlattenedHeaderInterceptor> flattenedHeaderInterceptorProvider) {
    this.module = module;
    this.converterFactoryProvider = converterFactoryProvider;
    this.cacheProvider = cacheProvider;
    this.httpErrorHandlerProvider = httpErrorHandlerProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.flattenedHeaderInterceptorProvider = flattenedHeaderInterceptorProvider;
  }

  /**
   * If any provider throws, the module method is not called.
   */
  @Override
  public PilotApiProviderInterface get() {
    // Dependencies resolve in argument order; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.getPilotApiProvider(converterFactoryProvider.get(), cacheProvider.get(), httpErrorHandlerProvider.get(), headerInterceptorProvider.get(), flattenedHeaderInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry a component calls; same as the constructor, but typed as Factory so it can be
   * wrapped.
   */
  public static Factory<PilotApiProviderInterface> create(DataModule module,
      Provider<JSONConverterFactory> converterFactoryProvider, Provider<Cache> cacheProvider,
      Provider<HttpErrorHandler> httpErrorHandlerProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<FlattenedHeaderInterceptor> flattenedHeaderInterceptorProvider) {
    return new DataModule_GetPilotApiProviderFactory(module, converterFactoryProvider, cacheProvider, httpErrorHandlerProvider, headerInterceptorProvider, flattenedHeaderInterceptorProvider);
  }
}
