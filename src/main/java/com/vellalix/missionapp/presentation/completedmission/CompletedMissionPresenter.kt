/*
 * Loads one mission by id when a view attaches, stores it and hands it to the view. missionId must
 * be set before attachView. Results come back on the main thread, and the loader shows while the
 * load runs. Errors go to showError.
 */
package com.vellalix.missionapp.presentation.completedmission

import com.vellalix.missionapp.domain.usecases.mission.MissionUseCase
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase
import com.vellalix.missionapp.presentation.BasePresenter
import com.vellalix.missionapp.presentation.PresentationConverter
import com.vellalix.missionapp.presentation.vmmodels.VMMission

import io.reactivex.android.schedulers.AndroidSchedulers

abstract class CompletedMissionPresenter(
        private val missionUseCase: MissionUseCase,
        navigationUseCase: NavigationUseCase) :
        BasePresenter<CompletedMissionView>(navigationUseCase) {

    lateinit var missionId: String

    /**
     * Set only in onMissionLoadComplete, so reading it before a load succeeds throws.
     */
    protected lateinit var mission: VMMission

    override fun attachView(v: CompletedMissionView) {
        super.attachView(v)
        missionUseCase.getMissionById(missionId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoader() }
                .doAfterTerminate { hideLoader() }
                .subscribe(
                        { domainMission -> onMissionLoadComplete(PresentationConverter.toVMMission(domainMission)) },
                        { error -> showError(error) }
                )
    }

    /**
     * Subclasses override this and call super first, so the mission is stored before they use it.
     */
    protected open fun onMissionLoadComplete(mission: VMMission) {
        this.mission = mission
        view?.setMission(mission)
    }
}
