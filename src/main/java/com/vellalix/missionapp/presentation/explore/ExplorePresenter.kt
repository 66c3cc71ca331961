/*
 * Drives the explore screen. On attach it checks location permission, then fills the top bar with
 * the daily message, the notification badge and local weather. It also loads the mission list and
 * checks the app version. Weather comes from throttled location updates, each turned into a
 * weather request; that subscription lives in compositeDisposable until a forecast is shown. An
 * empty mission list leads to a pilot profile lookup that picks between the finish-profile and
 * no-missions views. Losing connectivity switches the view to offline mode and reloads missions
 * without available client missions.
 */
package com.vellalix.missionapp.presentation.explore

import android.content.IntentSender
import android.os.Build

import com.vellalix.missionapp.BuildConfig
import com.vellalix.missionapp.LocationManagerWrapper
import com.vellalix.missionapp.LocationManagerWrapper.LocationState
import com.vellalix.missionapp.LocationManagerWrapper.LocationState.LOCATION_ENABLED
import com.vellalix.missionapp.LocationManagerWrapper.LocationState.PERMISSION_DISABLED
import com.vellalix.missionapp.data.location.LocationRepository
import com.vellalix.missionapp.domain.models.DomainMission
import com.vellalix.missionapp.domain.usecases.LoginUseCase
import com.vellalix.missionapp.domain.usecases.explore.GetDailyMessageUseCase
import com.vellalix.missionapp.domain.usecases.explore.GetLocationUpdatesUseCase
import com.vellalix.missionapp.domain.usecases.explore.GetNewNotificationsUseCase
import com.vellalix.missionapp.domain.usecases.explore.GlobalLocationPreferenceUseCase
import com.vellalix.missionapp.domain.usecases.explore.VersionCheckUseCase
import com.vellalix.missionapp.domain.usecases.mission.ClientMissionListUseCase
import com.vellalix.missionapp.domain.usecases.mission.MissionUseCase
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase
import com.vellalix.missionapp.domain.usecases.profile.PilotUseCases
import com.vellalix.missionapp.domain.usecases.weather.GetLocalWeatherUseCase
import com.vellalix.missionapp.presentation.BasePresenter
import com.vellalix.missionapp.presentation.PresentationConverter
import com.vellalix.missionapp.presentation.vmmodels.VMMission
import com.vellalix.missionapp.presentation.vmmodels.VMVersionCheck
import com.vellalix.missionapp.presentation.vmmodels.VMWeather
import com.google.android.gms.common.api.CommonStatusCodes.RESOLUTION_REQUIRED
import com.google.android.gms.common.api.CommonStatusCodes.SUCCESS

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

/**
 * As a singleton, one presenter and its fields outlive each attached view, so
 * shouldRequestPermission keeps its value across re-attaches.
 */
