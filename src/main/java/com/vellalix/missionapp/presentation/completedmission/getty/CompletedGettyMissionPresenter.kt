/*
 * Extends the shared completed-mission presenter with an accepted flag, which is pushed to the
 * view after each mission load. Because the presenter is a singleton, the flag outlives any one
 * activity and is overwritten by each onCreate.
 */
package com.vellalix.missionapp.presentation.completedmission.getty

import com.vellalix.missionapp.domain.usecases.mission.MissionUseCase
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase
import com.vellalix.missionapp.presentation.completedmission.CompletedMissionPresenter
import com.vellalix.missionapp.presentation.vmmodels.VMMission

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CompletedGettyMissionPresenter @Inject constructor(
        missionUseCase: MissionUseCase,
        navigationUseCase: NavigationUseCase
) : CompletedMissionPresenter(missionUseCase, navigationUseCase) {

    var accepted = false

    override fun onMissionLoadComplete(mission: VMMission) {
        super.onMissionLoadComplete(mission)
        view?.setMissionAccepted(accepted)
    }
}
