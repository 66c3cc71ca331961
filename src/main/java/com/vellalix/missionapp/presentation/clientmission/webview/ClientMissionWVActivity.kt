/*
 * Activity that shows a client mission page in a WebView under an arrive/depart action bar and a
 * fly button, serving as the view for ClientMissionWVPresenter. onCreate inflates the layout,
 * injects dependencies, wires the buttons and sets up the WebView. onResume copies the intent
 * extras into the presenter and then attaches the view, after which the presenter drives the
 * screen through the view methods. Those methods set the arrive/depart state, load the page once,
 * replace the fly button's handler and open LAANC dialogs. The page calls back through a
 * JavaScript bridge whose calls are forwarded to the presenter on the UI thread.
 */
package com.vellalix.missionapp.presentation.clientmission.webview

import android.animation.ObjectAnimator
import android.content.Intent
import android.content.Intent.CATEGORY_DEFAULT
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_ACTIVITY_NO_HISTORY
import android.hardware.usb.UsbManager.ACTION_USB_ACCESSORY_ATTACHED
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.vellalix.missionapp.LogProvider
import com.vellalix.missionapp.dagger.PresoLayer
import com.vellalix.missionapp.domain.models.LaancResponseStatus
import com.vellalix.missionapp.domain.usecases.mission.MissionUseCase.ArriveDepartState
import com.vellalix.missionapp.presentation.BaseActivity
import com.vellalix.missionapp.util.MissionWebClient

import vellalix.missionapp.presentation.R

import javax.inject.Inject

import io.reactivex.Completable

import kotlinx.android.synthetic.main.client_mission_wv_activity.*

class ClientMissionWVActivity: BaseActivity(), ClientMissionWVView {

    companion object {
        const val EXTRA_KEY_MISSION_ID = "missionId"
        /**
         * The extra stored under this key must be a Serializable LaancResponseStatus, because
         * onResume casts it to that non-null type.
         */
        const val EXTRA_KEY_LAANC_STATUS = "laancStatus"
    }

    @Inject lateinit var presenter: ClientMissionWVPresenter
    @Inject lateinit var logProvider: LogProvider
    // Records whether the arrive bar is slid in, so setShowingArriveActionBar animates only when
    // the requested state differs from this one.
    private var showingArriveActionBar = false
    // Set while a LAANC response dialog is open and cleared by that dialog's dismiss listener, so
    // a second response dialog is not stacked on the first.
    private var showingLAANCDialog = false
    // The initializer writes the backing field without running the setter, so no views are touched
    // before setContentView; visibilities are applied only on the first setArriveDepartState call.
    internal var arriveDepartState: ArriveDepartState = ArriveDepartState.NOT_ARRIVED
        set(value) {
            field = value

            // In every state, the action bar is shown only for NOT_ARRIVED and ARRIVE_CONFIRM, and
            // the depart button is hidden itself only for DEPARTED; it sits in the timestamp's
            // container, which hides it too. INVISIBLE in NOT_ARRIVED keeps the timestamp's space
            // in the layout, while GONE in DISABLED removes it.
            when(arriveDepartState){
                ArriveDepartState.NOT_ARRIVED -> {
                    setShowingArriveActionBar(true)
                    arriveActionContent.visibility = View.VISIBLE
                    arriveConfirmedContent.visibility = View.GONE
                    arriveTimestampContainer.visibility = View.INVISIBLE
                    departButton.visibility = View.VISIBLE
                }
                ArriveDepartState.ARRIVED -> {
                    setShowingArriveActionBar(false)
                    arriveActionContent.visibility = View.GONE
                    arriveConfirmedContent.visibility = View.VISIBLE
                    arriveTimestampContainer.visibility = View.VISIBLE
                    departButton.visibility = View.VISIBLE
                }
                ArriveDepartState.DEPARTED -> {
                    setShowingArriveActionBar(false)
                    arriveActionContent.visibility = View.GONE
                    arriveConfirmedContent.visibility = View.GONE
                    arriveTimestampContainer.visibility = View.VISIBLE
                    departButton.visibility = View.GONE
                }
                ArriveDepartState.DISABLED -> {
                    setShowingArriveActionBar(false)
                    arriveActionContent.visibility = View.GONE
                    arriveConfirmedContent.visibility = View.GONE
                    arriveTimestampContainer.visibility = View.GONE
                    departButton.visibility = View.VISIBLE
                }
                ArriveDepartState.ARRIVE_CONFIRM -> {
                    setShowingArriveActionBar(true)
                    arriveActionContent.visibility = View.GONE
                    arriveConfirmedContent.visibility = View.VISIBLE
                    arriveTimestampContainer.visibility = View.VISIBLE
                    departButton.visibility = View.VISIBLE
                }
            }
        }

