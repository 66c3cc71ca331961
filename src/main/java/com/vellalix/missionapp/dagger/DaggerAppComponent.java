/*
 * Wires the data-layer bindings behind the application object's two injected fields. initialize()
 * builds a provider chain from the three modules: converter factory, cache and repositories feed
 * CacheManager and HttpErrorHandler, those plus the header interceptors and DataContext feed
 * PilotApiProvider, which feeds ServerManager, while Context feeds PushManager. Builder must be
 * given every module before build(), and inject() is the only method that draws on the chain.
 */
package com.vellalix.missionapp.dagger;

import android.content.Context;

import com.vellalix.missionapp.MissionAppImpl;
import com.vellalix.missionapp.MissionAppImpl_MembersInjector;
import com.vellalix.missionapp.data.CacheManager;
import com.vellalix.missionapp.data.CacheManager_Factory;
import com.vellalix.missionapp.data.DataContext;
import com.vellalix.missionapp.data.PushManager;
import com.vellalix.missionapp.data.PushManager_Factory;
import com.vellalix.missionapp.data.ServerManager;
import com.vellalix.missionapp.data.ServerManager_Factory;
import com.vellalix.missionapp.data.network.FlattenedHeaderInterceptor;
import com.vellalix.missionapp.data.network.FlattenedHeaderInterceptor_Factory;
import com.vellalix.missionapp.data.network.HeaderInterceptor;
import com.vellalix.missionapp.data.network.HeaderInterceptor_Factory;
import com.vellalix.missionapp.data.network.HttpErrorHandler;
import com.vellalix.missionapp.data.network.HttpErrorHandler_Factory;
import com.vellalix.missionapp.data.network.PilotApiProvider;
import com.vellalix.missionapp.data.network.PilotApiProvider_Factory;
import com.vellalix.missionapp.data.repos.AuthTokenRepository;
import com.vellalix.missionapp.data.repos.SecureStorageRepository;
import com.vellalix.missionapp.data.repos.SharedPreferencesRepository;
import com.gustavofao.jsonapi.Retrofit.JSONConverterFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Dagger component for the application object. It builds only the bindings reachable from
 * MissionAppImpl's injected fields, the server manager and the push manager; its singletons are
 * separate from those of DaggerPresoComponent.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Providers live in fields so each factory line in initialize() can reuse the ones assigned
   * before it; nothing writes them after initialize().
   */
  private Provider<JSONConverterFactory> provideConverterFactory$MissionApp_Data_releaseProvider;

  private Provider<Cache> provideOkHttpCache$MissionApp_Data_releaseProvider;

  private Provider<SecureStorageRepository> provideSecureStorageRepoProvider;

  private Provider<AuthTokenRepository> providesAuthTokenRepository$MissionApp_Data_releaseProvider;

  private Provider<SharedPreferencesRepository> providesSharedPrefsRepositoryProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<HttpErrorHandler> httpErrorHandlerProvider;

  private Provider<DataContext> dataEnvironmentProvider;

  private Provider<HeaderInterceptor> headerInterceptorProvider;

  private Provider<FlattenedHeaderInterceptor> flattenedHeaderInterceptorProvider;

  private Provider<PilotApiProvider> pilotApiProvider;

  private Provider<ServerManager> serverManagerProvider;

  private Provider<Context> provideContextProvider;

  private Provider<PushManager> pushManagerProvider;

  /**
   * Built last from serverManagerProvider and pushManagerProvider; inject() only forwards to it.
   */
  private MembersInjector<MissionAppImpl> missionAppImplMembersInjector;

  /**
   * Only wires providers; no module method or binding constructor runs until inject() or a get()
   * asks for it.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * A fresh Builder with no modules set; build() rejects it until all three are supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before the line that passes it to a factory. Scoped bindings are
   * wrapped in DoubleCheck exactly as in DaggerPresoComponent.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck creates the converter factory and the OkHttp cache once per component, on their
    // first get(), and returns that instance afterwards.
    this.provideConverterFactory$MissionApp_Data_releaseProvider = DoubleCheck.provider(RepositoryModule_ProvideConverterFactory$MissionApp_Data_releaseFactory.create(builder.repositoryModule));
    this.provideOkHttpCache$MissionApp_Data_releaseProvider = DoubleCheck.provider(RepositoryModule_ProvideOkHttpCache$MissionApp_Data_releaseFactory.create(builder.repositoryModule));
    // Unscoped: the auth token repository and the server manager each get their own instance.
    this.provideSecureStorageRepoProvider = CacheModule_ProvideSecureStorageRepoFactory.create(builder.cacheModule);
    this.providesAuthTokenRepository$MissionApp_Data_releaseProvider = DoubleCheck.provider(RepositoryModule_ProvidesAuthTokenRepository$MissionApp_Data_releaseFactory.create(builder.repositoryModule, provideSecureStorageRepoProvider));
    // The shared preferences repository is single per component, so CacheManager and ServerManager
    // below receive the same instance.
    this.providesSharedPrefsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesSharedPrefsRepositoryFactory.create(builder.repositoryModule));
    // CacheManager and HttpErrorHandler receive the same auth token repository, and
    // HttpErrorHandler the same CacheManager, since all three are DoubleCheck-wrapped.
    this.cacheManagerProvider = DoubleCheck.provider(CacheManager_Factory.create(providesAuthTokenRepository$MissionApp_Data_releaseProvider, providesSharedPrefsRepositoryProvider));
    this.httpErrorHandlerProvider = DoubleCheck.provider(HttpErrorHandler_Factory.create(providesAuthTokenRepository$MissionApp_Data_releaseProvider, cacheManagerProvider));
    // Not wrapped: every get() on this provider calls the repository module again, once for each
    // factory that needs a DataContext.
    this.dataEnvironmentProvider = RepositoryModule_DataEnvironmentFactory.create(builder.repositoryModule);
    // The header interceptors are unscoped.
    this.headerInterceptorProvider = HeaderInterceptor_Factory.create(providesAuthTokenRepository$MissionApp_Data_releaseProvider, dataEnvironmentProvider);
    this.flattenedHeaderInterceptorProvider = FlattenedHeaderInterceptor_Factory.create(providesAuthTokenRepository$MissionApp_Data_releaseProvider, dataEnvironmentProvider);
    // One PilotApiProvider per component; it is assigned before serverManagerProvider because
    // ServerManager's factory takes it.
    this.pilotApiProvider = DoubleCheck.provider(PilotApiProvider_Factory.create(provideConverterFactory$MissionApp_Data_releaseProvider, provideOkHttpCache$MissionApp_Data_releaseProvider, httpErrorHandlerProvider, headerInterceptorProvider, flattenedHeaderInterceptorProvider, dataEnvironmentProvider));
    // ServerManager.setServer calls resetProviders on this same DoubleCheck-held PilotApiProvider
    // instance.
    this.serverManagerProvider = DoubleCheck.provider(ServerManager_Factory.create(dataEnvironmentProvider, providesSharedPrefsRepositoryProvider, provideSecureStorageRepoProvider, pilotApiProvider));
    // AppModule's only binding; unscoped, but the module always returns the same Context.
    this.provideContextProvider = AppModule_ProvideContextFactory.create(builder.appModule);
    // PushManager is created once, on the first inject(), from the AppModule Context.
    this.pushManagerProvider = DoubleCheck.provider(PushManager_Factory.create(provideContextProvider));
    this.missionAppImplMembersInjector = MissionAppImpl_MembersInjector.create(serverManagerProvider, pushManagerProvider);
  }

  @Override
  public void inject(MissionAppImpl missionApp) {
    // A null argument throws NullPointerException from the injector; otherwise serverManager and
    // pushManager are set on it in that order.
    missionAppImplMembersInjector.injectMembers(missionApp);
  }

  /**
   * All three modules are required. build() throws IllegalStateException naming the first missing
   * module, checked in this order: app, repository, cache.
   */
  public static final class Builder {
    /**
     * Each module field stays null until its setter runs, which build() checks.
     */
    private AppModule appModule;

    private RepositoryModule repositoryModule;

    private CacheModule cacheModule;

    /**
     * Private, so a Builder comes only from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (repositoryModule == null) {
        throw new IllegalStateException(RepositoryModule.class.getCanonicalName() + " must be set");
      }
      if (cacheModule == null) {
        throw new IllegalStateException(CacheModule.class.getCanonicalName() + " must be set");
      }
      // Returns the interface type; the constructor runs initialize() at once.
      return new DaggerAppComponent(this);
    }

    /**
     * Setters may be called in any order and more than once; the last module passed wins.
     */
    public Builder appModule(AppModule appModule) {
      // A null module throws NullPointerException here, before build() can report it as missing.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder cacheModule(CacheModule cacheModule) {
      this.cacheModule = Preconditions.checkNotNull(cacheModule);
      return this;
    }
  }
}
