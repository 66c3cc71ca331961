/*
 * Turns each navigation event from the use case's stream into a call on the handler object that
 * matches its target, after recording a view for tracking. NavigationRouter.start subscribes once,
 * sets appContext before subscribing and delivers events on the main thread, so handleEvent relies
 * on start having run. Every branch passes that appContext along with the event type. Targets are
 * matched by type, and some carry data that the router converts to view models or packs into pairs
 * and triples before handing it over.
 */
package com.vellalix.missionapp.presentation.navigation

import com.vellalix.missionapp.domain.models.DomainNavigationEvent
import com.vellalix.missionapp.domain.usecases.navigation.DomainNavigationTarget
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase
import com.vellalix.missionapp.domain.usecases.tracking.TrackingUseCase
import com.vellalix.missionapp.presentation.PresentationConverter

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.Triple

import timber.log.Timber

/**
 * Manages the stream of navigation events and acts on them
 */
@Singleton
class MainNavigationRouter @Inject constructor (
        private val trackingUseCase: TrackingUseCase,
        navigationUseCase: NavigationUseCase
) : NavigationRouter(navigationUseCase) {

    /**
     * NavigationRouter calls this on the main thread for each event it receives from the stream.
     * It reads appContext, which start sets before it subscribes.
     */
    override fun handleEvent(event: DomainNavigationEvent) {
        val target = event.target
        // Tracking runs before dispatch for every target that has a trackingName, including
        // aborted and unrecognised ones, so a view can be recorded even when no screen opens.
        target.trackingName?.let {
            trackingUseCase.trackView(it)
        }
        // Several targets share handlers. CompletedClientMission and CompletedPanoMission both go
        // to ActivityCompletedClientMissionHandler with the mission id. Accepted and rejected
        // Getty missions reach ActivityCompletedGettyMissionHandler as a pair of the id and true
        // or false. ClientMissionDetails sends a pair of the id and laancStatus. Maps sends
        // longitude before latitude, for example Triple(13.4, 52.5, address), and MapsHandler
        // destructures it in that same order. The notification and the mission are converted to
        // view-model types before the call. Browser and Airmap both pass target.link, but
        // BrowserHandler throws on null while AirmapHandler skips it.
        when (target) {
            is DomainNavigationTarget.AvailableClientMission -> ActivityAvailableMissionHandler.handle(
                appContext,
                target.missionId,
                event.eventType
            )
            is DomainNavigationTarget.ClientMissionDetails -> ActivityClientMissionDetailsHandler.handle(
                appContext,
                target.missionId to target.laancStatus,
                event.eventType
            )
            is DomainNavigationTarget.PayoutNotification -> ActivityPayoutNotificationHandler.handle(
                appContext,
                PresentationConverter.toVMNotification(target.notification),
                event.eventType
            )
            is DomainNavigationTarget.Notifications -> ActivityNotificationsHandler.handle(
                appContext,
                event.eventType
            )
            is DomainNavigationTarget.Profile -> ActivityProfileHandler.handle(
                appContext,
                event.eventType
            )
            is DomainNavigationTarget.SignUp -> ActivitySignUpHandler.handle(
                appContext,
                event.eventType
            )
            is DomainNavigationTarget.EditProfile -> ActivityEditProfileHandler.handle(
                appContext,
                event.eventType
            )
            is DomainNavigationTarget.Payout -> ActivityPayoutHandler.handle(
                appContext,
                event.eventType
            )
            is DomainNavigationTarget.CompletedMissions -> ActivityCompletedMissionsHandler.handle(
                appContext,
                event.eventType
            )
            is DomainNavigationTarget.ProfileBadge -> ActivityProfileBadgeHandler.handle(
                appContext,
                event.eventType
            )
            is DomainNavigationTarget.ClientMissionsLearnMore -> ActivityClientMissionsLearnMoreHandler.handle(
                appContext,
                event.eventType
            )
            is DomainNavigationTarget.FullScreenMap -> ActivityFullScreenMapHandler.handle(
                appContext,
                PresentationConverter.toVMMission(target.mission),
                event.eventType
            )
            is DomainNavigationTarget.Maps -> MapsHandler.handle(
                appContext,
                Triple(target.longitude, target.latitude, target.address),
                event.eventType
            )
            is DomainNavigationTarget.ResetPassword -> ActivityResetPasswordHandler.handle(
                appContext,
                event.eventType
            )
            is DomainNavigationTarget.Login -> ActivityLoginHandler.handle(
                appContext,
                event.eventType
            )
            is DomainNavigationTarget.CompletedClientMission -> ActivityCompletedClientMissionHandler.handle(
                appContext,
                target.missionId,
                event.eventType
            )
            is DomainNavigationTarget.Browser -> BrowserHandler.handle(
                appContext,
                target.link,
                event.eventType
            )
            is DomainNavigationTarget.Airmap -> AirmapHandler.handle(
                appContext,
                target.link,
                event.eventType
            )
            is DomainNavigationTarget.Explore -> ActivityExploreHandler.handle(
                appContext,
                event.eventType
            )
            is DomainNavigationTarget.AcceptedGettyMission -> ActivityCompletedGettyMissionHandler.handle(
                appContext,
                target.missionId to true,
                event.eventType
            )
            is DomainNavigationTarget.RejectedGettyMission -> ActivityCompletedGettyMissionHandler.handle(
                appContext,
                target.missionId to false,
                event.eventType
            )
            is DomainNavigationTarget.CompletedPanoMission -> ActivityCompletedClientMissionHandler.handle(
                appContext,
                target.missionId,
                event.eventType
            )
            is DomainNavigationTarget.NAVIGATION_ABORTED -> {
                // An aborted navigation opens nothing and only logs its reason at error level.
                Timber.e("NAVIGATION ABORTED: ${target.reason}")
            }
            else -> {
                // Any other target is logged and dropped without throwing, so a new target type
                // needs its own branch here before it can open anything.
                Timber.e("ERROR: unknown navigation target: $target")
            }
        }
    }
}