    // The animation's target is an absolute offset of one toolbar height: with a 56 px toolbar,
    // showing moves arriveContainer to translationY 56 and hiding moves it to -56, over one
    // second.
    private fun setShowingArriveActionBar(showing: Boolean) {
        // The first call with false finds the flag already false, so no animation runs and the
        // container stays where the layout placed it.
        if(showingArriveActionBar != showing) {
            val isMovingOut = !showing
            val yTranslation = (if(isMovingOut) -1 else 1) * toolbar.height
            ObjectAnimator.ofFloat(arriveContainer, "translationY", yTranslation * 1f).apply {
                duration = 1000L
            }.start()
        }

        showingArriveActionBar = showing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.client_mission_wv_activity)
        // Injection has to come before setUpWebview, which hands the presenter instance to the
        // JavaScript bridge straight away.
        PresoLayer.presoComponent.inject(this)

        backButton.setOnClickListener { navigationUseCase.goBack() }
        homeButton.setOnClickListener { navigationUseCase.goHome() }
        // This default handler is replaced when the presenter calls setAnyApp or setDeepLink.
        flyButton.setOnClickListener { openDJIGo4() }
        arriveButton.setOnClickListener { presenter.pilotArriveClicked() }
        departButton.setOnClickListener { presenter.pilotDepartClicked() }

