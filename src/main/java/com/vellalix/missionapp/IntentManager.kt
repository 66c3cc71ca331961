/*
 * Routes deep-link and notification intents to app screens by matching the URI authority against a
 * fixed table, and treats a USB accessory attach as a plain return home. handleIntent is the
 * single entry point: it checks the action first, then requires intent data, then dispatches on
 * the authority to one private handler per case. Most handlers only call NavigationUseCase; the
 * LAANC and mission handlers first parse query parameters and pass them to their use cases.
 * Failures and unmatched intents are recorded through ErrorManager rather than thrown.
 */
package com.vellalix.missionapp

import android.content.Intent
import android.net.Uri

import com.vellalix.missionapp.data.ErrorManager
import com.vellalix.missionapp.domain.DomainConverter
import com.vellalix.missionapp.domain.models.DomainNotification
import com.vellalix.missionapp.domain.models.DomainNotificationType
import com.vellalix.missionapp.domain.usecases.mission.MissionUseCase
import com.vellalix.missionapp.domain.usecases.mission.UpdateClientLAANCUseCase
import com.vellalix.missionapp.domain.usecases.navigation.DomainNavigationError
import com.vellalix.missionapp.domain.usecases.navigation.NavigationUseCase

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject
import javax.inject.Singleton

import org.json.JSONArray
import org.json.JSONObject
import com.vellalix.missionapp.util.map

@Singleton
class IntentManager @Inject constructor(
        private val updateLAANCUseCase: UpdateClientLAANCUseCase,
        private val missionUseCase: MissionUseCase,
        private val navigationUseCase: NavigationUseCase,
        private val errorManager: ErrorManager
) {

    fun handleIntent(
            intent: Intent,
            onClientMissionUnavailableCallback: () -> Unit,
            onErrorCallback: (error: DomainNavigationError) -> Unit
    ) {
        // Checked before the data lookup, so an accessory attach goes home even when it carries no
        // URI.
        if (intent.action == AOA_ATTACH_ACTION) {
            navigationUseCase.goHome()
            return
        }

        // Without data there is no authority to match, so the error is recorded and nothing
        // navigates.
        val data = intent.data ?: run {
            errorManager.recordError(Error("Null Authority"))
            return
        }

        // Matching is exact string equality, so "notification.payout.stripe_onboarding" reaches
        // the Stripe branch and never the payout branch despite sharing a prefix.
        when (data.authority) {
            INTENT_HOSTS.LAANC.authority -> handleLAANC(data)
            INTENT_HOSTS.NOTIFICATIONS.authority -> handleNotification()
            INTENT_HOSTS.OPEN_MISSION.authority -> handleMission(data)
            INTENT_HOSTS.ACTIVE_MISSION.authority -> handleMission(data)
            INTENT_HOSTS.PAYOUT.authority -> handlePayout(data, onClientMissionUnavailableCallback, onErrorCallback)
            INTENT_HOSTS.STRIPE_ONBOARDING.authority -> handleUpdateStripe()
            // Both reminder-style lists share one handler, which lands on the home screen.
            INTENT_HOSTS.DAILY_REMINDER.authority, INTENT_HOSTS.OPEN_MISSION_LIST.authority -> handleMissionList()
            INTENT_HOSTS.MISSION_REMINDER.authority -> handleMission(data)
            else -> errorManager.recordError(Error("Unknown Intent Authority"))
        }
    }

    private fun handleMissionList() {
        navigationUseCase.goHome()
    }

    private fun handleLAANC(data: Uri) {
        // A missing flight_id becomes an empty string, not null.
        val flightId = data.getQueryParameter("flight_id").orEmpty()
        // The authorizations parameter is URI-decoded and parsed as a JSON array; when the decode
        // gives null, an empty array is used, so the use case receives an empty list.
        val authsJsonArray = Uri.decode(data.getQueryParameter("authorizations"))?.let { JSONArray(it) } ?: JSONArray()

        updateLAANCUseCase.updateClientLAANC(
                flightId,
                authsJsonArray.map { DomainConverter.toDomainAirmapAuth(it as JSONObject) }
        )
    }

    private fun handleNotification() {
        navigationUseCase.goToNotifications()
    }

    /**
     * A missing missionId is passed as "", and the lookup's result is delivered on the main thread
     * before navigation; lookup errors go to ErrorManager.
     */
    private fun handleMission(data: Uri) = missionUseCase.getMissionById(data.getQueryParameter("missionId") ?: "")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                navigationUseCase.goToActiveMission(it)
            }, errorManager::recordError)

    /**
     * Builds a payout notification from the URI and hands it, with the caller's callbacks, to the
     * notification screen.
     */
    private fun handlePayout(
            data: Uri,
            onClientMissionUnavailableCallback: () -> Unit,
            onErrorCallback: (error: DomainNavigationError) -> Unit
    ) {
        navigationUseCase.goToNotification(
                DomainNotification(
                        id = data.getQueryParameter("id"),
                        notificationType = DomainNotificationType.PILOT_PAYOUT_NEW,
                        meta = mapOf(
                                "amount" to (data.getQueryParameter("amount") ?: "0.0").toDouble()
                        )
                ),
                null,
                onClientMissionUnavailableCallback,
                onErrorCallback
        )
    }

    private fun handleUpdateStripe() {
        navigationUseCase.goToPayout()
    }

    /**
     * Authority strings that handleIntent recognises; any other authority is recorded as unknown.
     */
    enum class INTENT_HOSTS(val authority: String) {
        OPEN_MISSION_LIST("notification.openmissionlist"),
        LAANC("missionapp.airmap.callback"),
        NOTIFICATIONS("notification.notifications"),
        OPEN_MISSION("notification.openmission"),
        ACTIVE_MISSION("notification.activemission"),
        PAYOUT("notification.payout"),
        STRIPE_ONBOARDING("notification.payout.stripe_onboarding"),
        DAILY_REMINDER("notification.dailyreminder"),
        MISSION_REMINDER("notification.missionreminder");
    }

}

/**
 * The standard Android action broadcast when a USB accessory is attached.
 */
const val AOA_ATTACH_ACTION = "android.hardware.usb.action.USB_ACCESSORY_ATTACHED"
