/*
 * Declares the login and password-reset calls, both form-encoded posts of the pilot's email.
 */
package com.vellalix.missionapp.data.network

import com.vellalix.missionapp.data.datamodels.PilotCredentials

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PilotLoginService {

    /**
     * The bracketed field names nest the values under a pilot key; the response decodes straight
     * into PilotCredentials.
     */
    @FormUrlEncoded
    @POST("v1/authenticate")
    fun loginPilot(@Field("pilot[email]") email : String,
                   @Field("pilot[password]") password : String): Single<PilotCredentials>

    @FormUrlEncoded
    @POST("v1/request_reset_password")
    fun resetPassword(@Field("pilot[email]") email : String) : Completable
}
