/*
 * Loads the mission by id whenever a view attaches. It then builds the portal page URL with the
 * pilot's email and token as query parameters and hands it to the view with an X-API-TOKEN header.
 * When the page reports acceptance, the mission is fetched again and navigation moves to the
 * active-mission screen.
 */
package com.vellalix.missionapp.presentation.availablemission.webview

import android.net.Uri
import com.vellalix.missionapp.domain.usecases.ServerControlUseCase
import com.vellalix.missionapp.domain.usecases.mission.MissionUseCase
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase
import com.vellalix.missionapp.domain.usecases.profile.PilotCredentialsUseCase
import com.vellalix.missionapp.presentation.BasePresenter
import com.vellalix.missionapp.util.disposed
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A mission offered to the pilot, shown by the portal page, where the pilot accepts it.
 */
@Singleton
class AvailableMissionWVPresenter @Inject constructor(
    private val missionUseCase: MissionUseCase,
    private val pilotCredentialsUseCase: PilotCredentialsUseCase,
    private val serverControlUseCase: ServerControlUseCase,
    navigationUseCase: NavigationUseCase
) : BasePresenter<AvailableMissionWVView>(navigationUseCase) {

    /**
     * Must be set before attachView; reading it unset throws.
     */
    lateinit var missionId: String

    override fun attachView(v: AvailableMissionWVView) {
        super.attachView(v)
        // Runs on every attach, so each resume refetches the mission, while the view loads the
        // page only the first time.
        missionUseCase.getMissionById(missionId)
            .doOnSubscribe { showLoader() }
            .doAfterTerminate { hideLoader() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mission -> showMission(mission.id) }, { e -> showError(e) })
            .disposed(compositeDisposable)
    }

    private fun showMission(id: String) {
        // the server address minus its "https://" prefix
        val uri = Uri.Builder()
            .scheme("https")
            .authority(serverControlUseCase.getCurrentServer().substring(8))
            .appendPath("clientmissionwebview")
            .appendPath(id)
            .appendQueryParameter("source", "android")
            .appendQueryParameter("email", pilotCredentialsUseCase.getPilotEmail() ?: "")
            .appendQueryParameter("token", pilotCredentialsUseCase.getPilotAuthToken() ?: "")
            .build()
        // Dropped if the view detached in the meantime; the API key travels as a request header,
        // not in the URL.
        view?.setWebviewURL(uri.toString(), mapOf(Pair("X-API-TOKEN", serverControlUseCase.getCurrentAPIKey())))
    }

    /**
     * Once the page has accepted the mission, it is reloaded and opens as an assigned mission.
     */
    internal fun missionAccepted() {
        missionUseCase.getMissionById(missionId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mission -> navigationUseCase.goToActiveMission(mission) }, { e -> showError(e) })
            .disposed(compositeDisposable)
    }
}
