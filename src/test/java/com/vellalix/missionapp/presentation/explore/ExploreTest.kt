/*
 * Exercises ExploreActivity, the home screen, under Robolectric. Each test may log in and grant
 * permissions on the application shadow, then builds the activity through launch() and polls views
 * or shadows while data arrives from the server held by ServerRule. Helpers send a GPS fix through
 * the shadow LocationManager, read each mission row's status label, and use reflection on the
 * server's seed data so the version check answers with a chosen status. Screens the activity
 * starts are read with startedIntent(). Several tests drive the lifecycle by hand (pause, stop,
 * destroy, newIntent) to check behaviour across launches, resumes and incoming intents.
 */
package com.vellalix.missionapp.presentation.explore

import com.vellalix.missionapp.startedIntent
import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.vellalix.missionapp.LocationManagerWrapper
import com.vellalix.missionapp.PermissionsEnum
import com.vellalix.missionapp.ServerRule
import com.vellalix.missionapp.data.location.LocationRepository
import com.vellalix.missionapp.domain.usecases.notifications.GetNotificationsUseCase
import com.vellalix.missionapp.domain.usecases.tracking.GoogleAnalyticsManager
import com.vellalix.missionapp.fromGraph
import com.vellalix.missionapp.logIn
import com.vellalix.missionapp.presentation.availablemission.webview.AvailableMissionWVActivity
import com.vellalix.missionapp.presentation.clientmission.webview.ClientMissionWVActivity
import com.vellalix.missionapp.presentation.editprofile.EditProfileActivity
import com.vellalix.missionapp.presentation.explore.learnmore.ClientMissionLearnMoreActivity
import com.vellalix.missionapp.presentation.notifications.NotificationsActivity
import com.vellalix.missionapp.presentation.payout.PayoutActivity
import com.vellalix.missionapp.presentation.payoutnotification.PayoutNotificationActivity
import com.vellalix.missionapp.presentation.profile.ProfileActivity
import com.vellalix.missionapp.presentation.signup.SignUpActivity
import com.vellalix.missionapp.row
import com.vellalix.missionapp.setOnline
import com.vellalix.missionapp.waitUntil
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.explore_activity.*
import net.hockeyapp.android.UpdateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetwork
import server.MissionServer
import vellalix.missionapp.presentation.R

