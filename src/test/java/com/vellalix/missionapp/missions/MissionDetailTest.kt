/*
 * Covers the client mission web-view screen and what it leads to: opening from the home list, the
 * page URL with pilot credentials and the API header, the back and home buttons, and the fly
 * button's three paths (one app, a chooser, or a deep link). It also covers the LAANC request with
 * its callback, the page's JavaScript bridge actions, the available-mission page and the
 * learn-more profile prompt. Helpers install fake apps, open the screen for a mission id and call
 * bridge methods off the main thread. Assertions read the last started intent or the latest
 * dialog.
 */
package com.vellalix.missionapp.missions

import com.vellalix.missionapp.row
import com.vellalix.missionapp.startedScreen
import com.vellalix.missionapp.startedIntent
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbManager
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vellalix.missionapp.ServerRule
import com.vellalix.missionapp.data.repos.SharedPreferencesRepository
import com.vellalix.missionapp.domain.models.LaancResponseStatus
import com.vellalix.missionapp.domain.usecases.profile.PilotCredentialsUseCase
import com.vellalix.missionapp.fromGraph
import com.vellalix.missionapp.logIn
import com.vellalix.missionapp.presentation.availablemission.webview.AvailableMissionWVActivity
import com.vellalix.missionapp.presentation.clientmission.webview.ClientMissionWVActivity
import com.vellalix.missionapp.presentation.editprofile.EditProfileActivity
import com.vellalix.missionapp.presentation.explore.ExploreActivity
import com.vellalix.missionapp.presentation.explore.learnmore.ClientMissionLearnMoreActivity
import com.vellalix.missionapp.presentation.navigation.ActivityClientMissionDetailsHandler
import com.vellalix.missionapp.waitUntil
import kotlinx.android.synthetic.main.client_mission_wv_activity.*
import kotlinx.android.synthetic.main.explore_activity.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import vellalix.missionapp.presentation.R
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class MissionDetailTest {

    @get:Rule
    val serverRule = ServerRule()

    private val app get() = RuntimeEnvironment.getApplication()
    private val portal = "https://portal.example/clientmissionwebview"

    /**
     * The controller is returned rather than the activity, so a test can later deliver newIntent
     * to the same home screen.
     */
    private fun explore() = Robolectric.buildActivity(ExploreActivity::class.java).setup()

    /** Taps the first row of the home screen's mission list that the condition picks. */
    private fun tapMission(explore: ExploreActivity, pick: (View) -> Boolean) {
        val list = explore.clientMissionList
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // laidOut() comes before findViewHolderForAdapterPosition, which returns null for rows
        // that are not laid out; first(pick) throws if no row matches.
        list.laidOut()
        (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
                .first(pick).findViewById<View>(R.id.main_content).performClick()
    }

    private fun open(missionId: String, laanc: LaancResponseStatus = LaancResponseStatus.NONE): ActivityController<ClientMissionWVActivity> {
        // Opening for a given LAANC status lets a test show the screen's answer to an
        // authorization result directly.
        val controller = Robolectric.buildActivity(ClientMissionWVActivity::class.java,
                ActivityClientMissionDetailsHandler.getIntent(app, missionId to laanc)).setup()
        waitUntil { shadowOf(controller.get().webview).lastLoadedUrl != null }
        return controller
    }

    /** Calls a method of the page's bridge as a WebView does: on its own background thread. */
    private fun js(activity: android.app.Activity, method: String) {
        // The bridge is found under the name "android". Its method is called by reflection with
        // isAccessible set, join() waits for the call, and idling the main looper then runs any
        // work it posted.
        val bridge = shadowOf(activity.findViewById<android.webkit.WebView>(R.id.webview)).getJavascriptInterface("android")
        thread { bridge.javaClass.getMethod(method).apply { isAccessible = true }.invoke(bridge) }.join()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The email is URL-encoded, so "@" becomes %40; the token is the one stored for the logged-in
     * pilot.
     */
    private fun pageCredentials() = "source=android&email=avery%40example.com&token=" +
            fromGraph<PilotCredentialsUseCase>("pilotCredentialsUseCaseProvider").getPilotAuthToken()

    /** An installed app whose activity answers the given filters. */
    private fun installApp(packageName: String, vararg filters: IntentFilter) {
        // Registers a component named packageName.Main with the package manager and attaches every
        // given filter to it.
        val component = ComponentName(packageName, "$packageName.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        filters.forEach { shadowOf(app.packageManager).addIntentFilterForActivity(component, it) }
    }

    private fun launcher() = IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }

    @Test
    fun assignedMissionPageLoadsWithPilotCredentialsThenBackAndHome() {
        logIn()
        val explore = explore().get()
        // The row whose status text is "102" is the assigned mission.
        tapMission(explore) { it.findViewById<TextView>(R.id.status).text == "102" }
        val activity = startedScreen<ClientMissionWVActivity>()

        waitUntil { shadowOf(activity.webview).lastLoadedUrl != null }
        assertEquals("$portal/102?${pageCredentials()}", shadowOf(activity.webview).lastLoadedUrl)
        assertEquals(mapOf("X-API-TOKEN" to "local-api-key"), shadowOf(activity.webview).lastAdditionalHttpHeaders)

        // Back finishes the screen. A second visit then checks that home starts the home screen
        // and also finishes.
        activity.backButton.performClick()
        waitUntil { activity.isFinishing }
        tapMission(explore) { it.findViewById<TextView>(R.id.status).text == "102" }
        val again = startedScreen<ClientMissionWVActivity>()
        again.homeButton.performClick()
        assertEquals(ExploreActivity::class.java.name, startedIntent().component!!.className)
        waitUntil { again.isFinishing }
    }

    @Test
    fun flyOpensTheDefaultAppOrNothingWhenOnHold() {
        logIn()
        // With one launcher app installed, tapping fly starts that app directly instead of
        // offering a choice.
        installApp("dji.go.v4", launcher())

        open("103").get().flyButton.performClick()
        assertEquals("dji.go.v4", startedIntent().component!!.packageName)

        val onHold = open("501").get()
        // An on-hold mission disables fly and hides the check-in controls.
        assertFalse(onHold.flyButton.isEnabled)
        assertEquals(View.GONE, onHold.arriveActionContent.visibility)
        assertEquals(View.GONE, onHold.arriveTimestampContainer.visibility)
    }

    @Test
    fun flyOffersTheFlightAppsToChooseFrom() {
        logIn()
        // Three apps answer USB accessories with the default category, but only two also have a
        // launcher filter.
        val usbApps = IntentFilter(UsbManager.ACTION_USB_ACCESSORY_ATTACHED).apply { addCategory(Intent.CATEGORY_DEFAULT) }
        installApp("com.example.flightapp", usbApps, launcher())
        installApp("com.google.android.gms", usbApps, launcher())
        installApp("com.example.nolauncher", usbApps)
        val activity = open("102").get()

        activity.flyButton.performClick()

        // Neither Play services nor this app's own accessory alias (no default category) is offered
        val appList = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.appList).laidOut()
        assertEquals(2, appList.adapter!!.itemCount)
        // The chooser opened without giving the mission screen the no-history flag.
        assertEquals(0, activity.intent.flags and Intent.FLAG_ACTIVITY_NO_HISTORY)
        val rows = (0..1).map { appList.row(it) }
        // An app with no launcher activity has nothing to open
        rows.single { it.findViewById<TextView>(R.id.appName).text.contains("nolauncher") }.performClick()
        rows.single { !it.findViewById<TextView>(R.id.appName).text.contains("nolauncher") }.performClick()
        // Only the app with a launcher ends up started from the chooser.
        assertEquals("com.example.flightapp", startedIntent().component!!.packageName)
    }

    @Test
    fun flyFollowsTheMissionDeepLinkOrExplainsWhyItCannot() {
        logIn()
        // While checkActivities is on, starting an activity that nothing resolves fails. The fly
        // deep link therefore fails here and the explanation dialog appears. It is switched off
        // before the help link is followed, which no installed app answers.
        shadowOf(app).checkActivities(true)
        val activity = open("202").get()
        assertEquals("FLY WITH LITCHI", activity.flyButton.text)

        activity.flyButton.performClick()
        shadowOf(app).checkActivities(false)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("You need the Litchi App to fly this mission", dialog.findViewById<TextView>(R.id.title).text)
        // The body's single clickable span opens the help request page.
        val body = dialog.findViewById<TextView>(R.id.body)
        (body.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(body) }
        assertEquals("https://pilot-help.example/hc/en-us/requests/new?ticket_form_id=114093995732", startedIntent().dataString)

        // Once an app answers the mission's deep-link scheme, fly opens mission 202 through it and
        // no new dialog appears.
        installApp("com.example.litchi", IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("litchi") })
        shadowOf(app).checkActivities(true)
        activity.flyButton.performClick()
        val fly = startedIntent()
        assertEquals(Intent.ACTION_VIEW to "litchi://mission/202", fly.action to fly.dataString)
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun laancRequestOpensAirMapAndItsCallbackReopensTheMissionWithTheResult() {
        logIn()
        val explore = explore()
        val mission = open("102")

        // The bridge call shows the authorization dialog. Tapping it starts the external
        // authorization link, and the mission id is remembered in preferences for the callback.
        js(mission.get(), "startLAANCAuth")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.getAuthorization).performClick()
        val airmap = startedIntent()
        assertTrue(airmap.dataString!!.startsWith("https://xjy5t.app.goo.gl/?link=required%26callback_url%3Dvellalix%253A%252F%252Fmissionapp.airmap.callback&apn=com.airmap.airmap"))
        assertEquals("102", fromGraph<SharedPreferencesRepository>("providesSharedPrefsRepositoryProvider").missionIdLAANCRequestedFor)

        // The callback URI is resolved through the package manager, so the test also checks that
        // the manifest routes it to ExploreLinkAlias before delivering it to the running home
        // screen.
        val authorizations = Uri.encode("""[{"status":"accepted","message":"Approved","authority":{"id":"faa","name":"FAA"}}]""")
        val callback = Intent(Intent.ACTION_VIEW, Uri.parse("vellalix://missionapp.airmap.callback?flight_id=flight|f-77&authorizations=$authorizations"))
        callback.component = app.packageManager.resolveActivity(callback, 0)!!.activityInfo.let { ComponentName(it.packageName, it.name) }
        assertEquals("com.vellalix.missionapp.presentation.explore.ExploreLinkAlias", callback.component!!.className)
        explore.newIntent(callback)

        // The home screen reopens the mission with the ACCEPTED status, and the server records the
        // grant.
        val reopened = startedIntent()
        assertEquals(LaancResponseStatus.ACCEPTED, reopened.getSerializableExtra(ClientMissionWVActivity.EXTRA_KEY_LAANC_STATUS))
        assertTrue(serverMission("102").laancAuthorizationGranted)
        val result = Robolectric.buildActivity(ClientMissionWVActivity::class.java, reopened).setup()
        // The reopened screen shows the success dialog, and its button dismisses it.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.goToMissionSuccess) != null }
        val success = ShadowDialog.getLatestDialog()
        success.findViewById<View>(R.id.goToMissionSuccess).performClick()
        assertFalse(success.isShowing)

        // Coming back to the screen reloads the mission but does not show the answer again (S24)
        val listener = shadowOf(result.get().flyButton).onClickListener
        // Pausing and resuming reloads the mission, and the reload sets a new fly click listener,
        // which marks it as done. The latest dialog is still the old one, so the result was not
        // shown again.
        result.pause().resume()
        waitUntil { shadowOf(result.get().flyButton).onClickListener !== listener }
        assertSame(success, ShadowDialog.getLatestDialog())
    }

    @Test
    fun laancCallbackWithoutFlightIdIsStillRecordedAndAFailureIsShown() {
        logIn()
        val explore = explore()
        // The requested mission is set directly, as the authorization step would have left it.
        fromGraph<SharedPreferencesRepository>("providesSharedPrefsRepositoryProvider").missionIdLAANCRequestedFor = "102"

        explore.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("vellalix://missionapp.airmap.callback?authorizations=[]"))
                .setClassName(app, "com.vellalix.missionapp.presentation.explore.ExploreLinkAlias"))

        assertEquals(ClientMissionWVActivity::class.java.name, startedIntent().component!!.className)
        // A callback with no flight id and no authorizations still opens the mission screen and
        // records one flight on the server.
        assertEquals(1, serverMission("102").laancFlights!!.size)

        // Opened with REJECTED, the screen shows the failure dialog.
        open("102", LaancResponseStatus.REJECTED)
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.goToMissionFailed) != null }
    }

    @Test
    fun pageOpensDirectionsAndExplainsUploads() {
        logIn()
        val activity = open("102").get()

        js(activity, "openMaps")
        // The page's directions use the mission's coordinates and street address only, without
        // city or postal code.
        assertEquals("http://maps.google.com/maps?daddr=30.261000,-97.747000 (201 W Riverside Dr)", startedIntent().dataString)
        js(activity, "goToUpload")
        // Asking to upload from the page only shows a toast.
        assertEquals("Mobile uploading is not supported", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun availableMissionPageLoadsFromTheHomeScreen() {
        logIn()
        // The available mission is picked by its status text and address, and its page URL uses
        // mission id 101.
        tapMission(explore().get()) {
            it.findViewById<TextView>(R.id.status).text == "Available Mission" && it.findViewById<TextView>(R.id.address).text.startsWith("500 E 5th")
        }
        val activity = startedScreen<AvailableMissionWVActivity>()
        val webview = activity.findViewById<android.webkit.WebView>(R.id.webview)

        waitUntil { shadowOf(webview).lastLoadedUrl != null }
        assertEquals("$portal/101?${pageCredentials()}", shadowOf(webview).lastLoadedUrl)
        assertEquals(mapOf("X-API-TOKEN" to "local-api-key"), shadowOf(webview).lastAdditionalHttpHeaders)
        activity.findViewById<View>(R.id.homeButton).performClick()
        assertEquals(ExploreActivity::class.java.name, startedIntent().component!!.className)
        waitUntil { activity.isFinishing }
    }

    @Test
    fun learnMoreAsksForTheMissingProfileOnly() {
        // This account's profile is incomplete, so learn-more shows the complete-profile button.
        logIn("noor@example.com", "flysafe2")
        explore().get().learnMore.performClick()
        val activity = startedScreen<ClientMissionLearnMoreActivity>()
        val button = activity.findViewById<View>(R.id.completeProfileButton)

        waitUntil { button.visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.closeButton).performClick()
        waitUntil { activity.isFinishing }
        // The button still starts the edit-profile screen after close has finished the activity.
        button.performClick()
        assertEquals(EditProfileActivity::class.java.name, startedIntent().component!!.className)
        activity.findViewById<View>(R.id.homeButton).performClick()
        assertEquals(ExploreActivity::class.java.name, startedIntent().component!!.className)

        // With a complete profile, the button stays hidden once the progress overlay is gone.
        logIn()
        val complete = Robolectric.buildActivity(ClientMissionLearnMoreActivity::class.java).setup().get()
        waitUntil { complete.findViewById<View>(R.id.progress_overlay).visibility == View.GONE }
        assertEquals(View.GONE, complete.findViewById<View>(R.id.completeProfileButton).visibility)
    }
}
