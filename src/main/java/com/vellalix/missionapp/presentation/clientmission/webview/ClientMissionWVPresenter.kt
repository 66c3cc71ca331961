/*
 * Loads a mission and the pilot for `missionId` when a view attaches, then points the view's web
 * view at the mission's client page. It also drives the pilot's arrive and depart check-in,
 * showing times in the mission's timezone. It starts LAANC authorization through an external deep
 * link and sets up the mission's flight-app link. The `mission` field is shared state: the initial
 * load fills it, and arrive and depart responses replace it. `missionId` must be assigned before
 * `attachView`, and `previousLAANC` keeps each LAANC dialog to one showing per status change.
 */
package com.vellalix.missionapp.presentation.clientmission.webview

import android.net.Uri

import com.vellalix.missionapp.data.datamodels.FlyIntegration
import com.vellalix.missionapp.data.repos.SharedPreferencesRepository
import com.vellalix.missionapp.domain.models.LaancResponseStatus
import com.vellalix.missionapp.domain.usecases.ServerControlUseCase
import com.vellalix.missionapp.domain.usecases.mission.MissionUseCase
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase
import com.vellalix.missionapp.domain.usecases.profile.PilotCredentialsUseCase
import com.vellalix.missionapp.domain.usecases.profile.PilotUseCases
import com.vellalix.missionapp.presentation.BasePresenter
import com.vellalix.missionapp.presentation.PresentationConverter.toDomainMission
import com.vellalix.missionapp.presentation.PresentationConverter.toVMMission
import com.vellalix.missionapp.presentation.PresentationConverter.toVMPilot
import com.vellalix.missionapp.presentation.vmmodels.VMMission
import com.vellalix.missionapp.util.disposed

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

/**
 * As a singleton, fields such as `mission`, `missionId` and `previousLAANC` persist across view
 * attach and detach cycles.
 */
