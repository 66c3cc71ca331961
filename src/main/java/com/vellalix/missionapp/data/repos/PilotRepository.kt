package com.vellalix.missionapp.data.repos

import com.vellalix.missionapp.data.datamodels.DataPayout
import com.vellalix.missionapp.data.datamodels.DataPilot
import com.vellalix.missionapp.data.datamodels.DataVersionCheck
import com.vellalix.missionapp.data.networkmodels.NetworkPushCredentials
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Contract for pilot, push, payout and version-check calls. Every call returns an Rx type, so
 * nothing runs until it is subscribed.
 */
interface PilotRepository {

    /**
     * Creates a pilot in the pilots api and stores the auth token returned for it
     *
     * @param pilot - dataobject of the pilot being registered
     */
    fun createPilot(pilot: DataPilot): Completable

    /**
     * Gets the logged in user's pilot data from the pilots api, falling back to the cached pilot when offline
     *
     * @return Single<DataPilot>
     */
    fun getPilotInfo(): Single<DataPilot>

    /**
     * Sends push notification tags to the flattened service for processing
     *
     * @param creds - tags
     */
    fun setPilotPushTags(creds: NetworkPushCredentials): Completable

    /**
     * Updates a pilot on the pilots api and responds with the updated DataPilot
     *
     */
    fun updatePilot(pilot: DataPilot): Single<DataPilot>

    /**
     * Updates a pilot's image through the multipart endpoint
     *
     * @param pilot - Pilot containing the image file
     */
    fun updatePilotWithImage(pilot: DataPilot): Single<DataPilot>

    /**
     * Gets the logged in user's payout account and returns it as DataPayout
     *
     * @return Single<DataPayout>
     */
    fun getPayoutAccount(): Single<DataPayout>

    /**
     * Gets the logged in user's Stripe link, or an empty String if there is none
     *
     * @return Single<String>
     */
    fun getStripeLink(): Single<String>

    /**
     * Creates a payout account for the currently logged in pilot
     *
     * @param payout - data object
     */
    fun setPayoutAccount(payout: DataPayout): Completable

    /**
     * Checks version of the app that is installed
     *
     * @param appVersion - app version
     * @param osVersion - OS version
     * @param deviceName - device name
     */

    fun getVersionCheck(
        appVersion: String,
        osVersion: String,
        deviceName: String,
    ): Single<DataVersionCheck>

    /**
     * Opts the logged in pilot into the given training and responds with the pilot as the api
     * returns it afterwards.
     */
    fun optInToPilotTraining(trainingId: String): Single<DataPilot>

}
