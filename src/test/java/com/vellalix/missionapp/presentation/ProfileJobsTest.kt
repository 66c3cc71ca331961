/*
 * Drives the profile area (profile screen, badge, payout account, payout notification, contact us
 * and log out) after logging in with the logIn helper. Each test reaches its screen by clicking
 * through the explore or profile screens, or by building the activity from a handler's intent. It
 * then waits for content that loads after the screen starts and checks views, started intents,
 * dialogs, toasts and what the use cases or cache read back. Going offline is done by clearing the
 * shadow ConnectivityManager's active network or through setOnline, and some tests restore the
 * connection partway through to cover the second path.
 */
package com.vellalix.missionapp.presentation

import com.vellalix.missionapp.startedScreen
import com.vellalix.missionapp.startedIntent
import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.vellalix.missionapp.PILOT_EMAIL
import com.vellalix.missionapp.ServerRule
import com.vellalix.missionapp.data.CacheManager
import com.vellalix.missionapp.data.realm.DBPilot
import com.vellalix.missionapp.domain.usecases.LoginUseCase
import com.vellalix.missionapp.domain.usecases.profile.PilotPayoutUseCases
import com.vellalix.missionapp.fromGraph
import com.vellalix.missionapp.logIn
import com.vellalix.missionapp.setOnline
import com.vellalix.missionapp.presentation.completedmissionlist.CompletedMissionListActivity
import com.vellalix.missionapp.presentation.editprofile.EditProfileActivity
import com.vellalix.missionapp.presentation.explore.ExploreActivity
import com.vellalix.missionapp.presentation.navigation.ActivityPayoutHandler
import com.vellalix.missionapp.presentation.notifications.NotificationsActivity
import com.vellalix.missionapp.presentation.payout.PayoutActivity
import com.vellalix.missionapp.presentation.payoutnotification.PayoutNotificationActivity
import com.vellalix.missionapp.presentation.profile.ProfileActivity
import com.vellalix.missionapp.presentation.profile.badge.ProfileBadgeActivity
import com.vellalix.missionapp.waitUntil
import kotlinx.android.synthetic.main.explore_activity.menu
import kotlinx.android.synthetic.main.explore_activity.notificationButton
import kotlinx.android.synthetic.main.notifications_activity.notifications_recycler_view
import kotlinx.android.synthetic.main.payout_activity.*
import kotlinx.android.synthetic.main.payout_notification_activity.paymentAddress
import kotlinx.android.synthetic.main.payout_notification_activity.paymentAmount
import kotlinx.android.synthetic.main.payout_notification_activity.updateAccountButton
import kotlinx.android.synthetic.main.profile_activity.*
import kotlinx.android.synthetic.main.profile_badge_activity.closeButton
import kotlinx.android.synthetic.main.profile_badge_activity.createdAt
import kotlinx.android.synthetic.main.profile_badge_activity.licenseName
import kotlinx.android.synthetic.main.profile_badge_activity.licenseNumber
import kotlinx.android.synthetic.main.profile_badge_activity.pilotId
import kotlinx.android.synthetic.main.profile_badge_activity.pilotName
import kotlinx.android.synthetic.main.profile_badge_activity.userImage as badgeImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowToast
import org.joda.time.DateTime
import java.io.File
import vellalix.missionapp.presentation.R

