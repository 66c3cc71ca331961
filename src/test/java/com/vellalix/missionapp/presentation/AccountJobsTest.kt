/*
 * Drives the sign-up, login and reset-password screens under Robolectric. Each test builds a
 * starting activity, types into its fields and clicks its buttons, then checks the dialogs, toasts
 * and started intents, and the login state read back through LoginUseCase. The top-level helpers
 * are internal so that ProfileJobsTest, in the same package, can use them too: they wait for a
 * toast or a titled dialog, fire a text view's one clickable span, and read the push tags from
 * shared preferences. ServerRule wraps every test as a JUnit rule, and ServerSwitchingApp replaces
 * the application for the one test that configures it.
 */
package com.vellalix.missionapp.presentation

import com.vellalix.missionapp.startedScreen
import com.vellalix.missionapp.startedIntent
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.vellalix.missionapp.MissionAppImpl
import com.vellalix.missionapp.PILOT_EMAIL
import com.vellalix.missionapp.PILOT_PASSWORD
import com.vellalix.missionapp.ServerRule
import com.vellalix.missionapp.data.DataContext
import com.vellalix.missionapp.data.ServerManager
import com.vellalix.missionapp.data.network.PilotApiProvider
import com.vellalix.missionapp.domain.usecases.LoginUseCase
import com.vellalix.missionapp.domain.usecases.ServerControlUseCase
import com.vellalix.missionapp.domain.usecases.profile.PilotUseCases
import com.vellalix.missionapp.fromGraph
import com.vellalix.missionapp.presentation.editprofile.EditProfileActivity
import com.vellalix.missionapp.presentation.explore.ExploreActivity
import com.vellalix.missionapp.presentation.login.LoginActivity
import com.vellalix.missionapp.presentation.navigation.ActivityLoginHandler
import com.vellalix.missionapp.presentation.resetpassword.ResetPasswordActivity
import com.vellalix.missionapp.presentation.signup.SignUpActivity
import com.vellalix.missionapp.util.ValidationUtils
import com.vellalix.missionapp.waitUntil
import kotlinx.android.synthetic.main.explore_activity.signUpButton
import kotlinx.android.synthetic.main.login_activity.*
import kotlinx.android.synthetic.main.reset_password_activity.*
import kotlinx.android.synthetic.main.signup_activity.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/**
 * Compares against the latest toast only, so a toast with the same text that has since been
 * replaced does not count.
 */
internal fun waitForToast(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

/**
 * The ?. makes "no dialog yet" count as not matched. Once the title matches, the same latest
 * dialog is returned so the caller can press its buttons.
 */
internal fun waitForDialog(title: String): AlertDialog {
    waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title == title } == true }
    return ShadowAlertDialog.getLatestAlertDialog()
}

/**
 * single() throws unless the text holds exactly one ClickableSpan, so a view with no links or
 * several links fails the test instead of clicking an arbitrary one.
 */
internal fun clickSpan(view: android.widget.TextView) =
        (view.text as Spanned).getSpans(0, view.text.length, ClickableSpan::class.java).single().onClick(view)

/** The tags the app last gave the push provider (PushManager keeps them in its preferences). */
internal fun pushTags(): String? = RuntimeEnvironment.getApplication()
        .getSharedPreferences("push_prefs", Context.MODE_PRIVATE).getString("tags", null)

/** The app with the server switcher of an internal build (R.bool.SHOW_SERVER_SELECTOR_KEY true). */
class ServerSwitchingApp : MissionAppImpl() {
    // Makes the login screen offer its server switcher; only serverSwitcherRepointsTheApiClients
    // runs under this application, through @Config.
    override fun allowServerSwitching() = true
}

