/*
 * Drives NotificationsActivity against the test server, started with the intent
 * ActivityNotificationsHandler builds, after logging in through the shared test helpers. Each test
 * opens the screen with open(), which waits for the asynchronous load to finish. It then checks
 * rows through shown(), taps them through tap(), and reads back the started Intent, the analytics
 * hits or the server's read status. The screen loads on its own schedule, so results from the
 * server and the UI are polled with waitUntil rather than asserted at once.
 */
package com.vellalix.missionapp.presentation.notifications

import com.vellalix.missionapp.startedIntent
import android.content.Intent
import android.graphics.Typeface
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vellalix.missionapp.ServerRule
import com.vellalix.missionapp.domain.usecases.notifications.GetNotificationsUseCase
import com.vellalix.missionapp.domain.usecases.tracking.GoogleAnalyticsManager
import com.vellalix.missionapp.fromGraph
import com.vellalix.missionapp.logIn
import com.vellalix.missionapp.presentation.availablemission.webview.AvailableMissionWVActivity
import com.vellalix.missionapp.presentation.clientmission.webview.ClientMissionWVActivity
import com.vellalix.missionapp.presentation.completedmission.client.CompletedClientMissionActivity
import com.vellalix.missionapp.presentation.completedmission.getty.CompletedGettyMissionActivity
import com.vellalix.missionapp.presentation.navigation.ActivityNotificationsHandler
import com.vellalix.missionapp.presentation.payout.PayoutActivity
import com.vellalix.missionapp.presentation.payoutnotification.PayoutNotificationActivity
import com.vellalix.missionapp.row
import com.vellalix.missionapp.setOnline
import com.vellalix.missionapp.waitUntil
import kotlinx.android.synthetic.main.notifications_activity.*
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import vellalix.missionapp.presentation.R

