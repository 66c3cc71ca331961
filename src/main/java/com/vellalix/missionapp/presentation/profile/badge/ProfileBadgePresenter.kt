/*
 * A singleton presenter that fills the badge screen in two chained steps. It first loads the
 * certification list and converts each entry. If any exist, it shows the first one and then loads
 * the pilot. If none exist, it asks the view for the complete-profile dialog and never loads the
 * pilot. Both loads deliver on the main thread, show the loader when subscribed, hide it after
 * they finish or fail, and send errors to showError.
 */
package com.vellalix.missionapp.presentation.profile.badge

import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase
import com.vellalix.missionapp.domain.usecases.profile.PilotCertUseCase
import com.vellalix.missionapp.domain.usecases.profile.PilotUseCases
import com.vellalix.missionapp.presentation.BasePresenter
import com.vellalix.missionapp.presentation.PresentationConverter
import com.vellalix.missionapp.presentation.vmmodels.VMPilotCertification

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProfileBadgePresenter @Inject constructor(
        private val loadPilotUseCase: PilotUseCases,
        private val pilotCertUseCase: PilotCertUseCase,
        navigationUseCase: NavigationUseCase
) : BasePresenter<ProfileBadgeView>(navigationUseCase) {

    /**
     * Each attach, such as a new activity instance, starts a fresh load.
     */
    override fun attachView(v: ProfileBadgeView) {
        super.attachView(v)

        pilotCertUseCase.getPilotCertificationList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoader() }
                .doAfterTerminate { hideLoader() }
                .subscribe(
                { certs ->
                    getRelevantCert(certs.map { PresentationConverter.toVMCertification(it) })
                },
                { error -> showError(error) }
        )

    }

    /**
     * Picks the certification to display and decides whether the pilot load happens at all.
     */
    private fun getRelevantCert(certs: List<VMPilotCertification>) {
        if(certs.isNotEmpty()) {
            // The first entry is taken as the relevant one; with a list of two certifications,
            // only index 0 reaches the screen.
            view?.setPilotCertification(certs[0])
            loadPilotUseCase.loadPilot()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { showLoader() }
                    .doAfterTerminate { hideLoader() }
                    .subscribe(
                            { pilot ->
                                view?.setPilot(PresentationConverter.toVMPilot(pilot))
                            },
                            { error -> showError(error) }
                    )
        } else {
            // An empty list ends the flow here, so the pilot's name, id and picture stay unset.
            view?.showNoLicenseDialog()
        }
    }
}
