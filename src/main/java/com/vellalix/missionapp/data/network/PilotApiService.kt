/*
 * Declares the Retrofit endpoints for the pilot side of the API: shots, missions, mission assets,
 * the pilot account and equipment, notifications, public catalogs, and drones and licenses. Most
 * calls return a Single of JSONApiObject, a JSON:API document that callers unpack into resources
 * such as NetworkMission or NetworkDrone. Calls that only need success or failure return
 * Completable, and the two deletes at the end return a Single of Response so the caller can read
 * the HTTP status. Nothing is sent until the returned Single or Completable is subscribed.
 */
package com.vellalix.missionapp.data.network

import com.vellalix.missionapp.data.networkmodels.NetworkDeviceList
import com.vellalix.missionapp.data.networkmodels.NetworkEquipmentList
import com.vellalix.missionapp.data.networkmodels.NetworkMission
import com.vellalix.missionapp.data.networkmodels.NetworkNotification
import com.vellalix.missionapp.data.networkmodels.NetworkPilot
import com.vellalix.missionapp.data.networkmodels.NetworkRescheduleReason
import com.vellalix.missionapp.data.networkmodels.NetworkShot
import com.gustavofao.jsonapi.Models.JSONApiObject

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit generates the implementation from these annotations, so each method's path, verb and
 * parameter annotations make up the whole request.
 */
interface PilotApiService {

    /**
    |--------------------------------------------------------------------------
    | Shot functions
    |--------------------------------------------------------------------------
     */
    @POST("v1/pilots/missions/{missionId}/shots")
    fun addCustomShotToMission(@Path("missionId") missionId: String, @Body shot: NetworkShot): Single<JSONApiObject>


    /**
    |--------------------------------------------------------------------------
    | Mission functions
    |--------------------------------------------------------------------------
     */
    @GET("v1/pilots/missions?status=complete")
    fun getCompletedMissions(): Single<JSONApiObject>

    /**
     * The status filter is fixed in the path, so this call and the completed-missions call hit the
     * same collection and differ only in that query value.
     */
    @GET("v1/pilots/missions?status=dashboard_default")
    fun getDashboardDefaultMissions(): Single<JSONApiObject>

    /**
     * Retrofit substitutes missionId into {id} as one encoded path segment, so an id containing a
     * slash cannot reach a different route.
     */
    @GET("v1/pilots/missions/{id}")
    fun getMission(@Path("id") missionId:String): Single<JSONApiObject>

    /**
     * Accepting sends the whole NetworkMission as the PATCH body; decline below uses the same
     * shape on the sibling decline path.
     */
    @PATCH("v1/pilots/missions/{id}/status/accept")
    fun acceptMission(@Path("id") missionId: String, @Body mission: NetworkMission): Single<JSONApiObject>

    @PATCH("v1/pilots/missions/{id}/status/decline")
    fun declineMission(@Path("id") missionId: String, @Body mission: NetworkMission): Single<JSONApiObject>

    /**
     * The invitation's start and end times go as query parameters, not a body, and are passed as
     * given, so the caller decides their format.
     */
    @PATCH("v1/pilots/missions/{missionId}/invitation")
    fun acceptMissionInvitation(@Path("missionId") missionId: String,
                                @Query("scheduled_at_start") startTime: String,
                                @Query("scheduled_at_end") endTime: String) : Single<JSONApiObject>

    /**
     * A POST with no body: the event type and time travel as query parameters, and only success or
     * failure reaches the caller.
     */
    @POST("v1/pilots/missions/{id}/activity_logs")
    fun updateActivityLog(@Path("id") missionId: String,
                          @Query("event_type") eventType:String,
                          @Query("event_datetime") eventDatetime:String) : Completable

    /**
    |--------------------------------------------------------------------------
    | Asset functions
    |--------------------------------------------------------------------------
     */

    @PATCH("v1/pilots/missions/{missionId}/status/assets_uploaded")
    fun missionAssetsUploaded(@Path("missionId") missionId: String): Single<JSONApiObject>

