/*
 * Loads active or completed missions, converts them to domain missions and filters by status, with
 * the client list also ordered by a comparator. The comparator ranks statuses through
 * clientMissionTypeSortPrio, so a status listed in clientMissionTypes but absent from that map
 * sorts last.
 */
package com.vellalix.missionapp.domain.usecases.mission

import com.vellalix.missionapp.data.repos.MissionRepository
import com.vellalix.missionapp.domain.DomainConverter
import com.vellalix.missionapp.domain.models.DomainMission
import com.vellalix.missionapp.domain.models.DomainMission.MissionStatusType.*

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ClientMissionListUseCase @Inject constructor(
    private val missionRepository: MissionRepository) {

    /**
     * Keeps only missions with exactly CLIENT_MISSION status, in repository order and unsorted.
     */
    fun getActiveClientMissions(): Single<List<DomainMission>> {
        return missionRepository.getActiveMissions()
            .map { missions ->
                missions
                    .map { DomainConverter.toDomainMission(it) }
                    .filter { it.missionStatusType == CLIENT_MISSION }
            }
    }

    /**
     * Flattening emits missions one at a time so filter and sort apply per item, then toList
     * regathers them; an empty source gives an empty list.
     */
    fun getClientMissions(): Single<List<DomainMission>> {
        return missionRepository.getActiveMissions()
            .flattenAsObservable { missions ->
                missions.map { DomainConverter.toDomainMission(it) }
            }
            .filter { clientMissionTypes.contains(it.missionStatusType) }
            .sorted(MissionComparator())
            .toList()
    }

    /**
     * Drops missions whose converted status is UNKNOWN; the rest stay in repository order.
     */
    fun getCompletedMissions(): Single<List<DomainMission>> {
        return missionRepository.getCompletedMissions()
            .map { missions ->
                missions
                    .map { DomainConverter.toDomainMission(it) }
                    .filter { it.missionStatusType != UNKNOWN }
            }
    }

    // Higher type priority first; within the same priority, earlier scheduled start first
    private class MissionComparator : Comparator<DomainMission> {
        override fun compare(o1: DomainMission, o2: DomainMission): Int {
            // A status missing from the map ranks -1, below TRAINING_MISSION_UPLOADED at 0.
            val typePrio1 = clientMissionTypeSortPrio[o1.missionStatusType] ?: -1
            val typePrio2 = clientMissionTypeSortPrio[o2.missionStatusType] ?: -1

            return if (typePrio1 != typePrio2) {
                // Reversed subtraction puts higher priority first: CLIENT_MISSION_AVAILABLE (7)
                // against CLIENT_MISSION (5) gives 5 - 7 = -2.
                typePrio2 - typePrio1
            } else if (o1.scheduledAtStart == null) {
                if (o2.scheduledAtStart == null) 0 else -1
            } else {
                // Within equal priority, a null start sorts first; two nulls, or two equal starts,
                // are ties.
                if (o2.scheduledAtStart == null)
                    1
                else
                    o1.scheduledAtStart!!.compareTo(o2.scheduledAtStart)
            }
        }
    }

    companion object {
        /**
         * Statuses getClientMissions keeps; their order here does not affect sorting.
         */
        val clientMissionTypes = listOf(
            CLIENT_MISSION_AVAILABLE,
            CLIENT_MISSION,
            CLIENT_MISSION_COMPLETE,
            CLIENT_MISSION_UPLOADED,
            TRAINING_MISSION_AVAILABLE,
            TRAINING_MISSION,
            TRAINING_MISSION_COMPLETE,
            TRAINING_MISSION_UPLOADED
        )

        /**
         * Available outranks in progress, then complete, then uploaded, each client status just
         * above its training counterpart.
         */
        val clientMissionTypeSortPrio = mapOf(
            CLIENT_MISSION_AVAILABLE to 7,
            TRAINING_MISSION_AVAILABLE to 6,
            CLIENT_MISSION to 5,
            TRAINING_MISSION to 4,
            CLIENT_MISSION_COMPLETE to 3,
            TRAINING_MISSION_COMPLETE to 2,
            CLIENT_MISSION_UPLOADED to 1,
            TRAINING_MISSION_UPLOADED to 0
        )
    }
}
