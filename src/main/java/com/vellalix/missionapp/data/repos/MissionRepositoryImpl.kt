/*
 * Fetches pilot missions from the remote API, turns them into DataMission objects, caches them,
 * and merges each mission's shots, images and videos into Realm. Single-mission fetches write to
 * Realm under two locks: the instance lock from mergeAndSaveMissionMeta and a block synchronized
 * on pilotApiProvider. mergeShots and mergeAssets create and delete Realm objects, so they must
 * run inside the write transaction that mergeAndSaveMissionMeta opens. The list fetches fall back
 * to cached missions only when the host cannot be resolved. Activity-log, LAANC and manifest calls
 * are Completables subscribed on the io scheduler.
 */
package com.vellalix.missionapp.data.repos

import com.vellalix.missionapp.data.CacheManager
import com.vellalix.missionapp.data.DataConverter
import com.vellalix.missionapp.data.dataToDB
import com.vellalix.missionapp.data.toDB
import com.vellalix.missionapp.data.datamodels.DataMission
import com.vellalix.missionapp.data.datamodels.DataShot
import com.vellalix.missionapp.data.network.PilotApiProvider
import com.vellalix.missionapp.data.networkmodels.NetworkLAANCResponse
import com.vellalix.missionapp.data.networkmodels.NetworkMission
import com.vellalix.missionapp.data.networkmodels.NetworkShotType
import com.vellalix.missionapp.data.realm.DBImageMeta
import com.vellalix.missionapp.data.realm.DBMissionMeta
import com.vellalix.missionapp.data.realm.DBShotMeta
import com.vellalix.missionapp.data.realm.DBVideoMeta
import com.google.gson.Gson
import com.vicpin.krealmextensions.transaction
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmList
import timber.log.Timber
import java.net.UnknownHostException

/**
 * Uses pilotApiProvider for every network call, cacheManager for offline fallback, and gson only
 * to serialize the asset manifest.
 */