/**
 * The notifications screen's jobs, opened as navigation opens it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    /**
     * The get: target puts the annotation on the property's getter, which is where JUnit looks for
     * rules; ServerRule is created fresh for each test.
     */
    @get:Rule
    val serverRule = ServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * setup() takes the activity through create, start and resume. Loading finishes later, so this
     * waits until the list has rows or the empty view is shown; without the wait, assertions would
     * race the load.
     */
    private fun open() = Robolectric.buildActivity(NotificationsActivity::class.java, ActivityNotificationsHandler.getIntent(app)).setup().get()
            .also { waitUntil { it.notifications_recycler_view.adapter!!.itemCount > 0 || it.no_notifications.visibility == View.VISIBLE } }

    /**
     * The view the recycler shows at an adapter position, found through the shared row helper; it
     * needs the list laid out, which open() has waited for.
     */
    private fun NotificationsActivity.shown(position: Int) = notifications_recycler_view.row(position)

    private fun View.text(id: Int) = findViewById<TextView>(id)

    /**
     * Clicks the R.id.container view inside the row, not the row view itself.
     */
    private fun tap(activity: NotificationsActivity, position: Int) = activity.shown(position).findViewById<View>(R.id.container).performClick()

    /**
     * Asks the use case from the app's graph for a fresh list and blocks for it. single throws if
     * no entry or more than one entry has the id. The result is true only when readStatus is
     * exactly "read".
     */
    private fun readOnServer(id: String) =
            fromGraph<GetNotificationsUseCase>("getNotificationsUseCaseProvider").getNotifications().blockingGet().single { it.id == id }.readStatus == "read"

    @Test
    fun listsMyNotificationsBoldWhileUnreadWithTheirDay() {
        logIn()
        val activity = open()

        // The default account is expected to have eleven notifications.
        assertEquals(11, activity.notifications_recycler_view.adapter!!.itemCount)
        val newMission = activity.shown(0)
        assertEquals("New mission near you", newMission.text(R.id.notification_title).text.toString())
        assertEquals("A client mission is available.", newMission.text(R.id.notification_body).text.toString())
        assertEquals(Typeface.BOLD, newMission.text(R.id.notification_title).typeface.style)
        val utc = DateTime.now(DateTimeZone.UTC)
        // Follows the UTC day of a moment two hours back: at 01:00 UTC that moment falls on the
        // previous day, so Yesterday is expected; at 15:00 it is Today.
        val day = if (utc.minusHours(2).dayOfYear == utc.dayOfYear) "Today" else "Yesterday"
        assertEquals(day, newMission.text(R.id.notification_date).text.toString())
        val updated = activity.shown(1)
        assertEquals(R.drawable.notifications_mission_icon_unread,
                shadowOf(updated.findViewById<ImageView>(R.id.notification_icon).drawable).createdFromResId)
        assertEquals(View.GONE, activity.shown(2).text(R.id.notification_date).visibility)
        val stripe = activity.shown(3)
        // A view left on its default font can report a null typeface, so null counts as NORMAL
        // here.
        assertEquals(Typeface.NORMAL, stripe.text(R.id.notification_title).typeface?.style ?: Typeface.NORMAL)
        assertEquals(R.drawable.notifications_payment_gray_icon,
                shadowOf(stripe.findViewById<ImageView>(R.id.notification_icon).drawable).createdFromResId)
        // Older notifications show a numeric date formatted in the device's default zone rather
        // than a day label.
        assertEquals(DateTime.now().minusDays(4).toString("MM/dd/yy"), stripe.text(R.id.notification_date).text.toString())
        assertEquals(View.GONE, activity.no_notifications.visibility)
    }

    @Test
    fun noNotificationsShowTheEmptyViewAndOfflineTheBanner() {
        // A second account that is expected to have no notifications.
        logIn("lee@example.com", "flysafe4")
        val none = open()
        assertEquals(View.VISIBLE, none.no_notifications.visibility)
        assertEquals(View.GONE, none.offlineBanner.visibility)

        // Logs back in to the default account before going offline, so the empty view shown below
        // results from being offline, not from the account.
        logIn()
        setOnline(false)
        val offline = open()
        assertEquals(View.VISIBLE, offline.offlineBanner.visibility)
        assertEquals(View.VISIBLE, offline.no_notifications.visibility)
        offline.offlineDismissButton.performClick()
        assertEquals(View.GONE, offline.offlineBanner.visibility)
    }

    @Test
    fun tappingANotificationTracksItMarksItReadAndOpensItsMission() {
        logIn()
        val activity = open()

        // Row 0 is expected to be the new available mission with missionId 101 and notification id
        // 1.
        tap(activity, 0)
        val mission = startedIntent()
        assertEquals(AvailableMissionWVActivity::class.java.name, mission.component?.className)
        assertEquals("101", mission.getStringExtra("missionId"))
        assertTrue(fromGraph<GoogleAnalyticsManager>("googleAnalyticsManagerProvider").pendingHits
                .any { it["ea"] == "Tapped Notification" && it["type"] == "pilot/mission/new" })
        // Marking as read reaches the server after the tap. The row loses its bold title only once
        // the list reflects that.
        waitUntil { readOnServer("1") }
        waitUntil { activity.shown(0).text(R.id.notification_title).typeface?.style != Typeface.BOLD }
    }

    @Test
    fun eachKindOfNotificationOpensItsScreen() {
        logIn()
        val activity = open()
        // Taps a row and returns the Intent of the activity it started.
        fun opened(position: Int): Intent {
            tap(activity, position)
            return startedIntent()
        }

        val updated = opened(1)
        assertEquals(ClientMissionWVActivity::class.java.name to "102", updated.component?.className to updated.getStringExtra("missionId"))
        val payout = opened(2)
        assertEquals(PayoutNotificationActivity::class.java.name, payout.component?.className)
        assertEquals(PayoutActivity::class.java.name, opened(3).component?.className)
        val pano = opened(4)
        assertEquals(CompletedClientMissionActivity::class.java.name to "401", pano.component?.className to pano.getStringExtra("missionId"))
        val accepted = opened(6)
        assertEquals(CompletedGettyMissionActivity::class.java.name, accepted.component?.className)
        assertEquals("301" to true, accepted.getStringExtra("missionId") to accepted.getBooleanExtra("accepted", false))
        val rejected = opened(7)
        assertEquals("302" to false, rejected.getStringExtra("missionId") to rejected.getBooleanExtra("accepted", true))

        // Row 8 is expected to start nothing. Idling the main looper first runs anything the tap
        // posted, so the null check cannot pass only because a start was still queued.
        tap(activity, 8)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun aNotificationOpensAgainWhenTappedAgain() {
        logIn()
        val activity = open()

        tap(activity, 1)
        assertEquals(ClientMissionWVActivity::class.java.name, startedIntent().component?.className)
        // Waits until the row is read both on the server and on screen, so the second tap
        // exercises a read notification.
        waitUntil { readOnServer("2") && activity.shown(1).text(R.id.notification_title).typeface?.style != Typeface.BOLD }
        tap(activity, 1)
        assertEquals(ClientMissionWVActivity::class.java.name, startedIntent().component?.className)
    }

    @Test
    fun aNotificationWhoseMissionIsGoneSaysItIsNoLongerAvailable() {
        logIn()
        val activity = open()

        // Row 10 points at a mission the server no longer has. The dialog appears only after an
        // asynchronous lookup, hence the wait.
        tap(activity, 10)
        waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals("This mission is no longer available", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        assertNull(shadowOf(app).peekNextStartedActivity())
    }
}
