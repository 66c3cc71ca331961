/*
 * Runs the home screen that lists client missions and shows weather, a greeting, a notification
 * badge and an offline banner, under a presenter that decides what is displayed. In onCreate the
 * activity injects its dependencies, attaches itself to the presenter and forwards clicks to the
 * presenter or the navigation use case. The presenter then calls the view methods, which swap the
 * mission list, no-missions, not-logged-in and finish-profile sections by toggling their
 * visibility. Resume reports connectivity to the presenter, and destroy detaches the view after
 * flushing tracking. New intents delivered to this running instance go to the intent manager.
 */
package com.vellalix.missionapp.presentation.explore

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.vellalix.missionapp.ErrorMessenger
import com.vellalix.missionapp.IntentManager
import com.vellalix.missionapp.LocationManagerWrapper
import com.vellalix.missionapp.LogProvider
import com.vellalix.missionapp.PermissionsEnum
import com.vellalix.missionapp.dagger.PresoLayer
import com.vellalix.missionapp.data.NetworkUtil
import com.vellalix.missionapp.presentation.BaseActivity
import com.vellalix.missionapp.presentation.vmmodels.VMMission
import com.vellalix.missionapp.presentation.vmmodels.VMVersionCheck
import com.vellalix.missionapp.util.DialogHelper
import com.google.android.gms.common.api.Status

import vellalix.missionapp.presentation.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.explore_activity.*

import net.hockeyapp.android.UpdateManager

import ru.noties.markwon.Markwon

import timber.log.Timber

class ExploreActivity : BaseActivity(), ExploreView {

    @Inject
    lateinit var intentManager: IntentManager

    private lateinit var listAdapter: ClientMissionListAdapter

    @Inject
    lateinit var logProvider: LogProvider
    @Inject
    lateinit var presenter: ExplorePresenter

