/*
 * Implements the pilot repository on top of the network services from the api provider, with each
 * call subscribed on the RxJava IO scheduler. Responses carry their results in a data list:
 * pilot-returning methods cast its first element to NetworkPilot and convert it through
 * DataConverter. Pilots fetched or updated successfully are written to the cache manager, and
 * getPilotInfo reads that cache back when the host cannot be resolved. createPilot passes the
 * returned token, together with the response email and the caller's password, to the auth token
 * repository.
 */
package com.vellalix.missionapp.data.repos

import com.vellalix.missionapp.data.CacheManager
import com.vellalix.missionapp.data.DataConverter
import com.vellalix.missionapp.data.datamodels.DataPayout
import com.vellalix.missionapp.data.datamodels.DataPilot
import com.vellalix.missionapp.data.datamodels.DataVersionCheck
import com.vellalix.missionapp.data.network.PilotApiProviderInterface
import com.vellalix.missionapp.data.networkmodels.NetworkPilot
import com.vellalix.missionapp.data.networkmodels.NetworkPushCredentials
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.net.UnknownHostException

class PilotRepositoryImpl(
    private val pilotApi: PilotApiProviderInterface,
    private val secureKeyStore: AuthTokenRepository,
    private val cacheManager: CacheManager,
) : PilotRepository {

    override fun createPilot(pilot: DataPilot): Completable {
        return pilotApi.getPilotApiService()
            .createPilot(DataConverter.toNetworkPilot(pilot))
            .subscribeOn(Schedulers.io())
            .doOnSuccess { json ->
                if (json.data.isNotEmpty()) {
                    val networkPilot = json.data[0] as NetworkPilot
                    secureKeyStore.maybeStoreAuthToken(
                        networkPilot.email,
                        networkPilot.token,
                        pilot.password
                    )
                }
            }
            .toCompletable()
    }

    override fun getPilotInfo(): Single<DataPilot> {
        return pilotApi.getPilotApiService()
            .getPilot()
            .subscribeOn(Schedulers.io())
            .map {
                // An empty data list throws here. onErrorReturn then rethrows that error, because
                // it is not an UnknownHostException.
                DataConverter.toDataPilot(it.data[0] as NetworkPilot)
            }
            .doOnSuccess {
                // Caching happens before onErrorReturn, so a pilot restored from the cache is not
                // cached again.
                cacheManager.cachePilot(it)
            }
            .onErrorReturn {
                // Offline: fall back to the cached pilot
                if (it is UnknownHostException) {
                    // When nothing is cached this yields null. RxJava 2 rejects a null value from
                    // onErrorReturn, so the subscriber still gets an error.
                    cacheManager.getCachedPilot()?.let { pilotDB ->
                        DataConverter.toDataPilot(pilotDB)
                    }
                } else {
                    // Rethrowing inside onErrorReturn makes the Single fail with this error
                    // instead of returning a value.
                    throw it
                }
            }
    }

    override fun setPilotPushTags(creds: NetworkPushCredentials): Completable {
        return pilotApi.getFlattenedService()
            .setPilotPush(creds)
            .subscribeOn(Schedulers.io())
    }

    override fun updatePilot(pilot: DataPilot): Single<DataPilot> {
        return pilotApi.getPilotApiService()
            .updatePilot(DataConverter.toNetworkPilot(pilot))
            .subscribeOn(Schedulers.io())
            .map {
                // As in getPilotInfo, the first element of the data list is the updated pilot;
                // there is no offline fallback here.
                DataConverter.toDataPilot(it.data[0] as NetworkPilot)
            }
            .doOnSuccess {
                cacheManager.cachePilot(it)
            }
    }

    override fun updatePilotWithImage(pilot: DataPilot): Single<DataPilot> {
        return pilotApi.getMultipartService()
            .updatePilotImage(pilotToImageMultipart(pilot))
            .subscribeOn(Schedulers.io())
            .map {
                DataConverter.toDataPilot(it.data[0] as NetworkPilot)
            }
            .doOnSuccess {
                cacheManager.cachePilot(it)
            }
    }

    /**
     * With no profile picture file the result is null, and that null part is passed to
     * updatePilotImage unchanged.
     */
    private fun pilotToImageMultipart(pilot: DataPilot): MultipartBody.Part? {
        return if (pilot.profilePictureFile != null) {
            val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), pilot.profilePictureFile!!)
            // The file is sent under the form field "image", with the file's own name as its
            // filename.
            MultipartBody.Part.createFormData("image", pilot.profilePictureFile!!.name, requestBody)
        } else {
            null
        }
    }

    override fun getPayoutAccount(): Single<DataPayout> {
        return pilotApi.getPilotApiService()
            .getPayoutAccount()
            .subscribeOn(Schedulers.io())
            .map {
                DataConverter.toDataPayout(it.data[0] as NetworkPilot)
            }
    }

    override fun getStripeLink(): Single<String> {
        return pilotApi.getFlattenedService()
            .getStripeLink()
            .subscribeOn(Schedulers.io())
            .map {
                // A missing link becomes an empty String, which the interface documents as meaning
                // there is no link.
                it.link ?: ""
            }
    }

    override fun setPayoutAccount(payout: DataPayout): Completable {
        return pilotApi.getPilotApiService()
            .setPayoutAccount(DataConverter.toNetworkPayout(payout))
            .subscribeOn(Schedulers.io())
            .toCompletable()
    }

    override fun getVersionCheck(
        appVersion: String,
        osVersion: String,
        deviceName: String,
    ): Single<DataVersionCheck> {
        // subscribeOn affects the whole chain wherever it appears, so placing it after map still
        // runs both the request and the conversion on the IO scheduler.
        return pilotApi.getFlattenedService()
            .getAppVersionCheck("dbpilot-android", appVersion, osVersion, deviceName)
            .map {
                DataConverter.toDataVersionCheck(it)
            }
            .subscribeOn(Schedulers.io())
    }

    override fun optInToPilotTraining(trainingId: String): Single<DataPilot> {
        return pilotApi.getPilotApiService()
            .optInToPilotTraining(trainingId)
            .subscribeOn(Schedulers.io())
            .map {
                // first() throws on an empty data list, which fails the Single before anything is
                // cached.
                DataConverter.toDataPilot(it.data.first() as NetworkPilot)
            }
            .doOnSuccess {
                cacheManager.cachePilot(it)
            }
    }
}