/**
 * Issue 8: profile, pilot badge, payout account, payout notification, contact us and log out,
 * from the app's start against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    @get:Rule
    val serverRule = ServerRule()

    /**
     * A getter, so each use returns the application Robolectric currently provides.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Opens the profile through the explore screen's menu button, so the intent built there is
     * exercised.
     */
    private fun profileScreen(): ProfileActivity {
        Robolectric.buildActivity(ExploreActivity::class.java).setup().get().menu.performClick()
        return startedScreen()
    }

    /**
     * Offline tests change this manager's shadow, which the screens consult when they start.
     */
    private val connectivity get() = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * True only when every view passed is VISIBLE; with no views it returns true.
     */
    private fun visible(vararg views: View) = views.all { it.visibility == View.VISIBLE }

    @Test
    fun profileShowsThePilotAndItsButtonsOpenTheirScreens() {
        logIn()
        val profile = profileScreen()

        // The greeting is filled in after loading, so the test waits for it before checking the
        // counts and payout that come with it.
        waitUntil { profile.greetingMessage.text == "Hi, Avery!" }
        assertEquals("7" to "\$300.00", profile.totalMissionCount.text to profile.pilotPayout.text)
        // The expected text is taken from the same activity's versionInfo, so this checks only
        // that it is shown, not its content.
        assertEquals(profile.versionInfo.shortInfo, profile.appVersion.text)
        assertNotNull(profile.userImage.drawable)
        assertEquals(View.GONE, profile.offlineBanner.visibility)

        // Each button must start its screen; only the target class is compared, not any extras.
        mapOf(profile.editProfileButton to EditProfileActivity::class.java,
                profile.completedMissionsButton to CompletedMissionListActivity::class.java,
                profile.vellalixBadgeButton to ProfileBadgeActivity::class.java,
                profile.payoutAccountButton to PayoutActivity::class.java).forEach { (button, screen) ->
            button.performClick()
            // startedIntent is read right after each click, so each button is matched to the
            // intent it started.
            assertEquals(screen.name, startedIntent().component?.className)
        }
        profile.termsButton.performClick()
        assertEquals("https://pilots.example/terms", startedIntent().dataString)
    }

    @Test
    fun offlineProfileShowsTheBannerAndDisablesTheMenu() {
        logIn()
        val explore = Robolectric.buildActivity(ExploreActivity::class.java).setup().get()
        // The network is cleared after explore is built but before the profile opens, so the
        // profile starts offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        explore.menu.performClick()
        val profile = startedScreen<ProfileActivity>()

        assertEquals(View.VISIBLE, profile.offlineBanner.visibility)
        val menu = listOf(profile.editProfileButton, profile.completedMissionsButton, profile.payoutAccountButton,
                profile.contactUsButton, profile.termsButton)
        // Five entries become unclickable while offline; the badge and log out stay usable.
        assertTrue(menu.none { it.isClickable })
        assertTrue(profile.vellalixBadgeButton.isClickable && profile.logOutButton.isClickable)
    }

    private fun installMailApp() {
        // Registers an activity that accepts ACTION_SEND with the default category and the email
        // list type, so a send intent of that kind resolves in the shadow package manager.
        val mailApp = ComponentName("com.example.mail", "com.example.mail.Compose")
        shadowOf(app.packageManager).addActivityIfNotPresent(mailApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(mailApp, IntentFilter(Intent.ACTION_SEND)
                .apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("vnd.android.cursor.dir/email") })
    }

    @Test
    fun contactUsAsksForStorageThenSendsTheLogFile() {
        logIn()
        installMailApp()
        val profile = profileScreen()

        // Without the storage permission, a rationale dialog comes first; only accepting it leads
        // to the permission request.
        profile.contactUsButton.performClick()
        val rationale = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Storage permission", shadowOf(rationale).title)
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the main looper so the request posted by the dialog click is made before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(profile).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                request.requestedPermissions.toList())
        // Grants the permissions in the shadow app and then delivers an all-granted result by
        // calling onRequestPermissionsResult directly with the same request code.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        profile.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })

        val mail = startedIntent()
        assertEquals(Intent.ACTION_SEND to "Acme inquiry", mail.action to mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(listOf("pilots+android@acme.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        val log = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "AndroidLog.txt")
        assertEquals(Uri.parse("file://$log"), mail.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        assertTrue(log.readText().startsWith(profile.versionInfo.longInfo + "\nPilot id: $PILOT_EMAIL\n"))
    }

    @Test
    fun contactUsOpensTheMailWithoutTheLogWhenItCannotBeWritten() {
        logIn()
        installMailApp()
        // Granting up front skips the rationale. A directory made at the log file's path means a
        // file cannot be written there, and the mail must still open, only without EXTRA_STREAM.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "AndroidLog.txt").mkdirs()

        profileScreen().contactUsButton.performClick()

        val mail = startedIntent()
        assertEquals(Intent.ACTION_SEND to "Acme inquiry", mail.action to mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertNull(mail.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun logOutClearsTheTokenAndCacheAndGoesHome() {
        logIn()
        val profile = profileScreen()
        val cache = fromGraph<CacheManager>("cacheManagerProvider")
        // Waits until the pilot is cached, so the null check after logout shows that logging out
        // removed it.
        waitUntil { cache.getPersistentRealm().where(DBPilot::class.java).findFirst() != null }

        profile.logOutButton.performClick()

        assertFalse(fromGraph<LoginUseCase>("loginUseCaseProvider").isPilotLoggedIn())
        assertNull(cache.getPersistentRealm().where(DBPilot::class.java).findFirst())
        assertEquals(ExploreActivity::class.java.name, startedIntent().component?.className)
        // Logging out checks the token and the cache at once, while the profile's finishing is
        // awaited.
        waitUntil { profile.isFinishing }
    }

    @Test
    fun badgeShowsThePilotAndLicence() {
        logIn()
        profileScreen().vellalixBadgeButton.performClick()
        val badge = startedScreen<ProfileBadgeActivity>()

        // The badge fills in after loading; the creation date is expected 400 days before now,
        // formatted as MM/dd/yyyy.
        waitUntil { badge.pilotName.text == "Avery Cole" }
        assertEquals("1", badge.pilotId.text)
        assertEquals(DateTime.now().minusDays(400).toString("MM/dd/yyyy"), badge.createdAt.text)
        assertEquals("FAA Part 107" to "4021789", badge.licenseName.text to badge.licenseNumber.text)
        assertNotNull(badge.badgeImage.drawable)
        badge.closeButton.performClick()
        waitUntil { badge.isFinishing }
    }

    @Test
    fun badgeAsksAPilotWithoutLicenceToFinishTheProfile() {
        // This pilot has no licence, so the badge screen asks to finish the profile instead of
        // showing a badge.
        logIn("noor@example.com", "flysafe2")
        val profile = profileScreen()

        val network = connectivity.activeNetworkInfo
        // Offline, the dialog's positive button gives the connect toast, finishes the badge and
        // starts ProfileActivity instead of editing.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        profile.vellalixBadgeButton.performClick()
        val offline = startedScreen<ProfileBadgeActivity>()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitForToast("Connect to the internet to finish your profile.")
        waitUntil { offline.isFinishing }
        assertEquals(ProfileActivity::class.java.name, startedIntent().component?.className)

        shadowOf(connectivity).setActiveNetworkInfo(network)
        // Resetting the shadow dialogs stops the next wait from matching the dialog still recorded
        // from the offline pass.
        ShadowAlertDialog.reset()
        profile.vellalixBadgeButton.performClick()
        startedScreen<ProfileBadgeActivity>()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Online, the positive button reads "Let's finish!" and opens EditProfileActivity.
        assertEquals("Let's finish!", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(EditProfileActivity::class.java.name, startedIntent().component?.className)
    }

    @Test
    fun stripePayoutShowsTheAccountAndOpensTheStripeLink() {
        logIn()
        profileScreen().payoutAccountButton.performClick()
        val payout = startedScreen<PayoutActivity>()

        // Domestic set-up appears once the account loads; the account number is shown masked, with
        // its type.
        waitUntil { payout.domesticSetUp.visibility == View.VISIBLE }
        assertTrue(visible(payout.setUpSection, payout.homeButton))
        assertEquals("CHECKING X-6789", payout.accountNumber.text)
        // The explanation's single link opens the processor's onboarding page; only the start of
        // its address is fixed, and the rest varies.
        clickSpan(payout.stripeExplanation)
        val browser = startedIntent()
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertTrue(browser.dataString!!.startsWith("https://connect.stripe.example/onboarding/1/"))
    }

    @Test
    fun payPalSetUpSavesTheTypedEmail() {
        // This pilot gets the international set-up, which asks for an email.
        logIn("kai@example.com", "flysafe5")
        profileScreen().payoutAccountButton.performClick()
        val payout = startedScreen<PayoutActivity>()
        waitUntil { payout.internationalSetUp.visibility == View.VISIBLE }

        payout.setUpAccountButton.performClick()
        assertTrue(visible(payout.paypalSection, payout.saveButton))
        // An incomplete email is rejected with a toast, and the corrected one saves; reading the
        // account back confirms that the server stored it.
        payout.paypalEmail.setText("kai.tanaka@")
        payout.saveButton.performClick()
        waitForToast("Invalid Email Address")
        payout.paypalEmail.setText("kai.tanaka@example.com")
        payout.saveButton.performClick()
        waitForToast("Save Successful")

        val saved = fromGraph<PilotPayoutUseCases>("pilotPayoutUseCasesProvider").getPayoutAccount().blockingGet()
        assertEquals("kai.tanaka@example.com", saved.paymentIdentifier)
    }

    @Test
    fun payPalSetUpSavesWhenTheAccountCouldNotLoad() {
        logIn("kai@example.com", "flysafe5")
        // Starting offline makes the account load fail; the test waits for the progress overlay to
        // hide before using the screen.
        setOnline(false)
        val payout = Robolectric.buildActivity(PayoutActivity::class.java, ActivityPayoutHandler.getIntent(app)).setup().get()
        waitUntil { payout.findViewById<View>(R.id.progress_overlay).visibility == View.GONE }

        payout.setUpAccountButton.performClick()
        payout.paypalEmail.setText("kai.tanaka@example.com")
        // Back online before saving, so the save itself can reach the server even though the load
        // failed.
        setOnline(true)
        payout.saveButton.performClick()
        waitForToast("Save Successful")
        val saved = fromGraph<PilotPayoutUseCases>("pilotPayoutUseCasesProvider").getPayoutAccount().blockingGet()
        assertEquals("kai.tanaka@example.com", saved.paymentIdentifier)
    }

    @Test
    fun payoutModeFollowsTheProcessorAndMissions() {
        // A pilot with no missions sees only the no-missions section.
        logIn("noor@example.com", "flysafe2")
        val noMission = Robolectric.buildActivity(PayoutActivity::class.java, ActivityPayoutHandler.getIntent(app)).setup().get()
        waitUntil { noMission.noMissionsSection.visibility == View.VISIBLE }

        logIn("lena@example.com", "flysafe6")
        val payPal = Robolectric.buildActivity(PayoutActivity::class.java, ActivityPayoutHandler.getIntent(app)).setup().get()
        // A pilot whose account already has an email sees that email filled into the email
        // section, with no set-up section; the text check waits for the async fill.
        waitUntil { payPal.paypalSection.visibility == View.VISIBLE && payPal.paypalEmail.text.isNotEmpty() }
        assertEquals("lena.vogel@example.com", payPal.paypalEmail.text.toString())
        assertEquals(View.GONE, payPal.setUpSection.visibility)
    }

    @Test
    fun payoutNotificationShowsThePaymentAndOpensThePayoutAccount() {
        logIn()
        Robolectric.buildActivity(ExploreActivity::class.java).setup().get().notificationButton.performClick()
        val list = startedScreen<NotificationsActivity>().notifications_recycler_view
        // Waits until the adapter has items; rows are then read from the attached child views, and
        // exactly one must carry the payment title.
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val row = (0 until list.childCount).map { list.getChildAt(it) }
                .single { it.findViewById<TextView>(R.id.notification_title).text == "You've been paid" }
        row.findViewById<View>(R.id.container).performClick()

        val notification = startedScreen<PayoutNotificationActivity>()
        // The notification shows the paid amount and the address, and its update button opens the
        // payout account screen.
        assertEquals("\$225", notification.paymentAmount.text)
        assertEquals("201 W Riverside Dr, Austin, TX 78704", notification.paymentAddress.text)
        notification.updateAccountButton.performClick()
        assertEquals(PayoutActivity::class.java.name, startedIntent().component?.className)
    }
}