    /**
     * The leading slash makes this path resolve from the host root instead of below the base URL's
     * path, unlike every other path here. fileType fills a path segment, so the caller chooses
     * which asset collection receives the promises.
     */
    @POST("/v1/pilots/missions/{missionId}/{fileType}/promises")
    @Headers("Content-Type: application/json")
    fun uploadMissionAssetManifest(@Path("missionId") missionId: String,
                                         @Path("fileType") fileType: String,
                                         @Body body: String): Completable

    /**
     * The body is JSON text the caller has already built; the fixed header labels it
     * application/json.
     */
    @POST("v1/pilots/missions/{missionId}/images")
    @Headers("Content-Type: application/json")
    fun addMissionImage(@Path("missionId") missionId: String,
                        @Body body: String): Single<JSONApiObject>

    /**
     * Same JSON-text body as adding an image, but PATCHed onto the existing image named by
     * assetId.
     */
    @PATCH("v1/pilots/missions/{missionId}/images/{assetId}")
    @Headers("Content-Type: application/json")
    fun changeMissionImage(@Path("missionId") missionId: String,
                           @Path("assetId") assetId: String,
                           @Body body: String): Single<JSONApiObject>

    /**
     * Video counterpart of addMissionImage, posting to the videos collection.
     */
    @POST("v1/pilots/missions/{missionId}/videos")
    @Headers("Content-Type: application/json")
    fun addMissionVideo(@Path("missionId") missionId: String,
                        @Body body: String): Single<JSONApiObject>

    /**
     * Video counterpart of changeMissionImage, addressing one existing video by assetId.
     */
    @PATCH("v1/pilots/missions/{missionId}/videos/{assetId}")
    @Headers("Content-Type: application/json")
    fun changeMissionVideo(@Path("missionId") missionId: String,
                           @Path("assetId") assetId: String,
                           @Body body: String): Single<JSONApiObject>

    /**
     * Targets the images collection for the given asset id and completes without a response body.
     */
    @DELETE("v1/pilots/missions/{missionId}/images/{assetId}")
    fun deleteMissionAsset(@Path("missionId") missionid: String,
                           @Path("assetId") imageId: String): Completable

    /**
     * Each map entry becomes one form field, so the caller's keys choose which assets the server
     * targets.
     */
    @FormUrlEncoded
    @POST("v1/pilots/missions/{missionId}/assets/delete_all")
    fun deleteAllMissionAssets(@Path("missionId") missionId : String,
                               @FieldMap targets : Map<String,String>): Single<JSONApiObject>


    /**
     * Form-encoded PATCH: the fields map is sent as key=value pairs while the mission's status
     * moves to assets_classified.
     */
    @FormUrlEncoded
    @PATCH("v1/pilots/missions/{missionId}/status/assets_classified")
    fun missionAssetsClassified(@Path("missionId") missionId: String,
                                @FieldMap fields: Map<String, String>): Single<JSONApiObject>

    /**
    |--------------------------------------------------------------------------
    | Pilot functions
    |--------------------------------------------------------------------------
     */

    @POST("v1/pilots")
    fun createPilot(@Body networkPilot: NetworkPilot) : Single<JSONApiObject>

    /**
     * getPilot reads the account that updatePilot PATCHes and createPilot creates.
     */
    @GET("v1/pilots/account")
    fun getPilot(): Single<JSONApiObject>

    /**
     * The reschedule reason object is the POST body; the list of allowed reasons comes from
     * getRescheduleReasons.
     */
    @POST("v1/pilots/missions/{missionId}/schedule")
    fun rescheduleMission(@Path("missionId") missionId: String, @Body rescheduleReason: NetworkRescheduleReason): Single<JSONApiObject>

    @GET("v1/pilots/reschedule_reasons")
    fun getRescheduleReasons() : Single<JSONApiObject>

    @PATCH("v1/pilots/account")
    fun updatePilot(@Body pilot: NetworkPilot): Single<JSONApiObject>

