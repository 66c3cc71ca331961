/*
 * Adds client-specific steps to the completed mission presenter. After a load it marks the mission
 * accepted or rejected, and it passes map and directions actions to navigation. Both actions read
 * the stored mission, so they need a load that has finished.
 */
package com.vellalix.missionapp.presentation.completedmission.client

import com.vellalix.missionapp.domain.usecases.mission.MissionUseCase
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase
import com.vellalix.missionapp.presentation.PresentationConverter
import com.vellalix.missionapp.presentation.completedmission.CompletedMissionPresenter
import com.vellalix.missionapp.presentation.vmmodels.VMMission

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CompletedClientMissionPresenter @Inject constructor(
        missionUseCase: MissionUseCase,
        navigationUseCase: NavigationUseCase) : CompletedMissionPresenter(missionUseCase, navigationUseCase) {

    override fun onMissionLoadComplete(mission: VMMission) {
        super.onMissionLoadComplete(mission)
        // isBlank also counts a reason made only of whitespace as accepted.
        view?.setMissionAccepted(mission.rejectionReason.isBlank()) // If no rejection reason, the mission was accepted
    }

    fun mapButtonPressed() {
        navigationUseCase.goToFullScreenMap(PresentationConverter.toDomainMission(mission))
    }

    fun directionsClicked() {
        // With no location, a tap on directions does nothing.
        mission.location?.let {
            navigationUseCase.goToMaps(it.latitude, it.longitude, it.formattedAddress())
        }
    }
}
