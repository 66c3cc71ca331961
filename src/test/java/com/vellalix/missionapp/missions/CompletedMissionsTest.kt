/*
 * Covers the completed-missions list opened from the profile screen, the client and creative
 * completed-mission screens, and their full-screen map, directions and video, using the server's
 * data for the logged-in pilot. openList, daysAgo and map/mapIn are shared helpers; startedScreen
 * and startedIntent pick up whatever activity or intent a tap launched. Screens fill in
 * asynchronously, so each test waits for a loaded field before asserting.
 */
package com.vellalix.missionapp.missions

import com.vellalix.missionapp.row
import com.vellalix.missionapp.startedScreen
import com.vellalix.missionapp.startedIntent
import android.content.Intent
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageButton
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapFragment
import com.vellalix.missionapp.ServerRule
import com.vellalix.missionapp.logIn
import com.vellalix.missionapp.presentation.completedmission.client.CompletedClientMissionActivity
import com.vellalix.missionapp.presentation.completedmission.getty.CompletedGettyMissionActivity
import com.vellalix.missionapp.presentation.completedmissionlist.CompletedMissionListActivity
import com.vellalix.missionapp.presentation.fullscreenmissionmap.FullScreenMissionMapActivity
import com.vellalix.missionapp.presentation.navigation.ActivityCompletedClientMissionHandler
import com.vellalix.missionapp.presentation.navigation.ActivityCompletedGettyMissionHandler
import com.vellalix.missionapp.presentation.profile.ProfileActivity
import com.vellalix.missionapp.waitUntil
import kotlinx.android.synthetic.main.completed_getty_mission_activity.*
import kotlinx.android.synthetic.main.completed_missions_list_activity.*
import kotlinx.android.synthetic.main.full_screen_mission_map_activity.*
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import vellalix.missionapp.presentation.R

@RunWith(RobolectricTestRunner::class)
class CompletedMissionsTest {

    @get:Rule
    val serverRule = ServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun openList(): CompletedMissionListActivity {
        // The list screen is reached the way a user reaches it, by tapping the profile screen's
        // button; the activity that click started is then returned.
        Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
                .findViewById<View>(R.id.completedMissionsButton).performClick()
        return startedScreen()
    }

    /**
     * The current UTC date minus the given number of days, formatted MM/dd/yy, which is the form
     * the screens show completion dates in.
     */
    private fun daysAgo(days: Int) = DateTime.now(DateTimeZone.UTC).minusDays(days).toString("MM/dd/yy")

    private fun map(fragment: MapFragment): GoogleMap {
        var map: GoogleMap? = null
        // The map is delivered later, in a callback; waitUntil polls until it has arrived before
        // it is returned.
        fragment.getMapAsync { map = it }
        waitUntil { map != null }
        return map!!
    }

    /**
     * The fragment in missionFragmentContainer is expected to be a MapFragment, and the cast fails
     * otherwise.
     */
    private fun mapIn(activity: android.app.Activity) = map(activity.fragmentManager.findFragmentById(R.id.missionFragmentContainer) as MapFragment)

    @Test
    fun listShowsMyCompletedMissions() {
        logIn()
        val list = openList().completedMissionsRecyclerView

        // There are seven rows, and each mission type text ends in "- " followed by the mission
        // id, so the next line compares ids and their order.
        val types = (0..6).map { list.row(it).text(R.id.missionType) }
        val first = list.row(0)
        assertEquals(listOf("105", "204", "301", "302", "401", "402", "601"), types.map { it.substringAfterLast("- ") })
        assertEquals("Client Mission - 105", types[0])
        assertEquals("201 W Riverside Dr, Austin, TX 78704", first.text(R.id.address))
        assertEquals("$225.00", first.text(R.id.payout))
        assertEquals(daysAgo(12), first.text(R.id.completedDate))
    }

    @Test
    fun pilotWithoutCompletedMissionsSeesTheEmptyView() {
        // This account has no completed missions.
        logIn("noor@example.com", "flysafe2")
        val activity = openList()

        waitUntil { activity.noCompletedMissions.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.completedMissionsRecyclerView.visibility)
    }

    @Test
    fun everyListedMissionOpensItsScreen() {
        logIn()
        val list = openList().completedMissionsRecyclerView

        // Each row is tapped in turn and the intent it started is reduced to the screen class, the
        // missionId extra and the accepted extra. Client screens carry no accepted value, while
        // creative ones carry true or false.
        val opened = (0..6).map { position ->
            list.row(position).performClick()
            startedIntent().let { "${it.component!!.shortClassName.substringAfterLast('.')} ${it.getStringExtra("missionId")} ${it.extras!!.get("accepted")}" }
        }

        assertEquals(listOf(
                "CompletedClientMissionActivity 105 null",
                "CompletedClientMissionActivity 204 null",
                "CompletedGettyMissionActivity 301 true",
                "CompletedGettyMissionActivity 302 false",
                "CompletedClientMissionActivity 401 null",
                "CompletedClientMissionActivity 402 null",
                "CompletedClientMissionActivity 601 null"), opened)
    }

