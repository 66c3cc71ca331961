/*
 * Shows an available mission as a portal web page. The presenter builds the URL once the mission
 * loads, and the page calls back through a JavaScript bridge when the pilot accepts. The mission
 * id arrives as an intent extra and is handed to the presenter on each resume, just before it
 * attaches.
 */
package com.vellalix.missionapp.presentation.availablemission.webview

import android.os.Bundle
import android.view.View
import com.vellalix.missionapp.dagger.PresoLayer
import com.vellalix.missionapp.presentation.BaseActivity
import com.vellalix.missionapp.util.MissionWebClient
import kotlinx.android.synthetic.main.available_mission_wv_activity.*
import vellalix.missionapp.presentation.R
import javax.inject.Inject

class AvailableMissionWVActivity : BaseActivity(), AvailableMissionWVView {

    companion object {
        const val EXTRA_KEY_MISSION_ID = "missionId"
    }

    @Inject lateinit var presenter: AvailableMissionWVPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.available_mission_wv_activity)
        // Injects this subclass's presenter; the base onCreate injects members by the BaseActivity
        // type only.
        PresoLayer.presoComponent.inject(this)

        backButton.setOnClickListener { navigationUseCase.goBack() }
        homeButton.setOnClickListener { navigationUseCase.goHome() }

        webview.settings.javaScriptEnabled = true
        // The page's JavaScript reaches the methods of JavascriptInterface through "android".
        webview.addJavascriptInterface(JavascriptInterface(presenter), "android")
        webview.webViewClient = MissionWebClient()
    }

    override fun onResume() {
        super.onResume()
        // Set before attachView, which reads missionId; a missing extra yields an empty id.
        presenter.missionId = intent.extras?.getString(EXTRA_KEY_MISSION_ID) ?: ""
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView(this)
        super.onDestroy()
    }

    override fun setWebviewURL(url: String, tokenMap: Map<String, String>) {
        // onResume attaches on every resume: the page is loaded once.
        if (webview.url == null) {
            webview.loadUrl(url, tokenMap)
        }
    }

    override fun getProgressOverlayLayout(): View = progress_overlay

    /**
     * Holds only the presenter, so the page can trigger nothing but missionAccepted; WebView
     * invokes such methods on a background thread.
     */
    private class JavascriptInterface(private val presenter: AvailableMissionWVPresenter) {

        @android.webkit.JavascriptInterface
        @Suppress("UNUSED")
        fun missionAccepted() {
            presenter.missionAccepted()
        }
    }
}
