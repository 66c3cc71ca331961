/*
 * Reports a LAANC authorization result for the mission that asked for it, then opens that
 * mission's active screen. The mission id comes from shared preferences, and nothing is sent when
 * it is empty. Success or failure of the update picks ACCEPTED or REJECTED. The mission is then
 * reloaded and handed with that status to navigation on the main thread.
 */
package com.vellalix.missionapp.domain.usecases.mission

import com.vellalix.missionapp.data.repos.MissionRepository
import com.vellalix.missionapp.data.repos.SharedPreferencesRepository
import com.vellalix.missionapp.domain.DomainConverter
import com.vellalix.missionapp.domain.models.DomainAirmapAuthorization
import com.vellalix.missionapp.domain.models.LaancResponseStatus
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UpdateClientLAANCUseCase @Inject constructor(
    private val missionRepository: MissionRepository,
    private val navigationUseCase: NavigationUseCase,
    private val missionUseCase: MissionUseCase,
    private val sharedPreferencesRepository: SharedPreferencesRepository
) {
    companion object {
        private const val FLIGHT_ID_PREFIX = "flight|"
    }

    fun updateClientLAANC(flightId: String, auths: List<DomainAirmapAuthorization>) {
        val missionId = sharedPreferencesRepository.missionIdLAANCRequestedFor

        // Both outcomes reload the mission, so navigation follows whether or not the update
        // succeeded.
        if (missionId.isNotEmpty()) {
            // Drops the "flight|" prefix; an empty flight id is sent as it is.
            missionRepository.updateClientLAANC(missionId, DomainConverter.toNetworkLAANCResponses(flightId.removePrefix(FLIGHT_ID_PREFIX), auths))
                .subscribe(
                    { getMissionUpdated(missionId, LaancResponseStatus.ACCEPTED) },
                    { getMissionUpdated(missionId, LaancResponseStatus.REJECTED) }
                )
        }
    }

    private fun getMissionUpdated(missionId: String, status: LaancResponseStatus): Disposable {
        return missionUseCase.getMissionById(missionId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The error callback is empty, so a failed reload leads to no navigation.
                navigationUseCase.goToActiveMission(it, status)
            },{})
    }
}