@Singleton
class ExplorePresenter @Inject constructor(private val locationManager: LocationManagerWrapper,
                                           private val localWeatherUseCase: GetLocalWeatherUseCase,
                                           private val dailyMessageUseCase: GetDailyMessageUseCase,
                                           private val missionListUseCase: ClientMissionListUseCase,
                                           private val missionUseCase: MissionUseCase,
                                           private val newNotificationsUseCase: GetNewNotificationsUseCase,
                                           private val loginUseCase: LoginUseCase,
                                           private val getLocationUpdatesUseCase: GetLocationUpdatesUseCase,
                                           private val locationRepository: LocationRepository,
                                           private val globalLocationPreferenceUseCase: GlobalLocationPreferenceUseCase,
                                           private val versionCheckUseCase: VersionCheckUseCase,
                                           private val pilotUseCases: PilotUseCases,
                                           navigationUseCase: NavigationUseCase)
    : BasePresenter<ExploreView>(navigationUseCase) {
    /**
     * True until the first check that finds permission disabled; later checks then skip the
     * request and go straight to the no-weather view.
     */
    private var shouldRequestPermission = true

    /**
     * Only true values from the device location results reach deviceLocationEnabled; false results
     * are dropped.
     */
    override fun attachView(v: ExploreView) {
        super.attachView(v)
        // Device location turned on from the system's dialog loads the weather as well.
        compositeDisposable.add(locationManager.globalLocationEnableResults()
                .filter { it }
                .subscribe { deviceLocationEnabled() })
        // The permission check runs first because it decides which top-bar parts load, while
        // missions and the version check do not depend on it.
        checkWeatherPermissionAndDisplayToolbarWeather()
        loadMissions()
        checkAppVersion()
    }

    /**
     * Sends the app version name, the OS release and a "manufacturer model" string. A success
     * clears the shared flag so later attaches skip the check, and the modal appears only for a
     * status other than OK. An UnknownHostException retries the check once the network returns.
     * Any other error only leaves the flag true, so the next attach tries again.
     */
    internal fun checkAppVersion() {
        if (shouldCheckedVersion) {
            versionCheckUseCase.checkVersion(BuildConfig.VERSION_NAME, Build.VERSION.RELEASE, "${Build.MANUFACTURER} ${Build.MODEL}")
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(PresentationConverter::toVMVersionCheck)
                    .subscribe({
                        shouldCheckedVersion = false
                        if (it.status != VMVersionCheck.UpgradeStatus.OK)
                            view?.showUpdateAppModal(it)
                    }, {
                        if (it is UnknownHostException)
                            view?.registerNetworkAvailableCallback { checkAppVersion() }
                    })
        }
    }

    /**
     * Refreshes only the badge and the missions; weather and the daily message load only through
     * the permission path.
     */
    internal fun onViewResumed() {
        loadNotifications()
        loadMissions()
    }

    /**
     * Goes back through the permission check, so weather still loads only when permission is
     * granted.
     */
    private fun deviceLocationEnabled() {
        checkWeatherPermissionAndDisplayToolbarWeather()
    }

    /**
     * The daily message and badge load in every state; only weather depends on the state and on
     * device location.
     */
    private fun loadTopBar(state: LocationState) {
        loadDailyMessage()
        loadNotifications()
        when (state) {
            LOCATION_ENABLED -> {
                if (locationManager.isGlobalLocationEnabled()) {
                    compositeDisposable.add(loadLocalWeatherTask())
                } else {
                    // With "don't ask again" stored, the dialog is skipped, but the no-weather
                    // placeholder is still shown.
                    if (!globalLocationPreferenceUseCase.shouldHideDialog()) {
                        view?.showNoGlobalDialog()
                    }
                    view?.showNoWeather()
                }
            }
            PERMISSION_DISABLED -> {
                view?.showNoWeather()
            }
        }
    }

    /**
     * Runs on the io scheduler and delivers on the main thread. A missing network is only logged,
     * while other errors are shown and logged.
     */
    private fun loadDailyMessage(): Disposable =
            dailyMessageUseCase.getDailyMessage()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ view?.setGreetingText(it) },
                            {
                                if (it !is UnknownHostException) showError(it)

                                Timber.e(it, "Error when fetching daily message")
                            })

    private fun loadNotifications() {
        // A logged-out pilot gets a badge of 0 without any request being made.
        if (!loginUseCase.isPilotLoggedIn()) {
            view?.setNotificationBadge(0)
            return
        }
        // The badge shows the number of converted notifications; failures are only logged.
        newNotificationsUseCase.getNewNotifications()
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.map { PresentationConverter.toVMNotification(it) } }
                .subscribe({ view?.setNotificationBadge(it.size) },
                        { Timber.e(it) })
    }

    private fun checkWeatherPermissionAndDisplayToolbarWeather() {
        // Runtime location permission exists from API 23. Earlier versions grant it at install, so
        // they are treated as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val state = locationManager.locationPermissionState()
            when (state) {
                LOCATION_ENABLED -> loadTopBar(LOCATION_ENABLED)

                PERMISSION_DISABLED -> {
                    // loadTopBar is passed as the callback and receives the state that results
                    // from the request. If no view is attached, no request is made, yet the flag
                    // below is still cleared.
                    if (shouldRequestPermission) {
                        view?.let {
                            locationManager.requestPermission(
                                    it,
                                    this::loadTopBar)
                        }
                    } else {
                        loadTopBar(PERMISSION_DISABLED)
                    }
                    shouldRequestPermission = false
                }
            }
        } else {
            loadTopBar(LOCATION_ENABLED)
        }
    }

    /**
     * Stores the "don't ask again" choice first, then checks the location settings.
     */
    internal fun enableGlobalLocationPressed(dontAskAgain: Boolean) {
        globalLocationPreferenceUseCase.setShouldHideDialog(dontAskAgain)
        requestLocation()
    }

    internal fun dismissGlobalLocationDialogPressed(dontAskAgain: Boolean) {
        globalLocationPreferenceUseCase.setShouldHideDialog(dontAskAgain)
    }

    private fun requestLocation() {
        // SUCCESS means the settings already allow location, so weather loads at once.
        // RESOLUTION_REQUIRED hands the status to the view to resolve, and any other status code
        // does nothing.
        locationRepository.checkLocationSettings {
            when (it.statusCode) {
                SUCCESS -> deviceLocationEnabled()
                RESOLUTION_REQUIRED -> {
                    try {
                        view?.attemptToResolveLocation(it)
                    } catch (sendEx: IntentSender.SendIntentException) {
                        // ignored
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * throttleFirst passes the first location, then ignores further updates for one minute. For
     * example, updates at 0s, 20s and 70s let only 0s and 70s through, and each one that passes
     * starts a weather request. Errors are logged and end the stream.
     */
    private fun loadLocalWeatherTask(): Disposable =
            getLocationUpdatesUseCase.getLocationUpdates()
                    .throttleFirst(1, TimeUnit.MINUTES)
                    .flatMapSingle { (location, locality) ->
                        localWeatherUseCase.getCurrentWeather(location, locality)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { PresentationConverter.toVMDailyWeather(it) }
                    .subscribe(
                            { weather: VMWeather.VMDailyWeather? ->
                                if (weather != null) {
                                    view?.setWeather(weather.icon.iconUnselected,
                                            weather.simpleForecastFormatted())
                                    // After the first non-null forecast is shown, the weather
                                    // updates kept in compositeDisposable stop; cleared, not
                                    // disposed, it keeps the next screen's.
                                    compositeDisposable.clear()
                                }
                            },
                            { Timber.e(it) })

    /**
     * Offline, missions with status CLIENT_MISSION_AVAILABLE are removed. For example, three
     * missions with one available show as two. The loader shows on subscribe and hides after
     * success or error, and missing-network errors are not shown.
     */
    private fun loadMissions(isOffline: Boolean = false) {
        if (!loginUseCase.isPilotLoggedIn()) {
            view?.setNotLoggedInView()
        } else {
            missionListUseCase.getClientMissions()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { showLoader() }
                    .doAfterTerminate { hideLoader() }
                    .map { if (isOffline) it.filter { it.missionStatusType != DomainMission.MissionStatusType.CLIENT_MISSION_AVAILABLE } else it }
                    .map { it.map { PresentationConverter.toVMMission(it) } }
                    .subscribe({
                        onMissionSuccess(it)
                    },
                            {
                                if (!(it is UnknownHostException)) showError(it)
                            })
        }
    }

    /**
     * An empty list is not shown as is; instead the pilot's totals and profile state choose the
     * message.
     */
    private fun onMissionSuccess(missions: List<VMMission>) {
        if (missions.isEmpty()) {
            pilotUseCases.loadPilot()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { showLoader() }
                    .doAfterTerminate { hideLoader() }
                    .subscribe({
                        // With no client or training missions, opt-ins plus no missing data gives
                        // "almost done" with true. Otherwise the longer text is shown with false.
                        // If there are no opt-ins and no missing data, the complete-profile
                        // control is also hidden.
                        if (it.totalClientMissions + it.totalTrainingMissions == 0) {
                            if (!it.optIns.isEmpty() && it.missingData.isEmpty()) {
                                view?.setFinishProfileView("You're almost done!", true)
                            } else {
                                view?.setFinishProfileView("Just a few more things before your first Client Mission!", false)
                                if (it.missingData.isEmpty()) view?.hideCompleteProfile()
                            }
                        } else {
                            // A pilot who has done missions but has none listed gets the
                            // no-missions view.
                            view?.setNoMissionsView()
                        }
                    }, {
                        if (!(it is UnknownHostException)) showError(it)
                    })
        } else {
            view?.setMissions(missions)
        }
    }

    internal fun missionClicked(mission: VMMission) {
        // The view model is converted back to a domain mission because navigation takes the domain
        // type.
        navigationUseCase.goToActiveMission(PresentationConverter.toDomainMission(mission))
    }

    internal fun goToLearnMore() {
        // The event is tracked before leaving the screen.
        trackingUseCase.trackEvent("Tapped Learn More")
        navigationUseCase.goToClientMissionsLearnMore()
    }

    internal fun hasConnectivity(hasInternet: Boolean) {
        // Only losing connectivity acts here; a true value reloads nothing. The view receives the
        // latest mission cache time to show how old the offline data is.
        if (!hasInternet) {
            view?.enableOfflineMode(missionUseCase.getLatestMissionCacheTime())
            loadMissions(isOffline = true)
        }
    }

    companion object {
        /**
         * Held on the class rather than on an instance, so once a check succeeds it stays false
         * for the whole process.
         */
        var shouldCheckedVersion = true
    }
}
