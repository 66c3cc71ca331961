/*
 * Declares pilot endpoints that decode straight into plain typed models such as NetworkWeather and
 * NetworkVersionCheck instead of JSON:API documents. The rest return Completable when only the
 * outcome matters. These include registering push credentials, local and per-mission weather, the
 * app version check, a random daily message, posting a LAANC response for a mission, and a POST
 * that returns a Stripe link.
 */
package com.vellalix.missionapp.data.network

import com.vellalix.missionapp.data.networkmodels.NetworkDailyMessage
import com.vellalix.missionapp.data.networkmodels.NetworkLAANCResponse
import com.vellalix.missionapp.data.networkmodels.NetworkPushCredentials
import com.vellalix.missionapp.data.networkmodels.NetworkStripeLink
import com.vellalix.missionapp.data.networkmodels.NetworkVersionCheck
import com.vellalix.missionapp.data.networkmodels.NetworkWeather

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every method returns a concrete model, so whichever converter serves this interface must be able
 * to map each model from the response.
 */
interface PilotApiServiceFlattened {

    /**
    |--------------------------------------------------------------------------
    | Pilot functions
    |--------------------------------------------------------------------------
     */
    @POST("v1/pilots/account/devices")
    fun setPilotPush(@Body pushInfo: NetworkPushCredentials) : Completable

    /**
     * Both coordinates are sent as query parameters in Double's text form, so the caller supplies
     * decimal degrees.
     */
    @GET("v1/pilots/weather")
    fun getLocalWeather(@Query("latitude") latitude: Double, @Query("longitude") longitude: Double): Single<NetworkWeather>

    /**
     * All four values are sent as query parameters as given; the response says what the server
     * concluded about this app and device.
     */
    @GET("v1/pilots/version_check")
    fun getAppVersionCheck(@Query("app_name") appName: String,
                           @Query("app_version") appVersion: String,
                           @Query("os_version") osVersion: String,
                           @Query("device_name") deviceName: String): Single<NetworkVersionCheck>

    /**
     * Takes no parameters; the path asks the server for a random message on each call.
     */
    @GET("v1/pilots/daily_messages/random")
    fun getDailyMessage(): Single<NetworkDailyMessage>

    /**
    |--------------------------------------------------------------------------
    | Mission functions
    |--------------------------------------------------------------------------
     */
    @GET("v1/pilots/missions/{id}/weather")
    fun getWeather(@Path("id") missionId: String): Single<NetworkWeather>


    /**
     * Posts the LAANC response for the mission in the path and reports only success or failure.
     */
    @POST("v1/pilots/missions/{mission_id}/laanc_flights")
    fun updateClientLAANC(@Path("mission_id") missionId : String,
                          @Body response: NetworkLAANCResponse): Completable


    /**
    |--------------------------------------------------------------------------
    | Stripe functions
    |--------------------------------------------------------------------------
     */
    @POST("v1/pilots/account/payment_accounts")
    fun getStripeLink(): Single<NetworkStripeLink>
}
