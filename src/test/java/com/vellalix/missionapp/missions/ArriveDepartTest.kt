/*
 * Drives check-in and departure on the client mission web-view screen. It checks that the times
 * reach the server and show on screen, that the depart button appears only after check-in, and
 * that a failed check-in upload is sent again once the network returns. serverMission(id) reads
 * back the server's copy of a mission, and waitUntil polls wherever the result arrives
 * asynchronously.
 */
package com.vellalix.missionapp.missions

import android.net.ConnectivityManager
import android.view.View
import com.vellalix.missionapp.R
import com.vellalix.missionapp.ServerRule
import com.vellalix.missionapp.domain.models.LaancResponseStatus
import com.vellalix.missionapp.logIn
import com.vellalix.missionapp.presentation.clientmission.webview.ClientMissionWVActivity
import com.vellalix.missionapp.presentation.navigation.ActivityClientMissionDetailsHandler
import com.vellalix.missionapp.waitUntil
import kotlinx.android.synthetic.main.client_mission_wv_activity.*
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import server.MissionServer
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class ArriveDepartTest {

    @get:Rule
    val serverRule = ServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    /** A time as the screen shows it, in the mission's time zone. */
    private fun shown(time: String?) = DateTimeFormat.forPattern("h:mma").print(DateTime(time).withZone(DateTimeZone.forID("America/Chicago")))

    /**
     * setup() takes the activity through create, start and resume. Waiting for the web view's
     * first loaded URL means the mission has been loaded before any assertion runs.
     */
    private fun open(missionId: String) = Robolectric.buildActivity(ClientMissionWVActivity::class.java,
            ActivityClientMissionDetailsHandler.getIntent(app, missionId to LaancResponseStatus.NONE)).setup().get()
            .also { activity -> waitUntil { shadowOf(activity.webview).lastLoadedUrl != null } }

    @Test
    fun arriveThenDepartReachTheServer() {
        logIn()
        val activity = open("102")
        assertEquals(View.VISIBLE, activity.arriveActionContent.visibility)

        activity.arriveButton.performClick()
        // Both the screen and the server have to reflect the check-in before the shown time can be
        // compared.
        waitUntil { activity.arriveConfirmedContent.visibility == View.VISIBLE && serverMission("102").pilotArrived != null }
        // shown() prints the server's time in the mission's zone as h:mma; a December 18:05 UTC
        // time, for example, reads 12:05PM at UTC−6.
        val arrived = shown(serverMission("102").pilotArrived)
        assertEquals("You checked in at $arrived.", activity.arriveTimestampText.text)
        assertEquals(View.GONE, activity.arriveActionContent.visibility)

        activity.departButton.performClick()
        waitUntil { activity.departButton.visibility == View.GONE && serverMission("102").pilotDeparted != null }
        // After departing, the departure time is appended to the same sentence as the check-in
        // time.
        assertEquals("You checked in at $arrived. Departed at ${shown(serverMission("102").pilotDeparted)}.", activity.arriveTimestampText.text)
    }

    @Test
    fun departShowsOnlyOnceCheckedIn() {
        logIn()
        // Mission 501 is on hold, so no depart button shows for it.
        assertFalse(open("501").departButton.isShown) // on hold
        val activity = open("102")
        assertFalse(activity.departButton.isShown)

        activity.arriveButton.performClick()
        waitUntil { activity.departButton.isShown }
    }

    @Test
    fun arriveUploadIsRetriedAfterAFailure() {
        logIn()
        val activity = open("102")
        // The current network and the number of registered callbacks are kept so the test can tell
        // when the upload starts waiting for a network and can restore it later.
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val connectivity = shadowOf(manager)
        val online = manager.activeNetworkInfo
        val callbacks = connectivity.networkCallbacks.size
        serverRule.server.stop()

        // With the server stopped, the check-in upload fails.
        activity.arriveButton.performClick()
        Thread.sleep(1000) // the uploads fail while the device is online
        connectivity.setActiveNetworkInfo(null)
        // failing again while offline, the upload waits for the network
        waitUntil { connectivity.networkCallbacks.size > callbacks }
        // The new server takes its port from the configured server URL. logIn() follows because a
        // new server knows none of the earlier tokens.
        serverRule.server = MissionServer(URI(app.getString(R.string.VELLALIX_SERVER_URL)).port).apply { start() }
        logIn()
        connectivity.setActiveNetworkInfo(online)
        // toList() copies the callbacks first, so a callback that unregisters while it runs does
        // not disturb the loop.
        connectivity.networkCallbacks.toList().forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }

        waitUntil { serverMission("102").pilotArrived != null }
    }
}
