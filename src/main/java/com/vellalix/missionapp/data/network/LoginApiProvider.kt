package com.vellalix.missionapp.data.network

import com.vellalix.missionapp.data.DataContext
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Singleton
class LoginApiProvider @Inject constructor(private val cache: Cache,
                                           private val gson: Gson,
                                           private val headerInterceptor: FlattenedHeaderInterceptor,
                                           private val environment: DataContext) {

    /**
     * Built once, when the singleton is created; a changed server URL or interceptor needs a new
     * provider.
     */
    private var pilotLoginApi: PilotLoginService = createLoginApi()

    val api: PilotLoginService
        get() = pilotLoginApi

    private fun createLoginApi(): PilotLoginService {
        val httpClientBuilder = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .cache(cache)

        // Stetho is a network interceptor, so it sees the request after the header interceptor has
        // added its headers.
        httpClientBuilder.addNetworkInterceptor(StethoInterceptor())
        httpClientBuilder.addInterceptor(headerInterceptor)

        // Uses the injected Gson and the FlattenedHeaderInterceptor headers. It has no
        // ErrorHandlerInterceptor, so login errors neither clear the cache nor log. Retrofit needs
        // the base URL to end with a slash, as PilotApiProvider makes sure too.
        return Retrofit.Builder()
                .baseUrl(environment.vellalixServerUrl().let { if (it.endsWith("/")) it else "$it/" })
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClientBuilder.build())
                .build()
                .create(PilotLoginService::class.java)
    }

}
