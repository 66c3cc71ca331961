/*
 * Dagger module for the network layer. It builds the API provider from a converter factory, an
 * HTTP cache, an error handler, two header interceptors and the data context. It also supplies the
 * IO scheduler under a name and creates error managers. The converter factory and cache come from
 * RepositoryModule's providers, so PresoComponent installs both modules.
 */
package com.vellalix.missionapp.dagger

import android.content.Context

import com.vellalix.missionapp.data.DataContext
import com.vellalix.missionapp.data.ErrorManager
import com.vellalix.missionapp.data.ServerManager
import com.vellalix.missionapp.data.network.FlattenedHeaderInterceptor
import com.vellalix.missionapp.data.network.HeaderInterceptor
import com.vellalix.missionapp.data.network.HttpErrorHandler
import com.vellalix.missionapp.data.network.PilotApiProvider
import com.vellalix.missionapp.data.network.PilotApiProviderInterface
import com.gustavofao.jsonapi.Retrofit.JSONConverterFactory

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Cache

@Module
class DataModule(private val dataContext: DataContext) {

    /**
     * Scoped to the component, so every consumer of PilotApiProviderInterface within one component
     * shares a single PilotApiProvider.
     */
    @Provides
    @Singleton
    fun getPilotApiProvider(converterFactory: JSONConverterFactory,
                            cache: Cache,
                            httpErrorHandler: HttpErrorHandler,
                            headerInterceptor: HeaderInterceptor,
                            flattenedHeaderInterceptor: FlattenedHeaderInterceptor) : PilotApiProviderInterface {
        return PilotApiProvider(converterFactory, cache, httpErrorHandler, headerInterceptor,
                                flattenedHeaderInterceptor, dataContext)
    }

    @Provides
    @Named("operate")
    fun provideOperateScheduler(): Scheduler = Schedulers.io()

    /**
     * This provider is unscoped, so a new ErrorManager is built for each injection point. Within
     * PresoComponent its Context comes from PresoModule.
     */
    @Provides
    fun provideErrorManager(serverManager: ServerManager, context: Context): ErrorManager
            = ErrorManager(serverManager, context)
}