    /**
     * These pilot-scoped lists return the pilot's own licenses, drones, devices and equipment; the
     * public catalogs further down return every available option.
     */
    @GET("v1/pilots/pilot_licenses")
    fun getPilotLicenseList(): Single<JSONApiObject>

    @GET("v1/pilots/pilot_drones")
    fun getPilotDroneList(): Single<JSONApiObject>

    @GET("v1/pilots/pilot_devices")
    fun getPilotDeviceList(): Single<JSONApiObject>

    @GET("v1/pilots/pilot_pilot_equipment")
    fun getPilotEquipmentList(): Single<JSONApiObject>

    @GET("v1/pilots/notifications")
    fun getNotifications(): Single<JSONApiObject>

    /**
     * Sends a NetworkNotification for the notification whose id fills the path, and reports only
     * success or failure.
     */
    @PATCH("v1/pilots/notifications/{id}")
    fun updateNotification(@Path("id")id : String,
                           @Body notification: NetworkNotification): Completable

    /**
     * The device ids go inside one NetworkDeviceList resource rather than one request per device.
     */
    @POST("v1/pilots/pilot_devices")
    fun updatePilotDevices(@Body devices: NetworkDeviceList): Completable

    /**
     * The equipment ids go inside one NetworkEquipmentList resource, mirroring updatePilotDevices.
     */
    @POST("v1/pilots/pilot_pilot_equipment")
    fun updatePilotEquipment(@Body equipment: NetworkEquipmentList): Completable

    @GET("v1/pilots/payment")
    fun getPayoutAccount(): Single<JSONApiObject>

    /**
     * The payout details are carried in a NetworkPilot body and sent with PUT to the same path
     * that getPayoutAccount reads.
     */
    @PUT("v1/pilots/payment")
    fun setPayoutAccount(@Body networkPayout: NetworkPilot): Single<JSONApiObject>

    /**
     * Opt-in posts the training id as a single form field; opting out instead puts the id in the
     * path of a DELETE.
     */
    @FormUrlEncoded
    @POST("v1/pilots/pilot_opt_in")
    fun optInToPilotTraining(@Field("id") id: String): Single<JSONApiObject>

    @DELETE("v1/pilots/pilot_opt_in/{training_id}")
    fun optOutOfPilotTraining(@Path("training_id") trainingId: String): Single<JSONApiObject>

    /**
    |--------------------------------------------------------------------------
    | Public Resources
    |--------------------------------------------------------------------------
     */

    @GET("v1/public/devices")
    fun getDeviceList(): Single<JSONApiObject>

    /**
     * Public catalog of license types, the same resource type NetworkCertificationType maps.
     */
    @GET("v1/public/licenses")
    fun getLicenseList(): Single<JSONApiObject>

    @GET("v1/public/drones")
    fun getDroneList(): Single<JSONApiObject>

    @GET("v1/public/pilot_equipment")
    fun getEquipmentList(): Single<JSONApiObject>

    /**
    |--------------------------------------------------------------------------
    | Drones and certifications
    |--------------------------------------------------------------------------
     */
    @FormUrlEncoded
    @POST("v1/pilots/pilot_drones")
    fun addPilotDrone(@Field("drone_id") id: String,
                      @Field("camera_ids") cameras: String): Single<JSONApiObject>

    /**
     * camera_ids is a single form field, so several camera ids must already be joined into one
     * string by the caller.
     */
    @FormUrlEncoded
    @PUT("v1/pilots/pilot_drones/{id}")
    fun updatePilotDrone(@Path("id") idNum: String,
                         @Field("camera_ids") cameras: String): Single<JSONApiObject>

    /**
     * Wrapping in Response lets the caller check the status code even when the delete returns no
     * document.
     */
    @DELETE("v1/pilots/pilot_drones/{id}")
    fun deletePilotDrone(@Path("id") idNum: String): Single<Response<JSONApiObject>>

    @DELETE("v1/pilots/pilot_licenses/{id}")
    fun deletePilotCert(@Path("id") id: String): Single<Response<JSONApiObject>>
}