    @Test
    fun completedMissionShowsSummaryAndMapOrRejection() {
        logIn()
        val activity = Robolectric.buildActivity(CompletedClientMissionActivity::class.java,
                ActivityCompletedClientMissionHandler.getIntent(app, "105")).setup().get()

        val screen = activity.window.decorView
        // The fields are filled asynchronously; a non-empty mission id marks the load as done.
        waitUntil { screen.text(R.id.missionId).isNotEmpty() }
        assertEquals("201 W Riverside Dr, Austin, TX 78704", screen.text(R.id.address))
        assertEquals("Client Mission - 105", screen.text(R.id.missionId))
        assertEquals("$225.00", screen.text(R.id.payout))
        assertEquals(daysAgo(12), screen.text(R.id.completedDate))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.completedMissionSection).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.rejectedSection).visibility)
        // The camera frames the mission's GeoJSON areas (location 2: lot and helipad)
        val camera = mapIn(activity).cameraPosition
        // The camera target and a zoom above 16 show that the map frames the mission's areas
        // rather than a default view.
        assertEquals(30.261, camera.target.latitude, 1e-4)
        assertEquals(-97.747, camera.target.longitude, 1e-4)
        assertTrue(camera.zoom > 16f)

        // Mission 601 was rejected, so its screen shows the rejection section and its reason in
        // place of the completed section.
        val rejected = Robolectric.buildActivity(CompletedClientMissionActivity::class.java,
                ActivityCompletedClientMissionHandler.getIntent(app, "601")).setup().get().window.decorView
        waitUntil { rejected.text(R.id.rejectionReason).isNotEmpty() }
        assertEquals("Site access was refused", rejected.text(R.id.rejectionReason))
        assertEquals(View.VISIBLE, rejected.findViewById<View>(R.id.rejectedSection).visibility)
        assertEquals(View.GONE, rejected.findViewById<View>(R.id.completedMissionSection).visibility)
    }

    @Test
    fun fullScreenMapTogglesSatelliteAndNormal() {
        logIn()
        val mission = Robolectric.buildActivity(CompletedClientMissionActivity::class.java,
                ActivityCompletedClientMissionHandler.getIntent(app, "105")).setup().get()
        waitUntil { mission.window.decorView.text(R.id.missionId).isNotEmpty() }

        mission.findViewById<View>(R.id.mapButton).performClick()
        val full = startedScreen<FullScreenMissionMapActivity>()
        val map = mapIn(full)

        // The map opens in hybrid. The button's icon shows the type it will switch to: map_icon
        // while hybrid, satellite_map_icon while normal.
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.mapType)
        assertEquals(R.drawable.map_icon, shadowOf(full.map_button.drawable).createdFromResId)
        assertEquals(30.261, map.cameraPosition.target.latitude, 1e-4)
        full.map_button.performClick()
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.mapType)
        assertEquals(R.drawable.satellite_map_icon, shadowOf(full.map_button.drawable).createdFromResId)
        full.map_button.performClick()
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.mapType)
    }

    @Test
    fun directionsOpenTheMapsApp() {
        logIn()
        val mission = Robolectric.buildActivity(CompletedClientMissionActivity::class.java,
                ActivityCompletedClientMissionHandler.getIntent(app, "105")).setup().get()
        waitUntil { mission.window.decorView.text(R.id.missionId).isNotEmpty() }

        mission.findViewById<ImageButton>(R.id.directionsButton).performClick()

        val intent = startedIntent()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("com.google.android.apps.maps", intent.`package`)
        // The destination is the mission's coordinates with six decimals, followed by the full
        // address in parentheses.
        assertEquals("http://maps.google.com/maps?daddr=30.261000,-97.747000 (201 W Riverside Dr, Austin, TX 78704)", intent.dataString)
    }

    @Test
    fun creativeMissionShowsResultAndItsVideo() {
        logIn()
        val activity = Robolectric.buildActivity(CompletedGettyMissionActivity::class.java,
                ActivityCompletedGettyMissionHandler.getIntent(app, "301" to true)).setup().get()

        waitUntil { activity.missionId.text.isNotEmpty() }
        assertEquals("(301 - Creative Mission)", activity.missionId.text)
        assertEquals("500 E 5th St, Austin, TX 78701", activity.missionAddress.text)
        assertEquals("Creative: skyline at dusk.", activity.missionDescription.text)
        assertEquals(daysAgo(36), activity.missionDate.text)
        assertEquals(View.VISIBLE, activity.completedMissionSection.visibility)
        assertEquals(View.GONE, activity.rejectedSection.visibility)
        // The player exists as soon as the screen is set up. The play button starts playback, and
        // tapping the video container pauses it and brings the button back.
        val player = activity.video.player!!
        assertEquals(View.VISIBLE, activity.videoContainer.visibility)

        activity.playButton.performClick()
        assertTrue(player.playWhenReady)
        assertEquals(View.GONE, activity.playButton.visibility)
        activity.videoContainer.performClick()
        assertFalse(player.playWhenReady)
        assertEquals(View.VISIBLE, activity.playButton.visibility)
        // The video's host does not resolve here: after the player's retries (on the clock of
        // the main looper), its error reaches ErrorManager's log
        waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); ShadowLog.getLogs().any { it.type == Log.ERROR && "Error when playing video in Completed Getty Mission" in it.msg } }

        // Mission 302 was not accepted, so its screen shows the rejection reason in place of the
        // result.
        val rejected = Robolectric.buildActivity(CompletedGettyMissionActivity::class.java,
                ActivityCompletedGettyMissionHandler.getIntent(app, "302" to false)).setup().get()
        waitUntil { rejected.missionRejectionReason.text.isNotEmpty() }
        assertEquals("Horizon not level", rejected.missionRejectionReason.text)
        assertEquals(View.VISIBLE, rejected.rejectedSection.visibility)
        assertEquals(View.GONE, rejected.completedMissionSection.visibility)
    }
}
