/*
 * Builds what the mission screen shows: a readable last-cache time, a mission converted to its
 * domain form, and the state of the arrive/depart button. That state reads times through
 * getArriveTime and getDepartTime. Those methods prefer the time stored on the mission and fall
 * back to the arrive/depart service. The send methods write the time onto the passed mission
 * before handing a data copy to the service, so later checks on that object see it.
 */
package com.vellalix.missionapp.domain.usecases.mission

import com.vellalix.missionapp.data.repos.MissionRepository
import com.vellalix.missionapp.data.repos.SharedPreferencesRepository
import com.vellalix.missionapp.data.service.ArriveDepartService
import com.vellalix.missionapp.domain.DomainConverter
import com.vellalix.missionapp.domain.models.DomainMission

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

@Singleton
class MissionUseCase @Inject constructor(
    private val missionRepository: MissionRepository,
    private val arriveDepartService: ArriveDepartService,
    private val sharedPreferencesRepository: SharedPreferencesRepository
) {
    private val dateFormatter = DateTimeFormat.forPattern("MM/dd/yyyy")
    private val dayTimeFormatter = DateTimeFormat.forPattern("h:mma")

    fun getLatestMissionCacheTime(): String {
        val latestMissionCacheTime = sharedPreferencesRepository.latestMissionCacheTime

        // A blank stored value means no cache time was saved. Otherwise the string is parsed and
        // printed as month/day/year, the word "at", then a 12-hour time with an AM/PM marker.
        return if (latestMissionCacheTime.isNotBlank()) {
            return DateTime.parse(latestMissionCacheTime)
                .let {
                    "${dateFormatter.print(it)} at ${dayTimeFormatter.print(it)}"
                }
        } else {
            "never"
        }
    }

    fun getMissionById(missionId: String): Single<DomainMission> {
        return missionRepository.getMissionById(missionId)
            .map { DomainConverter.toDomainMission(it) }
    }

    /**
     * Spec for determining which state the arrive depart button is in.
     */
    fun getArriveDepartState(mission: DomainMission): ArriveDepartState {
        if (mission.isOnHold) {
            return ArriveDepartState.DISABLED
        }

        val now = DateTime.now()

        val scheduledAtStart = mission.scheduledAtStart
        // The button window opens two hours before the scheduled start. A mission with no start
        // has no window, so the button is disabled.
        val twoHoursBeforeStart = scheduledAtStart?.minusHours(2)

        if (scheduledAtStart == null || twoHoursBeforeStart == null) {
            return ArriveDepartState.DISABLED
        }

        val isAfterWindowOpen = now.isAfter(twoHoursBeforeStart)
        // Example: a start of 10:00 and an end of 12:00 give a window from 08:00 to 13:00. At
        // 09:00, with no arrive or depart time, the state is NOT_ARRIVED.
        val isBeforeGraceEnd = now.isBefore(mission.scheduledAtEnd?.plusHours(1))

        if (mission.reschedule != null) {
            if (mission.reschedule == null) {
                return ArriveDepartState.DEPARTED
            }

            val missionArriveTime = getArriveTime(mission)
            val missionDepartTime = getDepartTime(mission)

            // ARRIVED needs an arrival after the window opened, with either no departure or a
            // departure before it. Example: depart 09:00, then arrive 09:30, gives ARRIVED. Arrive
            // 09:30, then depart 11:00, fails this check and yields DEPARTED below.
            if ((missionDepartTime?.isBefore(missionArriveTime) != false) && missionArriveTime?.isAfter(twoHoursBeforeStart) == true) {
                return ArriveDepartState.ARRIVED
            }

            if (missionArriveTime?.isAfter(twoHoursBeforeStart) == true) {
                return ArriveDepartState.DEPARTED
            }
            if (isAfterWindowOpen && isBeforeGraceEnd) {
                return ArriveDepartState.NOT_ARRIVED
            }
        } else {
            // Without a reschedule, any departure time wins over an arrival, whenever either
            // happened.
            if (getDepartTime(mission) != null) {
                return ArriveDepartState.DEPARTED
            }
            if (getArriveTime(mission) != null) {
                return ArriveDepartState.ARRIVED
            }
            if (isAfterWindowOpen && isBeforeGraceEnd) {
                return ArriveDepartState.NOT_ARRIVED
            }
        }

        return ArriveDepartState.DISABLED
    }

    /**
     * The mission's string is parsed by Joda's DateTime constructor. The service is asked by
     * mission id only when that string is null.
     */
    fun getArriveTime(mission: DomainMission): DateTime? {
        return mission.pilotArrived
            ?.let { DateTime(it) }
            ?: arriveDepartService.hasArrived(mission.id)
    }

    fun getDepartTime(mission: DomainMission): DateTime? {
        return mission.pilotDeparted
            ?.let { DateTime(it) }
            ?: arriveDepartService.hasDeparted(mission.id)
    }

    fun sendPilotArrived(mission: DomainMission, time: DateTime): Single<DomainMission> {
        // Changes the caller's mission, and the Single emits that same object at once.
        mission.pilotArrived = time.toString()
        arriveDepartService.arrive(DomainConverter.toDataMission(mission), time)

        return Single.just(mission)
    }

    fun sendPilotDeparted(mission: DomainMission, time: DateTime): Single<DomainMission> {
        mission.pilotDeparted = time.toString()
        arriveDepartService.depart(DomainConverter.toDataMission(mission), time)

        return Single.just(mission)
    }

    enum class ArriveDepartState {
        DISABLED, NOT_ARRIVED, ARRIVE_CONFIRM, ARRIVED, DEPARTED
    }
}