    private var shouldRequestPermissions = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before the layout is inflated so that the inflated views pick it up.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.explore_activity)
        // Injection must come before any use of the injected fields, because reading an unset
        // lateinit property throws.
        PresoLayer.presoComponent.inject(this)
        navigationRouter.start(applicationContext)
        trackingUseCase.init(this)
        presenter.attachView(this)
        bindOnClickListeners()

        // The adapter is built after injection because it is handed the presenter.
        listAdapter = ClientMissionListAdapter(presenter)
        clientMissionList.layoutManager = LinearLayoutManager(this, LinearLayout.VERTICAL, false)
        clientMissionList.adapter = listAdapter

        // any { !it } is true if even one permission is missing. The request callback is empty, so
        // the update manager is registered only when every permission was already granted at
        // creation.
        if (hasPermissions(PermissionsEnum.DJI_PERMISSIONS).any { !it }) {
            // there are missing permissions
            requestPermissions(PermissionsEnum.DJI_PERMISSIONS) {}
        } else {
            // proceed as normal
            checkForUpdates()
        }
    }

    private fun bindOnClickListeners() {
        menu.setOnClickListener { navigationUseCase.goToProfile() }
        learnMore.setOnClickListener { presenter.goToLearnMore() }
        notificationButton.setOnClickListener { navigationUseCase.goToNotifications() }
    }

    override fun setWeather(iconRes: Int, text: String) {
        noWeatherSection.visibility = View.GONE
        weatherSection.visibility = View.VISIBLE

        weatherIcon.visibility = View.VISIBLE
        weatherText.text = text
        weatherIcon.setImageResource(iconRes)
    }

    override fun showNoWeather() {
        weatherSection.visibility = View.GONE
        noWeatherSection.visibility = View.VISIBLE
    }

    override fun showNoGlobalDialog() {
        // Both dialog buttons pass their argument straight to the presenter, which decides what
        // enabling or dismissing does.
        DialogHelper.getEnableLocationServiceDialog(this, { presenter.enableGlobalLocationPressed(it) },
                { presenter.dismissGlobalLocationDialogPressed(it) }).show()
    }

    override fun showUpdateAppModal(versionCheck: VMVersionCheck) {
        DialogHelper.showUpdateAppModal(this, versionCheck)
    }

    override fun registerNetworkAvailableCallback(callback: () -> Unit) {
        NetworkUtil.registerNetworkAvailableCallback(this, callback)
    }

    override fun setGreetingText(text: String) {
        greetingMessage.visibility = View.VISIBLE
        Markwon.setMarkdown(greetingMessage, text)
    }

    /**
     * Zero or a negative count hides the badge. A count of 5 shows "5", and 12 shows "9+", so the
     * badge never holds more than two characters.
     */
    override fun setNotificationBadge(numNotif: Int) {
        if (numNotif > 0) {
            notificationBadge.visibility = View.VISIBLE
            if (numNotif > 9) {
                notificationBadge.text = "9+"
            } else {
                notificationBadge.text = numNotif.toString()
            }
        } else {
            notificationBadge.visibility = View.GONE
        }
    }

    /**
     * This launches the system dialog that asks the user to resolve the location settings, and its
     * result comes back tagged with LOCATION_REQUEST_CODE. If the intent cannot be sent, the
     * failure is only logged.
     */
    override fun attemptToResolveLocation(status: Status) {
        try {
            status.startResolutionForResult(this,
                    LocationManagerWrapper.LOCATION_REQUEST_CODE)
        } catch (e: IntentSender.SendIntentException) {
            Timber.e("Failed to start resolution of user's location")
        }
    }

    /**
     * Showing missions hides both the not-logged-in view and the empty view, so only the list
     * stays visible.
     */
    override fun setMissions(missions: List<VMMission>) {
        listAdapter.setMissions(missions)
        notLoggedInView.visibility = View.GONE
        noMissions.visibility = View.GONE
        clientMissionList.visibility = View.VISIBLE
    }

    /**
     * When hasOptedIn is true, the checked image is shown and the complete-profile button is
     * hidden. Otherwise the unchecked image is shown and the button stays visible.
     */
    override fun setFinishProfileView(titleText: String, hasOptedIn: Boolean) {
        notLoggedInView.visibility = View.GONE
        incompleteProfileTitle.text = titleText
        optInImage.setImageResource(
                if (hasOptedIn) R.drawable.step1_empty_state_complete_profile_checked
                else R.drawable.step1_empty_state_complete_profile
        )
        completeProfileButton.visibility = if (hasOptedIn) View.GONE else View.VISIBLE
        clientMissionList.visibility = View.GONE
        finishProfile.visibility = View.VISIBLE
        completeProfileButton.setOnClickListener { navigationUseCase.goToEditProfile() }

        // The clickable span covers the whole text, from 0 to 10.
        val spannableString = SpannableString("Learn More")
        addSpan(spannableString, "Learn More") { navigationUseCase.goToBrowser("https://blog.aerocrew.example/trainingmissions/") }
        incompleteProfileLearnMore.text = spannableString
        // Without LinkMovementMethod, touches on the text would not reach the ClickableSpan.
        incompleteProfileLearnMore.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun hideCompleteProfile() {
        completeProfileButton.visibility = View.GONE
    }

    override fun setNoMissionsView() {
        lockScrolling()
        clientMissionList.visibility = View.GONE
        noMissions.visibility = View.VISIBLE
        notLoggedInView.visibility = View.GONE
    }

    /**
     * partToClick must occur in the string, because a missing match gives indexOf -1 and setSpan
     * rejects a negative start. For "Learn More" inside "Learn More", the span runs from 0 to 0 +
     * 10 = 10. Two spans are applied over the same range: one handles clicks and one sets the
     * colour.
     */
    private fun addSpan(spannableString: SpannableString, partToClick: String, action: () -> Unit) {
        val startIndex = spannableString.indexOf(partToClick)
        val endIndex = startIndex + partToClick.length
        spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        action()
                    }
                },
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.brandTurquoise)),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Only the empty state calls this, so the no-missions layout does not scroll as a nested
     * child.
     */
    private fun lockScrolling() {
        scrollView.isNestedScrollingEnabled = false
    }

    override fun setNotLoggedInView() {
        notLoggedInView.visibility = View.VISIBLE
        clientMissionList.visibility = View.GONE
        noMissions.visibility = View.GONE
        learnMore.visibility = View.GONE

        // The sign-up button is rebound every time this state is shown, which replaces any earlier
        // listener.
        signUpButton.setOnClickListener { navigationUseCase.goToSignUp() }
        val spannableString = SpannableString(
                "Turn your talent into cash. Fly simple client missions for guaranteed payment. " +
                "You just need your Part 107 License. Sign up to create your profile and upload " +
                "your license.\n\nIf you're a new pilot with AeroCrew, the best way to get " +
                "started is to opt in for AeroCrew Training. We have specialized courses for " +
                "Insurance, Telecom, Real Estate and Construction Missions. Completing these " +
                "courses will significantly increase the likelihood of guaranteed payout work!")
        introductionText.text = spannableString
        introductionText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Tracking is flushed and the view detached before super.onDestroy, while the activity is
     * still valid.
     */
    override fun onDestroy() {
        trackingUseCase.flush()
        unregisterManagers()
        presenter.detachView(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The callback stores the result, so once it reports false, later resumes skip the
        // request.
        if (shouldRequestPermissions) {
            logProvider.requestPermissions(this) {
                shouldRequestPermissions = it
            }
        }
        // The presenter is told about the resume first, and then it receives the current
        // connectivity state.
        presenter.onViewResumed()
        checkNetworkConnectivity()
    }

    private fun checkNetworkConnectivity() {
        presenter.hasConnectivity(
                NetworkUtil.hasNetworkConnectivity(this))
    }

    override fun enableOfflineMode(updatedTime: String) {
        // Passing zero takes the hide branch of setNotificationBadge, so the badge disappears
        // while offline.
        setNotificationBadge(0)
        offlineBanner.visibility = View.VISIBLE
        offlineSpacer.visibility = View.VISIBLE
        offlineLastUpdatedText.text = "Last updated on $updatedTime"
        // Dismissing hides the banner and spacer only until enableOfflineMode is called again.
        offlineDismissButton.setOnClickListener {
            offlineBanner.visibility = View.GONE
            offlineSpacer.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        // The update manager is unregistered on pause and again on destroy.
        unregisterManagers()
    }

    private fun checkForUpdates() {
        UpdateManager.register(this)
    }

    private fun unregisterManagers() {
        UpdateManager.unregister()
    }

    /**
     * Supplies this layout's overlay view to the base class.
     */
    override fun getProgressOverlayLayout(): View {
        return progress_overlay
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            // An intent whose component is this activity itself is ignored. Any other intent is
            // handed to the intent manager, which receives one callback for a mission that is no
            // longer available and one for errors.
            if (it.component?.className != "com.vellalix.missionapp.presentation.explore.ExploreActivity") {
                intentManager.handleIntent(
                        it,
                        { showMessage("This mission is no longer available", "It's possible that a different pilot accepted the mission before you.") },
                        { error ->
                            errorManager.recordError(error.throwable)
                            // The error is recorded before it is shown to the user.
                            ErrorMessenger.showError(error.throwable, this)
                        }
                )
            }
        }
    }
}
