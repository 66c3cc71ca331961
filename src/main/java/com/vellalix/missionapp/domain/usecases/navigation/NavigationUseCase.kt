/*
 * Keeps a back stack of navigation targets and turns navigation requests into events on one
 * subject shared by every instance through the companion object. Each public goTo method picks a
 * target, sometimes with a replacement history chosen from the current top of the stack, and
 * passes it to navigationRequested. That method emits a GO_TO event, swaps in any replacement
 * history while emitting TERMINATE for dropped targets, then pushes the target unless it is a kind
 * kept off the stack. goBack pops the stack and emits TERMINATE for the popped target.
 * Notification routes first load the mission asynchronously and navigate on the main thread once
 * it arrives.
 */
package com.vellalix.missionapp.domain.usecases.navigation

import android.net.Uri

import com.vellalix.missionapp.domain.models.DomainMission
import com.vellalix.missionapp.domain.models.DomainMission.MissionStatusType.*
import com.vellalix.missionapp.domain.models.DomainNavigationEvent
import com.vellalix.missionapp.domain.models.DomainNavigationEventType
import com.vellalix.missionapp.domain.models.DomainNotification
import com.vellalix.missionapp.domain.models.DomainNotificationType.*
import com.vellalix.missionapp.domain.models.LaancResponseStatus
import com.vellalix.missionapp.domain.usecases.LoginUseCase
import com.vellalix.missionapp.domain.usecases.mission.MissionUseCase
import com.vellalix.missionapp.domain.usecases.navigation.DomainNavigationTarget.*
import com.vellalix.missionapp.domain.usecases.notifications.UpdateNotificationUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.HttpException

