/*
 * A singleton presenter that loads completed missions whenever a view attaches. It converts them
 * to view models and hands them to the view, or switches the view to the empty state when the list
 * is empty. The same instance serves the activity and the adapter, because both inject from the
 * same component. So row clicks in the adapter reach it and navigate with goToCompletedMission.
 */
package com.vellalix.missionapp.presentation.completedmissionlist

import com.vellalix.missionapp.domain.usecases.mission.ClientMissionListUseCase
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase
import com.vellalix.missionapp.presentation.BasePresenter
import com.vellalix.missionapp.presentation.PresentationConverter
import com.vellalix.missionapp.presentation.vmmodels.VMMission
import com.vellalix.missionapp.util.disposed

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CompletedMissionListPresenter @Inject constructor(
        private val clientMissionListUseCase: ClientMissionListUseCase,
        navigationUseCase: NavigationUseCase
) : BasePresenter<CompletedMissionListView>(navigationUseCase) {

    override fun attachView(v: CompletedMissionListView) {
        super.attachView(v)
        // Each attach starts a fresh load, and results are appended rather than replaced.
        loadNextMissions()
    }

    private fun showNoMissionsMode() {
        view?.showNoMissionsMode()
    }

    private fun loadNextMissions() {
        // The loader is shown on subscribe and hidden by doFinally on success, error or disposal.
        // The conversion to VMMission runs after observeOn, on the main thread.
        clientMissionListUseCase
                .getCompletedMissions()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoader() }
                .doFinally { hideLoader() }
                .map { missions -> missions.map { PresentationConverter.toVMMission(it) } }
                .subscribe(
                        this::onMissionSuccess,
                        this::showError
                )
                .disposed(compositeDisposable)
    }

    private fun onMissionSuccess(newMissions: List<VMMission>) {
        if (newMissions.isEmpty()) {
            showNoMissionsMode()
        } else {
            // If no view is attached when a result arrives, the safe call drops it.
            view?.addMissions(newMissions)
        }
    }

    fun clientMissionClicked(mission: VMMission) {
        navigationUseCase.goToCompletedMission(PresentationConverter.toDomainMission(mission))
    }
}