class MissionRepositoryImpl(
    private val pilotApiProvider: PilotApiProvider,
    private val cacheManager: CacheManager,
    private val gson: Gson
) : MissionRepository {

    /**
     * Returns Realm's default instance on each call; mergeAndSaveMissionMeta opens its write
     * transaction on it.
     */
    private fun getRealmInstance() = Realm.getDefaultInstance()

    /**
     * Maps each activity-log event to the event-name string passed to updateActivityLog.
     */
    private enum class ActivityLogEvents(val eventName: String) {
        ARRIVE("pilot_arrived"),
        DEPART("pilot_departed")
    }

    @Synchronized
    override fun mergeAndSaveMissionMeta(mission: DataMission) {
        // The krealmextensions transaction helper runs the block inside a Realm write transaction,
        // which the createObject and deleteAllFromRealm calls below require.
        getRealmInstance().transaction { realm ->
            realm.where(DBMissionMeta::class.java).equalTo("id", mission.id).findFirst()?.apply {
                mergeShots(this, mission.shots, realm)
                mergeAssets(mission, this, realm)
                realm.insertOrUpdate(this)
            } ?: run {
                // createObject takes the primary key up front, so the row exists before its fields
                // are set and before merging adds shots and assets to it.
                val dbMission = realm.createObject(DBMissionMeta::class.java, mission.id)
                dbMission.createdOn = mission.createdOn
                dbMission.shots = DataConverter.toNetworkMission(mission).shots?.toDB() ?: RealmList()
                mergeShots(dbMission, mission.shots, realm)
                mergeAssets(mission, dbMission, realm)
                realm.insertOrUpdate(dbMission)
            }
        }
    }

    /**
     * Replaces the mission's shots with the given list plus one extra shot that collects assets
     * not linked to any shot.
     */
    internal fun mergeShots(missionMeta: DBMissionMeta, shots: List<DataShot>, realm: Realm) {
        // Deleting the old shot rows also removes the earlier "Unassigned" shot, so createObject
        // below does not hit an existing primary key.
        missionMeta.shots.deleteAllFromRealm()
        missionMeta.shots = shots.dataToDB()
        // Append the shot that holds unassigned assets
        val shotMeta = realm.createObject(DBShotMeta::class.java, "Unassigned" + missionMeta.id)
        shotMeta.shotName = NetworkShotType.UNASSIGNED_ASSETS_SHOTTYPE_NAME
        missionMeta.shots.add(shotMeta)
    }

    /**
     * Runs in three phases: delete uploaded assets missing from the server lists, create rows for
     * new ones, then refresh URL and shotId on the rest. For example, uploaded images a and b
     * locally plus server images b and c gives: a deleted, c created, b refreshed.
     */
    internal fun mergeAssets(
        networkMission: DataMission,
        missionMeta: DBMissionMeta,
        realm: Realm
    ) {
        // clean up images and videos already deleted from image storage
        val networkImageIds = networkMission.images.map { it.id }

        // only examine manifest for deleted assets if the manifest is not empty. if it's empty,
        // mark the assets as deleted.
        if (networkMission.images.isNotEmpty()) {
            // Only uploaded assets are compared against the server list, so local assets not yet
            // uploaded are never removed here.
            val imagesToDelete = missionMeta.images.filter {
                it.isUploaded && !networkImageIds.contains(it.imageId)
            }.map { it.id }
            imagesToDelete.forEach {
                missionMeta.images.where()
                    .equalTo("id", it).findAll().deleteAllFromRealm()
            }
        } else {
            // An empty server list deletes every uploaded image for this mission. Entries with
            // isUploaded false stay.
            missionMeta.images.where()
                .equalTo("isUploaded", true)
                .findAll()
                .deleteAllFromRealm()
        }

        val networkVideoIds = networkMission.videos.map { it.id }

        // Videos follow the same rules as images: compare against the server list when it has
        // entries, otherwise drop every uploaded video.
        if (networkMission.videos.isNotEmpty()) {
            val videosToDelete = missionMeta.videos.filter {
                it.isUploaded && !networkVideoIds.contains(it.videoId)
            }.map { it.id }
            videosToDelete.forEach {
                missionMeta.videos.where()
                    .equalTo("id", it).findAll().deleteAllFromRealm()
            }
        } else {
            missionMeta.videos.where()
                .equalTo("isUploaded", true)
                .findAll().deleteAllFromRealm()
        }

        // save new images
        val dbImageIds = missionMeta.images.filter { it.isUploaded }.map { it.imageId }
        // dbImageIds was collected after the deletions above, so only surviving uploaded images
        // count as already stored.
        val missionImages = networkMission.images
        missionImages.filterNot { dbImageIds.contains(it.id) }
            .forEach { dataImage ->
                val image = realm.createObject(DBImageMeta::class.java, dataImage.id)
                image.uploadUrl = dataImage.url
                // A missing shot points the image at this mission's "Unassigned" shot created in
                // mergeShots.
                if (dataImage.shot?.id != null) {
                    image.shotId = dataImage.shot?.id
                } else {
                    image.shotId = "Unassigned" + missionMeta.id
                }
                image.isUploaded = true
                image.imageId = dataImage.id
                // The base key is built from the server mission id with an "image" suffix.
                image.baseKey = "missions/${networkMission.id}/image"
                missionMeta.images.add(image)
            }

        // save new videos
        val dbVideoIds = missionMeta.videos.filter { it.isUploaded }.map { it.videoId }
        val missionVideos = networkMission.videos
        missionVideos.filterNot { dbVideoIds.contains(it.id) }
            .forEach { dataVideo ->
                val video = realm.createObject(DBVideoMeta::class.java, dataVideo.id)
                if (dataVideo.shot?.id != null) {
                    video.shotId = dataVideo.shot?.id
                } else {
                    video.shotId = "Unassigned" + missionMeta.id
                }
                video.uploadUrl = dataVideo.url
                video.videoId = dataVideo.id
                video.isUploaded = true
                // The thumbnail comes from the "poster_image" entry of versionUrls and is null
                // when the map or that entry is missing.
                video.thumbnailUrl = dataVideo.versionUrls?.get("poster_image")
                video.baseKey = "missions/${networkMission.id}/video"
                missionMeta.videos.add(video)
            }

        // refresh URLs for images on an existing shot
        val matchImages = missionImages.filter { dbImageIds.contains(it.id) }
        // The query searches every DBImageMeta by imageId, not only this mission's list, and
        // updates the first match.
        matchImages.forEach { dataImage ->
            realm.where(DBImageMeta::class.java)
                .equalTo("imageId", dataImage.id)
                .findFirst()?.apply {
                    uploadUrl = dataImage.url
                    if (dataImage.shot?.id != null) {
                        shotId = dataImage.shot?.id
                    } else {
                        shotId = "Unassigned" + missionMeta.id
                    }
                }
        }

        // refresh URLs for videos on an existing shot
        val matchVideos = networkMission.videos.filter { dbVideoIds.contains(it.id) }
        // Existing videos get their shotId, upload URL and thumbnail refreshed the same way.
        matchVideos.forEach { dataVideo ->
            realm.where(DBVideoMeta::class.java)
                .equalTo("videoId", dataVideo.id)
                .findFirst()?.apply {
                    if (dataVideo.shot?.id != null) {
                        shotId = dataVideo.shot?.id
                    } else {
                        shotId = "Unassigned" + missionMeta.id
                    }
                    uploadUrl = dataVideo.url
                    thumbnailUrl = dataVideo.versionUrls?.get("poster_image")
                }
        }
    }

    /**
     * On success the converted missions are cached after being emitted. An UnknownHostException
     * returns the cached missions except those with status CLIENT_MISSION_AVAILABLE. Any other
     * error is rethrown to the subscriber.
     */
    override fun getActiveMissions(): Single<List<DataMission>> {
        return pilotApiProvider.getPilotApiService().getDashboardDefaultMissions().map { json ->
                json.data.map {
                    DataConverter.toDataMission(it as NetworkMission)
                }
            }.subscribeOn(Schedulers.io()).doAfterSuccess { missions ->
                cacheManager.cacheMissions(missions)
            }.onErrorReturn { error ->
                when (error) {
                    is UnknownHostException -> {
                        val cachedMissions = cacheManager.getCachedMissions()
                        cachedMissions.map {
                            DataConverter.toDataMission(it)
                        }.filter { it.missionStatusType != DataMission.MissionStatusType.CLIENT_MISSION_AVAILABLE }
                    }
                    else -> throw error
                }
            }
    }

    /**
     * Keeps only missions whose completed flag is set. There is no caching and no fallback on
     * error.
     */
    override fun getCompletedMissions(): Single<List<DataMission>> {
        return pilotApiProvider.getPilotApiService().getCompletedMissions().subscribeOn(Schedulers.io()).map { json ->
                json.data.map {
                    DataConverter.toDataMission(it as NetworkMission)
                }.filter { it.completed }
            }
    }

    /**
     * Takes the first element of the response data, converts it, merges it into Realm while
     * holding the pilotApiProvider monitor, then caches it.
     */
    override fun getMissionById(missionId: String): Single<DataMission> {
        return pilotApiProvider.getPilotApiService().getMission(missionId)
            .map {
                it.getData(0) as NetworkMission
            }.map { networkMission ->
                DataConverter.toDataMission(networkMission)
            }.subscribeOn(Schedulers.io()).doOnSuccess { mission ->
                synchronized(pilotApiProvider) {
                    mergeAndSaveMissionMeta(mission)
                }
            }.doAfterSuccess { dataMission ->
                cacheManager.cacheMissions(listOf(dataMission))
            }.onErrorReturn { error ->
                val cachedMission = cacheManager.getCachedMission(missionId)
                cachedMission?.let {
                    DataConverter.toDataMission(it)
                }
                // Only a host-resolution failure falls back to the cached mission. Other errors
                // reach the subscriber.
                when (error) {
                    is UnknownHostException -> {
                        cacheManager.getCachedMission(missionId)?.let { DataConverter.toDataMission(it) }
                    }
                    else -> {
                        throw error
                    }
                }
            }
    }

    /**
     * Uses the flattened service rather than the pilot API service used by the other calls.
     */
    override fun updateClientLAANC(
        missionId: String,
        response: NetworkLAANCResponse
    ): Completable = pilotApiProvider.getFlattenedService().updateClientLAANC(missionId, response).subscribeOn(Schedulers.io())

    /**
     * Logs the arrival event with the caller-supplied time string, sent unchanged.
     */
    override fun pilotArrive(missionId: String, time: String): Completable {
        return pilotApiProvider.getPilotApiService().updateActivityLog(
            missionId,
            ActivityLogEvents.ARRIVE.eventName,
            time
        ).subscribeOn(Schedulers.io()).doOnComplete {
            Timber.d("Finished pilot arrive")
        }
    }

    /**
     * Same request as pilotArrive, with the departure event name.
     */
    override fun pilotDepart(missionId: String, time: String): Completable {
        return pilotApiProvider.getPilotApiService().updateActivityLog(
            missionId,
            ActivityLogEvents.DEPART.eventName,
            time
        ).subscribeOn(Schedulers.io()).doOnComplete {
            Timber.d("Finished pilot depart")
        }
    }

    /**
     * The manifest map is serialized to a JSON string with gson before it is sent.
     */
    override fun uploadMissionAssetManifest(
        missionId: String,
        fileType: String,
        promises: HashMap<String, Any>
    ): Completable =
        pilotApiProvider.getPilotApiService().uploadMissionAssetManifest(
            missionId, fileType,
            gson.toJson(promises).toString()
        ).subscribeOn(Schedulers.io())

}