/**
 * Issue 7: sign up, log in and reset password, from the app's start against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    @get:Rule
    val serverRule = ServerRule()

    /**
     * A getter rather than a stored value, so each use asks fromGraph again instead of keeping the
     * first result.
     */
    private val loginUseCase get() = fromGraph<LoginUseCase>("loginUseCaseProvider")

    /**
     * Reaches sign-up the way a user does, from the explore screen's sign-up button, so the intent
     * that explore builds is the one under test.
     */
    private fun signUpScreen(): SignUpActivity {
        Robolectric.buildActivity(ExploreActivity::class.java).setup().get().signUpButton.performClick()
        return startedScreen()
    }

    /**
     * Every field gets a valid value; only the email and the terms box vary between calls.
     * fieldChecksMarkTheFieldsAndSendNothing later tries to log in with the same email and
     * password to prove that nothing was created.
     */
    private fun SignUpActivity.fillIn(email: String, terms: Boolean = true) {
        create_first_name.setText("Robin")
        create_last_name.setText("Vega")
        create_email.setText(email)
        create_password.setText("propwash")
        termsAndConditionsCheckbox.isChecked = terms
    }

    @Test
    fun signUpCreatesTheAccountAndGetStartedOpensEditProfile() {
        val signUp = signUpScreen()

        // PILOT_EMAIL already has an account, so creating it again must show the in-use dialog and
        // leave the app logged out.
        signUp.fillIn(PILOT_EMAIL)
        signUp.create_account_button.performClick()
        waitForDialog("This email is already in use").getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertFalse(loginUseCase.isPilotLoggedIn())

        // A fresh email succeeds: the welcome dialog, the "Account Created" toast and the
        // logged-in state appear, and loading the pilot shows the new name and email were stored.
        signUp.fillIn("robin@example.com")
        signUp.create_account_button.performClick()
        val dialog = waitForDialog("Help us connect you with more missions!")
        assertEquals("Account Created", ShadowToast.getTextOfLatestToast())
        assertTrue(loginUseCase.isPilotLoggedIn())
        val pilot = fromGraph<PilotUseCases>("pilotUseCasesProvider").loadPilot().blockingGet()
        assertEquals("Robin" to "robin@example.com", pilot.firstName to pilot.email)
        // The push tags are written after sign-up rather than at the moment of the click, so the
        // test waits for the new email to appear in them.
        waitUntil { pushTags()?.contains("robin@example.com") == true }

        // The positive button opens EditProfileActivity and finishes the sign-up screen behind it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        startedScreen<EditProfileActivity>()
        assertTrue(signUp.isFinishing)
    }

    @Test
    fun skipAfterSignUpGoesHome() {
        val signUp = signUpScreen()
        signUp.fillIn("robin@example.com")
        signUp.create_account_button.performClick()

        // The negative button skips the profile step and returns to ExploreActivity instead.
        waitForDialog("Help us connect you with more missions!").getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        assertEquals(ExploreActivity::class.java.name, startedIntent().component?.className)
        assertTrue(signUp.isFinishing)
    }

    @Test
    fun signUpAndLoginScreenLinks() {
        val signUp = signUpScreen()
        // The terms text holds a single link span; clicking it starts an ACTION_VIEW intent for
        // the terms page.
        clickSpan(signUp.termsAndConditionsText)
        val terms = startedIntent()
        assertEquals(Intent.ACTION_VIEW to "https://pilots.example/terms", terms.action to terms.dataString)

        signUp.gotoLoginButton.performClick()
        val login = startedScreen<LoginActivity>()
        login.forgot_password.performClick()
        val reset = startedScreen<ResetPasswordActivity>()

        // Closes the screens newest first (reset, then login, then sign-up). All three share the
        // close button id from the presentation module's R, and each must end up finishing.
        listOf<Activity>(reset, login, signUp).forEach {
            it.findViewById<View>(vellalix.missionapp.presentation.R.id.closeButton).performClick()
            waitUntil { it.isFinishing }
        }
    }

    @Test
    fun logInStoresTheTokenSendsPushTagsAndReturnsToTheLauncher() {
        val signUp = signUpScreen()
        signUp.gotoLoginButton.performClick()
        val login = startedScreen<LoginActivity>()

        login.emailEditText.setText(PILOT_EMAIL)
        // A wrong password yields the not-recognized toast and no stored login.
        login.passwordEditText.setText("wrong-password")
        login.login_button.performClick()
        waitForToast("Username or password not recognized")
        assertFalse(loginUseCase.isPilotLoggedIn())

        login.passwordEditText.setText(PILOT_PASSWORD)
        login.login_button.performClick()

        // The launcher comes back on top, clearing the sign-up and login screens above it
        val home = startedIntent()
        assertEquals(ExploreActivity::class.java.name, home.component?.className)
        // Tests the FLAG_ACTIVITY_CLEAR_TOP bit with a bitwise and, because other flags may also
        // be set.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertTrue(loginUseCase.isPilotLoggedIn())
        waitUntil { pushTags()?.contains(PILOT_EMAIL) == true }
        assertTrue(pushTags()!!.contains("Mavic 2 Pro"))
    }

    @Test
    fun resetPasswordSendsTheResetEmail() {
        // Starts LoginActivity directly from the intent ActivityLoginHandler builds, skipping the
        // explore screen.
        val login = Robolectric.buildActivity(LoginActivity::class.java,
                ActivityLoginHandler.getIntent(RuntimeEnvironment.getApplication())).setup().get()
        login.forgot_password.performClick()
        val reset = startedScreen<ResetPasswordActivity>()

        reset.reset_email.setText(PILOT_EMAIL)
        reset.reset_password_button.performClick()

        waitForToast("Please check your inbox for a reset email.")
        // A null error on the wrapper shows the email passed the field check, not just that the
        // toast appeared.
        assertNull(reset.resetEmailWrapper.error)
    }

    @Test
    @Config(application = ServerSwitchingApp::class)
    fun serverSwitcherRepointsTheApiClients() {
        val login = Robolectric.buildActivity(LoginActivity::class.java,
                ActivityLoginHandler.getIntent(RuntimeEnvironment.getApplication())).setup().get()
        val service = fromGraph<PilotApiProvider>("pilotApiProvider").getPilotApiService()

        assertEquals(View.VISIBLE, login.serverSwitcher.visibility)
        // Reads every adapter entry of the spinner; they must equal the ServerManager.Server names
        // in declaration order.
        val servers = (0 until login.serverSwitcher.count).map { login.serverSwitcher.getItemAtPosition(it) }
        assertEquals(ServerManager.Server.values().map { it.name }, servers)
        // The selection is handled after this call returns, hence the wait on
        // ServerManager.serverAddress before the other checks.
        login.serverSwitcher.setSelection(servers.indexOf("QA2"))

        val qa2 = ServerManager.Server.QA2.httpAddress
        waitUntil { fromGraph<ServerManager>("serverManagerProvider").serverAddress == qa2 }
        assertEquals(qa2, (RuntimeEnvironment.getApplication() as DataContext).vellalixServerUrl())
        assertFalse(service === fromGraph<PilotApiProvider>("pilotApiProvider").getPilotApiService())
        assertEquals("https://portal-qa2.example", fromGraph<ServerControlUseCase>("serverControlUseCaseProvider").getCurrentServer())
    }

    @Test
    fun fieldChecksMarkTheFieldsAndSendNothing() {
        // With both names empty, a malformed email and a short password, each wrapper shows its
        // own error and a single missing-fields toast appears.
        val signUp = signUpScreen()
        signUp.create_email.setText("robin@example")
        signUp.create_password.setText("short")
        signUp.create_account_button.performClick()
        assertEquals(listOf(ValidationUtils.EMPTY_FIELD_ERROR, ValidationUtils.EMPTY_FIELD_ERROR,
                ValidationUtils.EMAIL_ERROR, ValidationUtils.PASSWORD_ERROR),
                listOf(signUp.create_first_name_wrapper, signUp.create_last_name_wrapper,
                        signUp.create_email_wrapper, signUp.create_password_wrapper).map { it.error })
        assertEquals(ValidationUtils.MISSING_FIELDS_MESSAGE, ShadowToast.getTextOfLatestToast())

        // Valid fields with the terms box unchecked: the email error clears, and the checkbox
        // toast replaces the field toast.
        signUp.fillIn("robin@example.com", terms = false)
        signUp.create_account_button.performClick()
        assertNull(signUp.create_email_wrapper.error)
        assertEquals(ValidationUtils.MISSING_CHECKBOX_MESSAGE, ShadowToast.getTextOfLatestToast())

        signUp.gotoLoginButton.performClick()
        val login = startedScreen<LoginActivity>()
        login.emailEditText.setText("avery@")
        login.login_button.performClick()
        assertEquals(ValidationUtils.EMAIL_ERROR, login.emailWrapper.error)
        login.emailEditText.setText(PILOT_EMAIL)
        // A password of only spaces fails the password check, while the now-valid email clears its
        // own error.
        login.passwordEditText.setText("     ")
        login.login_button.performClick()
        assertEquals(null to ValidationUtils.PASSWORD_ERROR, login.emailWrapper.error to login.passwordWrapper.error)

        login.forgot_password.performClick()
        val reset = startedScreen<ResetPasswordActivity>()
        // The reset screen flags an empty email first, then a malformed one.
        reset.reset_password_button.performClick()
        assertEquals(ValidationUtils.EMPTY_FIELD_ERROR, reset.resetEmailWrapper.error)
        reset.reset_email.setText("avery.example.com")
        reset.reset_password_button.performClick()
        assertEquals(ValidationUtils.EMAIL_ERROR, reset.resetEmailWrapper.error)

        // Running the main looper's queued work first means any request posted by the clicks above
        // would already have run before the final checks.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(loginUseCase.isPilotLoggedIn())
        // runCatching turns the exception from blockingGet into a failure result; the failure
        // proves sign-up never created this account.
        assertTrue(runCatching { loginUseCase.loginPilot("robin@example.com", "propwash").blockingGet() }.isFailure)
    }
}
