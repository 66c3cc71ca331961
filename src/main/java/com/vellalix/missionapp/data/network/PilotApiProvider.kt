/*
 * Builds three Retrofit services against the same server URL, each with its own client. The main
 * service uses scalars plus the JSON converter factory, the flattened service uses plain Gson with
 * the flattenjson header, and the multipart service uses the JSON converter factory with no cache.
 * All three are held in the companion object, so every instance shares them and init builds only
 * the missing ones. resetProviders rebuilds them all from the current DataContext.
 */
package com.vellalix.missionapp.data.network

import com.vellalix.missionapp.data.DataContext
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.GsonBuilder
import com.gustavofao.jsonapi.Retrofit.JSONConverterFactory

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Singleton
class PilotApiProvider @Inject constructor(private val converterFactory: JSONConverterFactory,
                                           private val cache: Cache,
                                           private val httpErrorHandler: HttpErrorHandler,
                                           private val headerInterceptor: HeaderInterceptor,
                                           private val flattenedHeaderInterceptor: FlattenedHeaderInterceptor,
                                           private val dataContext: DataContext) : PilotApiProviderInterface {

    companion object {
        /**
         * Companion fields outlive any single provider instance and are written without
         * synchronization.
         */
        private var pilotApiService: PilotApiService? = null
        private var flattened: PilotApiServiceFlattened? = null
        private var multipart: PilotApiServiceMultipart? = null
    }

    init {
        // An existing service is kept, so a later instance reuses services built with an earlier
        // instance's interceptors.
        pilotApiService = pilotApiService ?: createPilotApi()
        flattened = flattened ?: createFlattenedPilotApi()
        multipart = multipart ?: createMultipartPilotApi()
    }

    /**
     * init assigns all three fields before a getter can run on an instance, so these !! do not
     * throw.
     */
    override fun getPilotApiService(): PilotApiService = pilotApiService!!
    override fun getFlattenedService(): PilotApiServiceFlattened = flattened!!
    override fun getMultipartService(): PilotApiServiceMultipart = multipart!!

    private fun createPilotApi(): PilotApiService {
        // Application interceptors run in the order they are added. The header interceptor wraps
        // ErrorHandlerInterceptor, which therefore sees each response first. Stetho, as a network
        // interceptor, sees the request with the headers already added.
        val client = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .cache(cache)
                .addInterceptor(headerInterceptor)
                .addNetworkInterceptor(StethoInterceptor())
                .addInterceptor(ErrorHandlerInterceptor(httpErrorHandler))
                .build()

        val baseUrl = makeSureEndsWithSlash(dataContext.vellalixServerUrl())

        // Retrofit tries converter factories in order, so String and primitive bodies go to
        // scalars and everything else to the JSON converter factory.
        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(PilotApiService::class.java)
    }

    private fun createFlattenedPilotApi(): PilotApiServiceFlattened {
        val httpClientBuilder = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .cache(cache)
                .addInterceptor(flattenedHeaderInterceptor)
                .addNetworkInterceptor(StethoInterceptor())
                .addInterceptor(ErrorHandlerInterceptor(httpErrorHandler))

        val baseUrl = makeSureEndsWithSlash(dataContext.vellalixServerUrl())
        // This uses a default Gson, not an injected one.
        val gsonConverterFactory = GsonConverterFactory.create(GsonBuilder().create())

        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClientBuilder.build())
                .build()
                .create(PilotApiServiceFlattened::class.java)
    }

    private fun createMultipartPilotApi(): PilotApiServiceMultipart {
        // Unlike the other two clients, this one sets no response cache.
        val httpClientBuilder = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(headerInterceptor)
                .addNetworkInterceptor(StethoInterceptor())
                .addInterceptor(ErrorHandlerInterceptor(httpErrorHandler))

        val baseUrl = makeSureEndsWithSlash(dataContext.vellalixServerUrl())

        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClientBuilder.build())
                .build()
                .create(PilotApiServiceMultipart::class.java)
    }

    private fun makeSureEndsWithSlash(baseUrl: String): String {
        return if (baseUrl.lastOrNull()?.equals('/') == false) {
            baseUrl + "/"
        } else {
            baseUrl
        }
    }

    /**
     * Only the companion fields are replaced, so services already handed out keep their old
     * clients and later getter calls return the new ones.
     */
    override fun resetProviders() {
        pilotApiService = createPilotApi()
        flattened = createFlattenedPilotApi()
        multipart = createMultipartPilotApi()
    }
}
