/*
 * Decides whether the learn-more screen shows its complete-profile button. It loads the pilot,
 * then certifications, then drones, and each step runs only if the previous check passed. The
 * loader is shown on attach and hidden on every end path: failed check, finished drone load, or
 * error. Results are observed on the main thread, so view calls run on the UI thread.
 */
package com.vellalix.missionapp.presentation.explore.learnmore

import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase
import com.vellalix.missionapp.domain.usecases.profile.PilotCertUseCase
import com.vellalix.missionapp.domain.usecases.profile.PilotDroneUseCase
import com.vellalix.missionapp.domain.usecases.profile.PilotUseCases
import com.vellalix.missionapp.presentation.BasePresenter
import com.vellalix.missionapp.presentation.PresentationConverter
import com.vellalix.missionapp.presentation.vmmodels.VMDrone
import com.vellalix.missionapp.presentation.vmmodels.VMPilot
import com.vellalix.missionapp.presentation.vmmodels.VMPilotCertification
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ClientMissionLearnMorePresenter @Inject constructor(private val pilotUseCases: PilotUseCases,
                                                          private val pilotCertUseCase: PilotCertUseCase,
                                                          private val pilotDroneUseCase: PilotDroneUseCase,
                                                          navigationUseCase: NavigationUseCase)
    : BasePresenter<ClientMissionLearnMoreView>(navigationUseCase) {

    /**
     * The presenter is a singleton, so every attach starts the whole chain again.
     */
    override fun attachView(v: ClientMissionLearnMoreView) {
        super.attachView(v)

        showLoader()
        pilotUseCases.loadPilot()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({pilot -> onPilotLoadComplete(PresentationConverter.toVMPilot(pilot))},{onLoadingError(it)})
    }

    // A profile is complete only with address, name, at least one certification and at least one drone
    private fun onPilotLoadComplete(pilot: VMPilot) {
        // A null, empty or whitespace name or address counts as missing. For example, lastName " "
        // shows the prompt without fetching certifications.
        if (pilot.address.isNullOrBlank() || pilot.firstName.isNullOrBlank() || pilot.lastName.isNullOrBlank()) {
            onInvalidProfile()
        } else {
            pilotCertUseCase.getPilotCertificationList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({onCertLoadComplete(it.map { PresentationConverter.toVMCertification(it) })},{onLoadingError(it)})
        }
    }

    private fun onCertLoadComplete(certs: List<VMPilotCertification>) {
        // No certifications ends the chain here, and drones are never fetched.
        if (certs.isEmpty()) {
            onInvalidProfile()
        } else {
            pilotDroneUseCase.getPilotDroneList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({onDroneLoadComplete(it.map { PresentationConverter.toVMDrone(it) })},{onLoadingError(it)})
        }
    }

    private fun onDroneLoadComplete(drones: List<VMDrone>) {
        // Address, name and certifications are all present by now. A non-empty drone list leaves
        // the button hidden.
        if (drones.isEmpty()) {
            view?.showCompleteProfile()
        }
        hideLoader()
    }

    /**
     * An error at any step is logged and hides the loader. The button stays hidden.
     */
    private fun onLoadingError(throwable: Throwable) {
        Timber.e(throwable)
        hideLoader()
    }

    private fun onInvalidProfile() {
        hideLoader()
        view?.showCompleteProfile()
    }
}