        setUpWebview()
    }

    private fun setUpWebview() {
        webview.settings.javaScriptEnabled = true
        // Page scripts reach the bridge as the global object "android". The bridge keeps the
        // presenter instance that was injected at this point.
        webview.addJavascriptInterface(JavascriptInterface(presenter), "android")
        webview.webViewClient = MissionWebClient()
    }

    override fun onResume() {
        super.onResume()

        // A missing mission id becomes an empty string rather than null.
        val missionId = intent.extras?.getString(EXTRA_KEY_MISSION_ID) ?: ""
        presenter.missionId = missionId

        // This extra is required, because a missing value fails the non-null cast and throws here.
        val laancStatus = intent.extras?.getSerializable(EXTRA_KEY_LAANC_STATUS) as LaancResponseStatus
        presenter.laancStatus = laancStatus

        // This runs on every resume, so the extras are written to the presenter before each
        // attach, while detaching happens only in onDestroy.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView(this)
        super.onDestroy()
    }

    override fun setArriveDepartState(state: ArriveDepartState) {
        arriveDepartState = state
    }

    override fun setTimestampText(text: String) {
        arriveTimestampText.text = text
    }

    override fun setWebviewURL(url: String, tokenMap: Map<String, String>) {
        if(webview.url == null) { // only if we haven't loaded a page yet
            // tokenMap is sent as extra HTTP headers on this first request only.
            webview.loadUrl(url, tokenMap)
        }
    }

    override fun showLAANCDialog(){

        val builder = AlertDialog.Builder(this)
        val viewInflated = LayoutInflater.from(this).inflate(R.layout.laanc_airmap_dialog, null)
        builder.setView(viewInflated)
        val dialog = builder.create()
        // The authorization request goes to the presenter before the dialog closes. Cancelling
        // instead records a tracking event.
        viewInflated.findViewById<TextView>(R.id.getAuthorization).setOnClickListener(View.OnClickListener { presenter.getLAANCAuthorization(); dialog.dismiss() })
        viewInflated.findViewById<TextView>(R.id.cancelDialog).setOnClickListener {
            trackingUseCase.trackEvent("Cancelled LAANC Modal")
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun showSuccessfulLAANCDialog(){
        showLAANCResponseDialog(R.layout.laanc_successful_airmap_dialog, R.id.goToMissionSuccess)
    }

    override fun showFailedLAANCDialog() {
        showLAANCResponseDialog(R.layout.laanc_failed_airmap_dialog, R.id.goToMissionFailed)
    }

    private fun showLAANCResponseDialog(layoutId: Int, buttonId: Int) {
        // The dialog opens only if none is already showing and the layout root, the first child of
        // the content frame, is VISIBLE.
        if (!showingLAANCDialog && (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)?.visibility == View.VISIBLE) {
            val builder = AlertDialog.Builder(this)
            val viewInflated = LayoutInflater.from(this).inflate(layoutId, null)
            builder.setView(viewInflated)
            val dialog = builder.create()
            viewInflated.findViewById<TextView>(buttonId).setOnClickListener { dialog.dismiss() }
            // Clearing the flag in the dismiss listener covers both the button and a back press or
            // outside tap.
            dialog.setOnDismissListener {
                showingLAANCDialog = false
            }
            showingLAANCDialog = true
            dialog.show()

        }
    }

    override fun enableExternalFlightApp(appName: String) {
        // For example, an app name of "Pilot" gives the button text "FLY WITH PILOT".
        flyButton.text = "FLY WITH ${appName.toUpperCase()}"
    }

    override fun openDJIGo4() {
        // This opens the launcher intent that the package manager reports for that package.
        startActivity(packageManager.getLaunchIntentForPackage("dji.go.v4"))
    }

    override fun setAnyApp() {
        flyButton.setOnClickListener {
            // The list of candidate apps is built from activities that declare this USB accessory
            // action with the default category.
            val pickIntent = Intent(ACTION_USB_ACCESSORY_ATTACHED, null)
            pickIntent.addFlags(FLAG_ACTIVITY_NO_HISTORY)
            pickIntent.addFlags(FLAG_ACTIVITY_NEW_TASK)
            pickIntent.addCategory(CATEGORY_DEFAULT)
            val resInfoList = packageManager.queryIntentActivities(pickIntent, 0)
            // leave out Google Play services entries
            val resInfoListFiltered = resInfoList.filter { resolveInfo ->
                val pkgName: String = resolveInfo.activityInfo.packageName
                !pkgName.contains("gms")
            }
            // The remaining entries are passed to the selector modal, together with this activity.
            AppSelectorModal(resInfoListFiltered, this).show()
        }
    }

    override fun setDeepLink(deeplink: String, appName: String) {
        flyButton.setOnClickListener {
                            // fromAction runs startActivity synchronously when subscribed. If it
                            // throws, for example because no app handles the deep link URI, the
                            // predicate shows the failure dialog and returns true so the error is
                            // swallowed.
                            Completable.fromAction {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)))
                            }
                            .onErrorComplete {
                                showFailedDeepLinkDialog(appName)
                                true
                            }
                            .subscribe()
        }
    }

    internal fun showFailedDeepLinkDialog(appName: String) {
        val message = "Please make sure the ${appName} App is installed and try again.\n\n" +
                "If you still have issues opening the app, contact support."
        val ss = SpannableString(message)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                presenter.goToSupport()
            }
        }
        // The clickable span covers the first occurrence of "contact support" in the message, and
        // tapping it sends the user to support through the presenter.
        ss.setSpan(clickableSpan,
                message.indexOf("contact support"),
                message.indexOf("contact support") + "contact support".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // This dialog uses the platform AlertDialog builder, unlike the androidx builder used for
        // the LAANC dialogs.
        val builder = android.app.AlertDialog.Builder(this)
        val viewInflated = LayoutInflater.from(this).inflate(R.layout.invalid_3pfa_dialog, null)
        viewInflated.findViewById<TextView>(R.id.title).text = "You need the $appName App to fly this mission"
        viewInflated.findViewById<TextView>(R.id.body).text = ss
        // LinkMovementMethod is what routes taps to the ClickableSpan, and without it the link
        // text would not respond.
        viewInflated.findViewById<TextView>(R.id.body).movementMethod = LinkMovementMethod.getInstance()
        builder.setView(viewInflated)
        builder.setPositiveButton("OK") { dialogInterface, _ ->
            dialogInterface.dismiss()
        }
        builder.create().show()
    }

    override fun disableDeepLink() {
        // The button is greyed out and stops accepting clicks, so any handler set earlier no
        // longer runs.
        flyButton.setBackgroundResource(R.xml.gray_button)
        flyButton.isEnabled = false
    }

    override fun getProgressOverlayLayout(): View {
        // This overlay view is returned for BaseActivity's use.
        return progress_overlay
    }

    // Only methods carrying @android.webkit.JavascriptInterface are callable from the page. The
    // suppression is there because no Kotlin code calls them. The WebView calls them on its own
    // background thread, so each hands its work to the main thread.
    private inner class JavascriptInterface(private val presenter: ClientMissionWVPresenter) {

        @android.webkit.JavascriptInterface
        @Suppress("UNUSED")
        fun startLAANCAuth() {
            // Each bridge method is a one-line hand-off that queues its presenter call on the main
            // thread, so presenter and view code never run on the WebView's bridge thread.
            runOnUiThread { presenter.startLAANCAuthorization() }
        }

        @android.webkit.JavascriptInterface
        @Suppress("UNUSED")
        fun openMaps() {
            // A maps request from the page is forwarded to the presenter.
            runOnUiThread { presenter.goToMaps() }
        }

        @android.webkit.JavascriptInterface
        @Suppress("UNUSED")
        fun goToUpload() {
            // The page's upload action is forwarded to the presenter's upload blocker.
            runOnUiThread { presenter.showUploadBlocker() }
        }
    }
}