@Singleton
class ClientMissionWVPresenter @Inject constructor(
    private val pilotUseCases: PilotUseCases,
    private val missionUseCase: MissionUseCase,
    private val pilotCredentialsUseCase: PilotCredentialsUseCase,
    private val serverControlUseCase: ServerControlUseCase,
    private val sharedPreferencesRepository: SharedPreferencesRepository,
    navigationUseCase: NavigationUseCase
) : BasePresenter<ClientMissionWVView>(navigationUseCase){

    @Transient
    private val timeFormatter = DateTimeFormat.forPattern("h:mma")
    /**
     * Callback URL passed to the external app inside the LAANC deep link built in
     * `getLAANCAuthorization`.
     */
    private val callback = "vellalix://missionapp.airmap.callback"
    /**
     * Stays null until the load succeeds, and actions that read it through `let` do nothing while
     * it is null.
     */
    private var mission: VMMission? = null
    /**
     * Read in `attachView`, so it must be assigned first; otherwise Kotlin throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var missionId: String

    /**
     * Last status a LAANC dialog was shown for; starting at NONE lets the first non-NONE status
     * trigger a dialog.
     */
    private var previousLAANC : LaancResponseStatus = LaancResponseStatus.NONE
    internal lateinit var laancStatus : LaancResponseStatus

    override fun attachView(v: ClientMissionWVView) {
        super.attachView(v)
        getMission(missionId)
    }

    /**
     * Fetches the mission, then the pilot, and pairs them, converting both on the main thread;
     * only the mission is kept. The loader is hidden after either success or error.
     */
    private fun getMission(missionId: String) = missionUseCase.getMissionById(missionId)
        .doOnSubscribe { showLoader() }
        .doAfterTerminate { hideLoader() }
        .flatMap { mission ->
            pilotUseCases.loadPilot()
                .map { Pair(mission, it) }
        }
        .observeOn(AndroidSchedulers.mainThread())
        .map { Pair(it.first.toVMMission(), it.second.toVMPilot()) }
        .subscribe(
            { (vmMission, vmPilot) ->
                mission = vmMission
                // Called only after `mission` is set, so the `let` block below runs with the fresh
                // mission.
                showMission()
            },
            { e -> showError(e) }
        )

    private fun showMission() {
        mission?.let { vmMission ->

            // the server address minus its "https://" prefix
            val uri = Uri.Builder()
                .scheme("https")
                .authority(serverControlUseCase.getCurrentServer()!!.substring(8))
                .appendPath("clientmissionwebview")
                .appendPath(vmMission.id)
                .appendQueryParameter("source", "android")
                .appendQueryParameter("email", pilotCredentialsUseCase.getPilotEmail() ?: "")
                .appendQueryParameter("token", pilotCredentialsUseCase.getPilotAuthToken() ?: "")
                .build()

            // The API key goes as a header, while email and token travel as query parameters in
            // the URL.
            view?.setWebviewURL(uri.toString(), mapOf(Pair("X-API-TOKEN", serverControlUseCase.getCurrentAPIKey())))

            setArriveDepartState(vmMission)

            // `setExternalFlyApp` returns Unit, so `setAnyApp` runs only when `flightApp` is null.
            vmMission.flightApp?.let { flightApp ->
                setExternalFlyApp(flightApp)
            } ?: setAnyApp()

            // Runs after the flight-app setup, so an on-hold mission ends with the deep link
            // disabled even if one was just set.
            if(vmMission.isOnHold) {
                view?.disableDeepLink()
            }

        }
        // Runs even when `mission` is null; an unassigned `laancStatus` throws here and the empty
        // catch skips the dialogs. Example: previous NONE, status ACCEPTED shows the success
        // dialog once; a later DENIED shows the failure dialog, since any non-NONE, non-ACCEPTED
        // status counts as failed.
        try {
            if (laancStatus != LaancResponseStatus.NONE && laancStatus != previousLAANC) {
                if (laancStatus == LaancResponseStatus.ACCEPTED) {
                    trackingUseCase.trackEvent("Successful LAANC Authorization")
                    view?.showSuccessfulLAANCDialog()
                } else {
                    trackingUseCase.trackEvent("Failed LAANC Authorization")
                    view?.showFailedLAANCDialog()
                }
                previousLAANC = laancStatus
            }
        } catch (e: Exception) { }
    }

    /**
     * Only ARRIVED and DEPARTED write timestamp text; every state, including others, is passed to
     * the view.
     */
    private fun setArriveDepartState(mission: VMMission) {
        val missionArriveDepartState = missionUseCase.getArriveDepartState(mission.toDomainMission())

        when(missionArriveDepartState) {
            MissionUseCase.ArriveDepartState.ARRIVED -> setArrived(mission)
            MissionUseCase.ArriveDepartState.DEPARTED -> setDeparted(mission)
            else -> {}
        }

        view?.setArriveDepartState(missionArriveDepartState)
    }

    internal fun pilotArriveClicked() = mission?.let {
        missionUseCase.sendPilotArrived(it.toDomainMission(), DateTime.now())
        .observeOn(AndroidSchedulers.mainThread())
        .map { it.toVMMission() }
        .subscribe(
            { mission -> onArriveSuccessful(mission) },
            { error -> showError(error) }
        )
    }

    /**
     * `Completable.delay` postpones only completion. The action runs at subscribe, showing
     * ARRIVE_CONFIRM at once, and ARRIVED follows five seconds later. Adding the subscription to
     * `compositeDisposable` lets disposal cancel that pending switch.
     */
    private fun onArriveSuccessful(mission: VMMission) {
        Completable.fromAction {
            this.mission = mission
            view?.setArriveDepartState(MissionUseCase.ArriveDepartState.ARRIVE_CONFIRM)
            setArrived(mission)
        }
        .delay(5L, TimeUnit.SECONDS)
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { view?.setArriveDepartState(MissionUseCase.ArriveDepartState.ARRIVED) },
            { error -> showError(error) }
        )
        .disposed(compositeDisposable)
    }

    /**
     * The server's returned mission replaces `mission` before the timestamps are redrawn from it.
     */
    internal fun pilotDepartClicked() = mission?.let {
        missionUseCase.sendPilotDeparted(it.toDomainMission(), DateTime.now())
        .observeOn(AndroidSchedulers.mainThread())
        .map { it.toVMMission() }
        .subscribe(
            { mission ->
                this.mission = mission
                setDeparted(mission)
                view?.setArriveDepartState(MissionUseCase.ArriveDepartState.DEPARTED)
            },
            { error -> showError(error) }
        )
    }

    private fun setArrived(mission: VMMission) {
        val arrivedTime = missionUseCase.getArriveTime(mission.toDomainMission())
        // Uses the mission's timezone, or the device default when the location or its timezone is
        // null. A null arrive time interpolates as "null".
        val arriveTimeString = arrivedTime?.let { timeFormatter.print(it.withZone(mission.location?.timezone ?: DateTimeZone.getDefault())) }
        view?.setTimestampText("You checked in at ${arriveTimeString}.")
    }

    private fun setDeparted(mission: VMMission) {
        val arrivedTime = missionUseCase.getArriveTime(mission.toDomainMission())
        val arriveTimeString = arrivedTime?.let { timeFormatter.print(it.withZone(mission.location?.timezone ?: DateTimeZone.getDefault())) }
        // Stays null when no depart time exists, and then prints as "null" in the text.
        var departTimeString: String? = null
        missionUseCase.getDepartTime(mission.toDomainMission())?.let {
            departTimeString = timeFormatter.print(it.withZone(mission.location?.timezone ?: DateTimeZone.getDefault()))
        }
        view?.setTimestampText("You checked in at ${arriveTimeString}. Departed at ${departTimeString}.")
    }

    internal fun startLAANCAuthorization() = view?.showLAANCDialog()

    /**
     * The callback is encoded, appended to the AirMap id as `callback_url`, and the whole value is
     * encoded again as the `link` parameter, so the callback ends up encoded twice. The mission id
     * is saved to shared preferences before navigating away.
     */
    internal fun getLAANCAuthorization() {
        val airMapID = mission?.location?.airmapAuthorization
        val deep= "https://xjy5t.app.goo.gl/?link=" +
                "${Uri.encode("$airMapID&callback_url=" + Uri.encode(callback))}" +
                "&apn=com.airmap.airmap&isi=1042824733&ibi=com.airmap.AirMap&ofl=https%3A%2F%2F" +
                "www.airmap.com%2Fairspace-authorization%2F&efr=1&utm_source=partner&utm_medium=deeplink&utm_campaign=link&utm_content=${Uri.encode(playId)}"
        trackingUseCase.trackEvent("Opened Airmap for LAANC")
        sharedPreferencesRepository.missionIdLAANCRequestedFor = missionId
        navigationUseCase.goToAirmap(Uri.parse(deep))
    }

    private fun setAnyApp() = view?.setAnyApp()

    /**
     * A blank pilot instruction leaves the view unchanged. ANY_APP shows any app, and DEEP_LINK
     * with a non-blank value enables and sets the link; every other case disables it.
     */
    private fun setExternalFlyApp(flightApp: FlyIntegration){
        if (flightApp.pilotInstruction.isNotBlank()) {
            if(flightApp.dataType == FlyIntegration.IntegrationType.ANY_APP) {
                view?.setAnyApp()
            } else if(flightApp.dataType == FlyIntegration.IntegrationType.DEEP_LINK && flightApp.value.isNotBlank()) {
                if(flightApp.dataType == FlyIntegration.IntegrationType.DEEP_LINK) {
                    view?.enableExternalFlightApp(flightApp.name)
                    view?.setDeepLink(flightApp.value, flightApp.name)
                }
            } else {
                view?.disableDeepLink()
            }
        }
    }

    /**
     * Does nothing when the mission or its location is null.
     */
    internal fun goToMaps() {
        mission?.location?.let {
            navigationUseCase.goToMaps(it.latitude, it.longitude, it.address)
        }
    }

    internal fun showUploadBlocker() {
        showMessage("Mobile uploading is not supported")
    }

    internal fun goToSupport() {
        navigationUseCase.goToBrowser("https://pilot-help.example/hc/en-us/requests/new?ticket_form_id=114093995732")
    }

    /**
     * App package id sent as `utm_content` in the LAANC deep link.
     */
    private val playId: String
        get() = "com.vellalix.missionapp"
}
