/*
 * Declares the endpoints that send multipart form bodies: adding or updating a pilot license with
 * an optional image, and replacing the account image.
 */
package com.vellalix.missionapp.data.network

import com.gustavofao.jsonapi.Models.JSONApiObject

import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Text parts are passed as RequestBody so the caller sets their content type; the image is one
 * prebuilt MultipartBody.Part.
 */
interface PilotApiServiceMultipart {

    /**
     |--------------------------------------------------------------------------
     | Drones and certifications
     |--------------------------------------------------------------------------
     */
    @Multipart
    @POST("v1/pilots/pilot_licenses")
    fun addPilotCert(@Part("license_id") typeId: RequestBody,
                     @Part("license_number") licenseNumber: RequestBody,
                     @Part image : MultipartBody.Part?): Single<JSONApiObject>

    /**
     * Same parts as addPilotCert, sent with PUT to the license whose id fills the path.
     */
    @Multipart
    @PUT("v1/pilots/pilot_licenses/{id}")
    fun updatePilotCert(@Path("id") id: String,
                        @Part("license_id") typeId: RequestBody,
                        @Part("license_number") licenseNumber: RequestBody,
                        @Part image : MultipartBody.Part?): Single<JSONApiObject>

    /**
     * PATCHes the account with only the image part; Retrofit leaves out a null part, so passing
     * null sends no image.
     */
    @Multipart
    @PATCH("v1/pilots/account")
    fun updatePilotImage(@Part image : MultipartBody.Part?): Single<JSONApiObject>
}
