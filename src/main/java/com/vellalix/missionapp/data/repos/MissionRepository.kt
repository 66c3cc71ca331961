/*
 * Declares mission data access. Reads emit RxJava Singles of DataMission values, while the
 * arrival, departure, LAANC and manifest calls return Completables that report only success or
 * failure. mergeAndSaveMissionMeta is synchronous and may throw.
 */
package com.vellalix.missionapp.data.repos

import com.vellalix.missionapp.data.datamodels.DataMission
import com.vellalix.missionapp.data.networkmodels.NetworkLAANCResponse

import io.reactivex.Completable
import io.reactivex.Single

import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.HashMap

interface MissionRepository{

    fun getActiveMissions(): Single<List<DataMission>>

    fun getCompletedMissions(): Single<List<DataMission>>

    fun getMissionById(
            missionId: String
    ): Single<DataMission>

    @Throws(IOException::class, IllegalAccessException::class, InvocationTargetException::class)
    fun mergeAndSaveMissionMeta(mission: DataMission)

    fun updateClientLAANC(
            missionId: String,
            response: NetworkLAANCResponse
    ): Completable

    fun pilotArrive(
            missionId: String,
            time: String
    ): Completable

    fun pilotDepart(
            missionId: String,
            time: String
    ): Completable

    fun uploadMissionAssetManifest(
            missionId: String,
            fileType: String,
            promises: HashMap<String, Any>
    ): Completable
}

/**
 * Top-level constant, usable without a MissionRepository instance.
 */
const val UNASSIGNED_SHOT_ID_TEMPLATE = "Unassigned"