/**
 * The home screen's jobs, from the launcher against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ExploreTest {

    @get:Rule
    val serverRule = ServerRule()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The shadow lets tests turn location on or off, inject fixes and inspect the registered
     * listeners.
     */
    private val locationManager get() = shadowOf(app.getSystemService(LocationManager::class.java))

    /**
     * setup() runs create, start and resume. The controller is returned so tests can continue or
     * end the lifecycle.
     */
    private fun launch() = Robolectric.buildActivity(ExploreActivity::class.java).setup()

    /**
     * Grants every permission in the location group on the application, so the screen's permission
     * checks pass without a request.
     */
    private fun grantLocation() = shadowOf(app).grantPermissions(*PermissionsEnum.LOCATION_MANAGER_PERMISSIONS.permissions)

    /**
     * The fix reaches every listener currently registered on the GPS provider, and its time is
     * stamped with the current clock. A fix sent before the screen registers is not seen.
     */
    private fun fixLocation() = locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 30.2672
        longitude = -97.7431
        time = System.currentTimeMillis()
    })

    /**
     * Yields one status string per adapter position, in list order.
     */
    private fun statuses(activity: ExploreActivity) = activity.clientMissionList.let { list ->
        (0 until list.adapter!!.itemCount).map { list.row(it).findViewById<TextView>(R.id.status).text.toString() }
    }

    /** The server answers the app's version ("4.4.0") with this status, as for an outdated app. */
    private fun answerVersionCheck(status: String, title: String) {
        // seed is private to the server, so it is read by reflection and changed in place. The
        // added rule matches every app version below 99.0.0. It has to be added before launch so
        // the version check sees it.
        val seed = MissionServer::class.java.getDeclaredField("seed").apply { isAccessible = true }.get(serverRule.server)
        (seed as JsonObject).getAsJsonArray("versionRules").add(JsonParser.parseString(
                """{"below": "99.0.0", "status": "$status", "title": "$title", "details": "Version 5.0 is out."}"""))
    }

    @Test
    fun listsMyClientAndTrainingMissionsByPriorityThenStart() {
        logIn()
        val activity = launch().get()

        waitUntil { activity.clientMissionList.adapter!!.itemCount > 0 }
        // The two available missions come first and show a label instead of an id; assigned
        // missions follow, in the server's priority order.
        assertEquals(listOf("Available Mission", "Available Mission", "102", "501", "202", "103", "203", "104"), statuses(activity))
        // Position 3 holds mission 501, the one marked on hold.
        val onHold = activity.clientMissionList.row(3)
        assertEquals(View.VISIBLE, onHold.findViewById<View>(R.id.onHoldLabel).visibility)
        assertEquals("500 E 5th St, Austin, TX 78701",
                activity.clientMissionList.row(0).findViewById<TextView>(R.id.address).text.toString())
    }

    @Test
    fun emptyListShowsFinishProfileToANewPilot() {
        logIn("noor@example.com", "flysafe2")
        val newPilot = launch()
        // For a pilot who has not finished the profile, the empty list is replaced by the
        // finish-profile block, not the no-missions message.
        waitUntil { newPilot.get().finishProfile.visibility == View.VISIBLE }
        assertEquals("Just a few more things before your first Client Mission!", newPilot.get().incompleteProfileTitle.text.toString())
        assertEquals(View.VISIBLE, newPilot.get().completeProfileButton.visibility)
        assertEquals(View.GONE, newPilot.get().noMissions.visibility)
    }

    @Test
    fun emptyListShowsNoMissionsToAPilotWhoFlewBefore() {
        logIn("sam@example.com", "flysafe3")
        val pilot = launch().get()
        // For a pilot with a complete profile and nothing listed, the no-missions message shows
        // and the list is hidden.
        waitUntil { pilot.noMissions.visibility == View.VISIBLE }
        assertEquals(View.GONE, pilot.finishProfile.visibility)
        assertEquals(View.GONE, pilot.clientMissionList.visibility)
    }

    @Test
    fun tappingAMissionOpensTheAvailableOrTheAssignedMissionScreen() {
        logIn()
        val list = launch().get().clientMissionList
        waitUntil { list.adapter!!.itemCount > 0 }

        // Position 0 is an available mission, so it opens the available-mission screen with its
        // id.
        list.row(0).findViewById<View>(R.id.main_content).performClick()
        val available = startedIntent()
        assertEquals(AvailableMissionWVActivity::class.java.name, available.component?.className)
        assertEquals("101", available.getStringExtra("missionId"))

        // Position 2 is the first assigned mission, which opens the client-mission screen instead.
        list.row(2).findViewById<View>(R.id.main_content).performClick()
        val assigned = startedIntent()
        assertEquals(ClientMissionWVActivity::class.java.name, assigned.component?.className)
        assertEquals("102", assigned.getStringExtra("missionId"))
    }

    @Test
    fun badgeCountsUnreadNotificationsUpToNinePlus() {
        logIn()
        val avery = launch()
        waitUntil { avery.get().notificationBadge.text.toString() == "4" }
        assertEquals(View.VISIBLE, avery.get().notificationBadge.visibility)
        // The first screen is torn down before the second login, so only one activity is live.
        avery.pause().stop().destroy()

        logIn("sam@example.com", "flysafe3")
        val sam = launch().get()
        // The second account's unread count is shown as "9+".
        waitUntil { sam.notificationBadge.text.toString() == "9+" }
    }

    @Test
    fun greetingIsTheDailyMessageRenderedFromMarkdown() {
        logIn()
        grantLocation()
        val activity = launch().get()

        waitUntil { activity.greetingMessage.visibility == View.VISIBLE }
        val greeting = activity.greetingMessage.text as Spanned
        assertTrue(greeting.toString().trim() in listOf("Good morning! Check the forecast before you fly.",
                "Log your arrival and departure on every client mission.", "Finish your profile to unlock Client Missions."))
        // Non-empty spans show that the message was rendered to styled text rather than set as
        // plain text.
        assertTrue(greeting.getSpans(0, greeting.length, Any::class.java).isNotEmpty())
    }

    @Test
    fun weatherShowsTodaysForecastOnceLocationIsAllowedAndNothingWhenDenied() {
        logIn()
        val denied = launch()
        val location = PermissionsEnum.LOCATION_MANAGER_PERMISSIONS
        // The denial is delivered by hand with one result per requested permission. The weather
        // area falls back at once, with no location request.
        denied.get().onRequestPermissionsResult(location.resultCode, location.permissions, intArrayOf(PERMISSION_DENIED, PERMISSION_DENIED))
        assertEquals(View.VISIBLE, denied.get().noWeatherSection.visibility)
        assertEquals(View.GONE, denied.get().weatherSection.visibility)
        denied.pause().stop().destroy()

        grantLocation()
        val activity = launch().get()
        fixLocation()
        waitUntil { activity.weatherSection.visibility == View.VISIBLE }
        // With a fix, the screen shows the forecast temperature in Fahrenheit and the matching
        // icon resource.
        assertEquals("78\u00b0F", activity.weatherText.text.toString())
        assertEquals(R.drawable.weather_clear_day_gray, shadowOf(activity.weatherIcon.drawable).createdFromResId)
        assertEquals(View.GONE, activity.noWeatherSection.visibility)
    }

    @Test
    fun weatherStopsFollowingTheLocationOnceShownAndShowsAgainOnTheNextScreen() {
        logIn()
        grantLocation()
        val first = launch()
        fixLocation()
        waitUntil { first.get().weatherSection.visibility == View.VISIBLE }
        // locationCodeSubject is private, so it is read by reflection. Having no observers means
        // the screen stopped listening once the weather appeared.
        val locationUpdates = LocationRepository::class.java.getDeclaredField("locationCodeSubject").apply { isAccessible = true }
                .get(fromGraph<LocationRepository>("locationRepositoryProvider")) as PublishSubject<*>
        assertFalse(locationUpdates.hasObservers())
        // nor are the device's location providers still asked for updates
        assertTrue(locationManager.locationUpdateListeners.isEmpty())
        first.pause().stop().destroy()

        // A new screen subscribes again, so it needs, and gets, a fresh fix.
        val second = launch().get()
        fixLocation()
        waitUntil { second.weatherSection.visibility == View.VISIBLE }
    }

    @Test
    fun deviceLocationOffOffersTheLocationSettingsAndTurnedOnShowsTheWeather() {
        logIn()
        grantLocation()
        locationManager.setLocationEnabled(false)
        val activity = launch().get()

        // With location permission but location turned off, the screen shows this dialog at launch
        // and the weather area stays empty.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Location is off", shadowOf(dialog).title.toString())
        assertEquals(View.VISIBLE, activity.noWeatherSection.visibility)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.action)
        // Settings is started for a result with the wrapper's request code, which is the code the
        // result must carry back.
        assertEquals(LocationManagerWrapper.LOCATION_REQUEST_CODE, settings.requestCode)

        locationManager.setLocationEnabled(true)
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null)
        // fixLocation() is called on every poll, so a fix arrives after the screen registers its
        // listener following the settings result.
        waitUntil { fixLocation(); activity.weatherSection.visibility == View.VISIBLE }
    }

    @Test
    fun dontAskAgainKeepsTheLocationDialogAwayAndTurningOnShowsTheWeather() {
        logIn()
        grantLocation()
        locationManager.setLocationEnabled(false)
        val first = launch()
        val unticked = ShadowAlertDialog.getLatestAlertDialog()
        // Dismissing with the box unticked still lets the dialog appear on the next launch.
        unticked.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitUntil { !unticked.isShowing }
        first.pause().stop().destroy()

        val second = launch()
        val ticked = ShadowAlertDialog.getLatestAlertDialog()
        // A separate dialog instance on the second launch shows the first choice was not
        // remembered.
        assertNotSame(unticked, ticked)
        (shadowOf(ticked).view as CheckBox).isChecked = true
        locationManager.setLocationEnabled(true)
        ticked.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { fixLocation(); second.get().weatherSection.visibility == View.VISIBLE }
        second.pause().stop().destroy()

        locationManager.setLocationEnabled(false)
        val third = launch().get()
        // The latest dialog is still the ticked one, so the third launch showed none, and the
        // weather area stays empty.
        assertSame(ticked, ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(View.VISIBLE, third.noWeatherSection.visibility)
    }

    @Test
    fun requiredUpdateOpensTheStoreAndKeepsAsking() {
        logIn()
        answerVersionCheck("required", "Update required")
        launch()

        waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Update required", shadowOf(dialog).title.toString())
        // A required update cannot be cancelled and hides its negative button.
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).visibility)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(Uri.parse("market://details?id=com.vellalix.missionapp"), startedIntent().data)
        // After the store opens, the dialog remains showing, so the pilot cannot continue.
        assertTrue(dialog.isShowing)
    }

    @Test
    fun versionCheckMadeOfflineIsRetriedWhenTheNetworkReturns() {
        logIn()
        answerVersionCheck("recommended", "Update available")
        setOnline(false)
        launch()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // Offline, the check does not run. The screen registers a network callback instead, and
        // the test waits for that registration.
        waitUntil { connectivity.networkCallbacks.isNotEmpty() }
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        setOnline(true)
        // The callbacks are copied first because a callback may unregister itself while the list
        // is walked. ShadowNetwork.newInstance builds a Network for the call.
        connectivity.networkCallbacks.toList().forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Update available", shadowOf(dialog).title.toString())
        // A recommended update can be dismissed with the negative button.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitUntil { !dialog.isShowing }
    }

    @Test
    fun offlineShowsTheLastUpdateAndTheCachedMissions() {
        logIn()
        val controller = launch()
        val activity = controller.get()
        waitUntil { activity.clientMissionList.adapter!!.itemCount == 8 }

        setOnline(false)
        // Pausing and resuming makes the screen reload while offline.
        controller.pause().resume()
        // The cached list holds one fewer available mission than the online list: 7 items instead
        // of 8.
        waitUntil { activity.offlineBanner.visibility == View.VISIBLE && activity.clientMissionList.adapter!!.itemCount == 7 }
        // The timestamp pattern is month/day/four-digit year, then a 12-hour time with AM or PM.
        assertTrue(activity.offlineLastUpdatedText.text.matches(Regex("Last updated on \\d\\d/\\d\\d/\\d{4} at \\d{1,2}:\\d\\d[AP]M")))
        assertEquals(listOf("Available Mission", "102", "501", "202", "103", "203", "104"), statuses(activity))
        // The unread badge is hidden while offline.
        assertEquals(View.GONE, activity.notificationBadge.visibility)

        activity.offlineDismissButton.performClick()
        assertEquals(View.GONE, activity.offlineBanner.visibility)
    }

    @Test
    fun flightAppPermissionsOnCreateThenHockeyAppUpdateCheckAndStorageOnResume() {
        // updateTask is a private static field of UpdateManager, read with get(null). A non-null
        // value means an update check is running.
        val updateTask = UpdateManager::class.java.getDeclaredField("updateTask").apply { isAccessible = true }
        val missing = Robolectric.buildActivity(ExploreActivity::class.java).create()
        // create() alone requests the flight-app permissions and does not start the update check.
        assertEquals(PermissionsEnum.DJI_PERMISSIONS.resultCode, shadowOf(missing.get()).lastRequestedPermission.requestCode)
        assertNull(updateTask.get(null))
        missing.start().resume()
        val storage = shadowOf(missing.get()).lastRequestedPermission
        assertEquals(PermissionsEnum.LOG_PROVIDER_PERMISSIONS.permissions.toList(), storage.requestedPermissions.toList())
        missing.get().onRequestPermissionsResult(storage.requestCode, storage.requestedPermissions, intArrayOf(PERMISSION_DENIED, PERMISSION_DENIED))
        missing.pause().resume()
        // After storage is denied once, the next resume does not ask again: the last request is
        // the same object.
        assertSame(storage, shadowOf(missing.get()).lastRequestedPermission)
        missing.pause().stop().destroy()

        shadowOf(app).grantPermissions(*PermissionsEnum.DJI_PERMISSIONS.permissions)
        val granted = launch()
        // With the flight-app permissions granted, resuming starts the update check, and pausing
        // clears it.
        assertNotNull(updateTask.get(null))
        granted.pause()
        assertNull(updateTask.get(null))
    }

    @Test
    fun loggedOutPilotIsSentToSignUp() {
        val activity = launch().get()

        // Without a login, each of these controls opens sign-up instead of its usual screen.
        activity.menu.performClick()
        assertEquals(SignUpActivity::class.java.name, startedIntent().component?.className)
        activity.notificationButton.performClick()
        assertEquals(SignUpActivity::class.java.name, startedIntent().component?.className)
        activity.signUpButton.performClick()
        assertEquals(SignUpActivity::class.java.name, startedIntent().component?.className)
    }

    @Test
    fun buttonsOpenProfileNotificationsLearnMoreCompleteProfileAndTheTrainingLink() {
        logIn("noor@example.com", "flysafe2")
        val activity = launch().get()
        waitUntil { activity.finishProfile.visibility == View.VISIBLE }

        activity.menu.performClick()
        assertEquals(ProfileActivity::class.java.name, startedIntent().component?.className)
        activity.notificationButton.performClick()
        assertEquals(NotificationsActivity::class.java.name, startedIntent().component?.className)
        activity.learnMore.performClick()
        assertEquals(ClientMissionLearnMoreActivity::class.java.name, startedIntent().component?.className)
        // The learn-more tap queues an analytics hit; its "ea" entry holds the tap label.
        assertTrue(fromGraph<GoogleAnalyticsManager>("googleAnalyticsManagerProvider").pendingHits.any { it["ea"] == "Tapped Learn More" })
        activity.completeProfileButton.performClick()
        assertEquals(EditProfileActivity::class.java.name, startedIntent().component?.className)

        val link = activity.incompleteProfileLearnMore.text as Spanned
        // Robolectric does not route touches to text spans, so the link's single ClickableSpan is
        // invoked directly.
        link.getSpans(0, link.length, ClickableSpan::class.java).single().onClick(activity.incompleteProfileLearnMore)
        val browser = startedIntent()
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(Uri.parse("https://blog.aerocrew.example/trainingmissions/"), browser.data)
    }

    @Test
    fun pushDeepLinkAndUsbIntentsOpenTheirScreens() {
        logIn()
        shadowOf(app).grantPermissions(*PermissionsEnum.LOG_PROVIDER_PERMISSIONS.permissions)
        val controller = launch()
        // Draining those intents leaves startedIntent() to return only what each route starts.
        while (shadowOf(app).nextStartedActivity != null) Unit // the permission requests of the start
        // Each delivered intent is addressed to this alias component and arrives through newIntent
        // on the running controller.
        val alias = ComponentName(app, "com.vellalix.missionapp.presentation.explore.ExploreLinkAlias")
        fun deliver(intent: Intent) = controller.newIntent(intent.setComponent(alias))
        fun open(link: String): Intent {
            deliver(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            return startedIntent()
        }

        // The mission-list and daily-reminder links route back to this screen.
        assertEquals(ExploreActivity::class.java.name, open("vellalix://notification.openmissionlist").component?.className)
        assertEquals(ExploreActivity::class.java.name, open("vellalix://notification.dailyreminder").component?.className)
        assertEquals(NotificationsActivity::class.java.name, open("vellalix://notification.notifications").component?.className)
        val offered = open("vellalix://notification.openmission?missionId=101")
        assertEquals(AvailableMissionWVActivity::class.java.name to "101", offered.component?.className to offered.getStringExtra("missionId"))
        val active = open("vellalix://notification.activemission?missionId=102")
        assertEquals(ClientMissionWVActivity::class.java.name to "102", active.component?.className to active.getStringExtra("missionId"))
        val reminder = open("vellalix://notification.missionreminder?missionId=202")
        assertEquals(ClientMissionWVActivity::class.java.name to "202", reminder.component?.className to reminder.getStringExtra("missionId"))
        assertEquals(PayoutNotificationActivity::class.java.name, open("vellalix://notification.payout?id=3&amount=225.0").component?.className)
        // Opening a payout link also marks the notification with that id as read; the test polls
        // because this happens asynchronously.
        waitUntil { fromGraph<GetNotificationsUseCase>("getNotificationsUseCaseProvider").getNotifications().blockingGet().single { it.id == "3" }.readStatus == "read" }
        assertEquals(PayoutActivity::class.java.name, open("vellalix://notification.payout.stripe_onboarding").component?.className)
        // A USB accessory attachment brings this screen to the front.
        deliver(Intent("android.hardware.usb.action.USB_ACCESSORY_ATTACHED"))
        assertEquals(ExploreActivity::class.java.name, startedIntent().component?.className)

        // An unknown link authority is logged rather than opened.
        deliver(Intent(Intent.ACTION_VIEW, Uri.parse("vellalix://notification.somethingelse")))
        // This intent targets the activity directly, not the alias. Neither this intent nor the
        // unknown link starts any screen.
        controller.newIntent(Intent(app, ExploreActivity::class.java).setData(Uri.parse("vellalix://notification.notifications")))
        waitUntil { ShadowLog.getLogs().any { it.msg.contains("Unknown Intent Authority") } }
        assertNull(shadowOf(app).peekNextStartedActivity())
    }
}
