/*
 * Declares how a mission's arrive and depart times are recorded and read back, with the phase
 * kinds and the queued record that carries them.
 */
package com.vellalix.missionapp.data.service

import com.vellalix.missionapp.data.datamodels.DataMission
import org.joda.time.DateTime

interface ArriveDepartService {

    fun arrive(mission: DataMission, time: DateTime)
    fun hasArrived(missionId: String): DateTime?

    fun depart(mission: DataMission, time: DateTime)
    fun hasDeparted(missionId: String): DateTime?

    enum class MissionPhase {
        ARRIVE,
        DEPART,
        UNKNOWN
    }

    class ArrivePhase(val missionId: String, val timestamp: DateTime?, val phase: MissionPhase) {
        /**
         * Starts false; the implementation sets it true once the server accepts the phase.
         */
        var isUploaded: Boolean = false
    }
}