@Singleton
class NavigationUseCase @Inject constructor(private val missionUseCase: MissionUseCase,
                                            private val updateNotificationUseCase: UpdateNotificationUseCase,
                                            private val loginUseCase: LoginUseCase) {
    companion object {
        /**
         * Held in the companion object, so all instances and subscribers share one stream; a
         * PublishSubject delivers only events emitted after a subscriber joins.
         */
        private val navigationSubject: PublishSubject<DomainNavigationEvent> = PublishSubject.create()
    }

    private val NO_MISSION_ERROR_CODE = 404
    private val TERMS_URL = "https://pilots.example/terms"

    /**
     * Back stack whose last element is the current screen; it starts as one Explore, and
     * setNewHistory replaces the list object rather than mutating it.
     */
    private var history: MutableList<DomainNavigationTarget> = arrayListOf(
            Explore())

    fun navigationStream(): PublishSubject<DomainNavigationEvent> = navigationSubject

    fun goHome() {
        navigationRequested(Explore(emptyList()))
    }

    fun goBack() {
        val target = history.lastOrNull()
        if (target != null) {
            history.removeAt(history.lastIndex)
            // With [Explore, Profile, EditProfile], EditProfile is popped and two remain, so
            // Profile is re-sent as GO_TO before EditProfile is terminated; with [Explore,
            // Profile], only Profile is terminated and no GO_TO is sent.
            if (history.size > 1) {
                navigationBackRequested(history.last())
            }
            terminateRequested(target)
        } else {
            // An empty stack still yields a TERMINATE, aimed at a fresh Explore.
            terminateRequested(Explore())
        }
    }

    fun goToNotification(notification: DomainNotification,
                         notificationStatusUpdateCallback: (() -> Unit)?,
                         onClientMissionUnavailableCallback: () -> Unit,
                         onErrorCallback: (DomainNavigationError) -> Unit) {
        // Marking the notification read runs independently of the navigation below; its Disposable
        // is not kept, and a failure reports through the same error callback as a failed mission
        // load.
        updateNotificationUseCase.markNotificationRead(notification).subscribe(
                { notificationStatusUpdateCallback?.invoke() },
                { throwable -> onErrorCallback(DomainNavigationError(throwable)) })

        when (notification.notificationType) {
            PILOT_MISSION_NEW, PILOT_MISSION_UPDATED -> {
                prefetchMissionAndNavigateFromNotification(notification, onClientMissionUnavailableCallback, onErrorCallback) { mission -> goToActiveMission(mission) }
            }
            PILOT_MISSION_GETTY_REJECT, PILOT_MISSION_GETTY_ACCEPT, PILOT_MISSION_PANO_ACCEPT, PILOT_MISSION_PANO_REJECT -> {
                prefetchMissionAndNavigateFromNotification(notification, onClientMissionUnavailableCallback, onErrorCallback) { mission -> goToCompletedMission(mission) }
            }
            PILOT_UPDATE_TO_STRIPE -> navigationRequested(Payout())
            PILOT_PAYOUT_NEW -> navigationRequested(PayoutNotification(notification))
            else -> {
            }
        }
    }

    private fun prefetchMissionAndNavigateFromNotification(domainNotification: DomainNotification, onClientMissionUnavailableCallback: () -> Unit, onErrorCallback: (DomainNavigationError) -> Unit, navigationAction: (DomainMission) -> Unit) {
        // substringAfter returns the whole string when "missions/" is absent, so any non-null
        // route is used as an id; only a null route reaches the error callback.
        domainNotification.appRouteUrl?.substringAfter("missions/")
                ?.let { prefetchMissionDetailsAndNavigate(it, onClientMissionUnavailableCallback, onErrorCallback) { mission -> navigationAction(mission) } }
                ?: onErrorCallback(DomainNavigationError(IllegalStateException("Mission id in notification is null")))
    }

    private fun prefetchMissionDetailsAndNavigate(missionId: String, onClientMissionUnavailableCallback: () -> Unit, onErrorCallback: (DomainNavigationError) -> Unit, navigationAction: (DomainMission) -> Unit): Disposable {
        // Results are delivered on the Android main thread, so the navigation actions emit from
        // it.
        return missionUseCase.getMissionById(missionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { navigationAction(it) },
                        {
                            // A 404 response, or a CompositeException whose first exception is an
                            // HttpException of any code, is reported as the mission being
                            // unavailable; every other failure goes to the general error callback.
                            if (it is HttpException && it.code() == NO_MISSION_ERROR_CODE
                                    || it is CompositeException && it.exceptions.firstOrNull() is HttpException) {
                                onClientMissionUnavailableCallback()
                            } else {
                                onErrorCallback(DomainNavigationError(it))
                            }
                        })
    }

    fun goToActiveMission(mission: DomainMission, laancStatus: LaancResponseStatus = LaancResponseStatus.NONE) {
        when (mission.missionStatusType) {
            // Statuses not listed in either branch produce no navigation.
            CLIENT_MISSION_AVAILABLE, TRAINING_MISSION_AVAILABLE -> navigationRequested(AvailableClientMission(mission.id))

            CLIENT_MISSION, CLIENT_MISSION_COMPLETE, CLIENT_MISSION_UPLOADED, TRAINING_MISSION, TRAINING_MISSION_COMPLETE, TRAINING_MISSION_UPLOADED -> finishGoToClientMission(mission, laancStatus)
            else -> {}
        }
    }

    private fun finishGoToClientMission(domainMission: DomainMission, laancStatus: LaancResponseStatus) {
        // Coming from the available-mission screen, the stack becomes [Explore] and then [Explore,
        // ClientMissionDetails], so going back skips the available screen.
        val historyToReplaceWith = if (history.lastOrNull() is AvailableClientMission) listOf(Explore()) else null

        navigationRequested(ClientMissionDetails(domainMission.id, historyToReplaceWith, laancStatus))
    }


    fun goToCompletedMission(mission: DomainMission) {
        // Only read for CREATIVE_MISSION; any status text other than "rejected" counts as
        // accepted.
        val acceptedMission = mission.status != "rejected"
        when (mission.missionStatusType) {
            TRAINING_MISSION_AVAILABLE, CLIENT_MISSION, CLIENT_MISSION_COMPLETE, CLIENT_MISSION_UPLOADED, TRAINING_MISSION, TRAINING_MISSION_COMPLETE, TRAINING_MISSION_UPLOADED, REJECTED -> navigationRequested(CompletedClientMission(mission.id))

            CREATIVE_MISSION -> navigationRequested(if (acceptedMission) AcceptedGettyMission(mission.id) else RejectedGettyMission(mission.id))

            PANO_COMMERCIAL_COMPLETED, PANO_RESIDENTIAL_COMPLETED, PANO_COMMERCIAL_ACTIVE, PANO_RESIDENTIAL_ACTIVE -> navigationRequested(CompletedPanoMission(mission.id))
            else -> {}
        }
    }

    fun navigateAfterLogin() {
        // Example: [Explore, Profile, SignUp, Login] becomes [Explore, Profile]; Profile is then
        // taken as the target, the stack shrinks to [Explore], and navigationRequested restores
        // [Explore, Profile].
        history.removeAll { target -> target is SignUp || target is Login }

        var lastTarget = history.lastOrNull()

        if (lastTarget == null) {
            lastTarget = Explore()
        }
        // Removed before the copy so the re-requested target is not duplicated when
        // navigationRequested pushes it again; removed by identity, since targets of one type are
        // equal.
        history.removeAll { it === lastTarget }

        // The replacement list is written onto the target object itself, so it stays attached if
        // that same object is requested again; an empty remainder becomes [Explore] in
        // navigationRequested.
        lastTarget.historyToReplaceWith = ArrayList(history)

        navigationRequested(lastTarget)
    }

    fun navigateAfterLogout() {
        // Logging out from Explore shows SignUp over a stack reset to [Explore]; from anywhere
        // else, the stack is reset to [Explore] and Explore is shown.
        navigationRequested(if (history.lastOrNull() is Explore) {
            SignUp(emptyList())
        } else {
            Explore(emptyList())
        })
    }

    /**
     * Attempts to navigate to `Profile` and defaults to `SignUp` if pilot is not logged in.
     */
    fun goToProfile() {
        if (loginUseCase.isPilotLoggedIn()) {
            navigationRequested(Profile())
        } else {
            navigationRequested(SignUp())
        }
    }

    fun goToSignUp() {
        navigationRequested(SignUp())
    }

    /**
     * Attempts to navigate to `Notifications` and defaults to `SignUp` if pilot is not logged in.
     */
    fun goToNotifications() {
        if (loginUseCase.isPilotLoggedIn()) {
            navigationRequested(Notifications())
        } else {
            navigationRequested(SignUp())
        }
    }

    fun goToEditProfile() {
        val historyToReplaceWith: List<DomainNavigationTarget>? = when {
            // From ProfileBadge the stack becomes [Explore, Profile, EditProfile]; from SignUp it
            // becomes [Explore, EditProfile]; otherwise EditProfile is pushed onto the current
            // stack.
            history.lastOrNull() is ProfileBadge -> listOf(Explore(), Profile())
            history.lastOrNull() is SignUp -> listOf(Explore())
            else -> null
        }

        navigationRequested(EditProfile(historyToReplaceWith))
    }

    fun goToCompletedMissions() {
        // From MissionAccomplished the stack is reset to [Explore] before CompletedMissions is
        // pushed.
        val historyToReplaceWith = if (history.lastOrNull() is MissionAccomplished) listOf(Explore()) else null

        navigationRequested(CompletedMissions(historyToReplaceWith))
    }

    fun goToProfileBadge() {
        navigationRequested(ProfileBadge())
    }

    fun goToPayout() {
        navigationRequested(Payout())
    }

    fun goToClientMissionsLearnMore() {
        navigationRequested(ClientMissionsLearnMore())
    }

    fun goToFullScreenMap(mission: DomainMission){
        navigationRequested(FullScreenMap(mission))
    }

    fun goToMaps(latitude: Double, longitude: Double, address: String){
        navigationRequested(Maps(latitude, longitude, address))
    }

    fun goToResetPassword() {
        navigationRequested(ResetPassword())
    }

    fun goToLogin() {
        navigationRequested(Login())
    }

    fun goToBrowser(link: String) {
        navigationRequested(Browser(link))
    }

    fun goToAirmap(link: Uri) {
        navigationRequested(Airmap(link))
    }

    fun goToTerms() {
        // Browser targets are never pushed, so this leaves the stack unchanged.
        goToBrowser(TERMS_URL)
    }

    private fun navigationRequested(target: DomainNavigationTarget) {
        // The GO_TO event goes out before the history swap, so subscribers see it before any
        // TERMINATE events for dropped targets.
        navigationSubject.onNext(DomainNavigationEvent(eventType = DomainNavigationEventType.GO_TO, target = target))

        target.historyToReplaceWith?.let {
            // An empty replacement list means a reset to a single Explore; null keeps the current
            // stack.
            setNewHistory(if (it.isNotEmpty()) ArrayList(it) else arrayListOf(Explore()))
        }

        // These targets are shown but never recorded, so going back never returns to them; Explore
        // stays on the stack only as the base entry set by a replacement history.
        if (target is GoBack || target is Browser || target is Explore || target is Airmap || target is Maps) {
            return
        }
        history.add(target)
    }

    /**
     * Unlike navigationRequested, this emits GO_TO without touching the stack, since the target is
     * already on it.
     */
    private fun navigationBackRequested(target: DomainNavigationTarget) {
        navigationSubject.onNext(DomainNavigationEvent(eventType = DomainNavigationEventType.GO_TO, target = target))
    }

    private fun terminateRequested(target: DomainNavigationTarget) {
        navigationSubject.onNext(DomainNavigationEvent(eventType = DomainNavigationEventType.TERMINATE, target = target))
    }

    private fun setNewHistory(newHistory: List<DomainNavigationTarget>) {
        // Membership is checked with equals, not identity, so a target equal to one in the new
        // list is not terminated.
        history.forEach { target ->
            if (!newHistory.contains(target)) {
                terminateRequested(target)
            }
        }

        // Copied so that later pushes do not alter the caller's list, such as a target's
        // historyToReplaceWith.
        history = ArrayList<DomainNavigationTarget>(newHistory)
    }
}
