/*
 * Shows the learn-more screen with close, home and complete-profile buttons. The presenter is
 * injected and attached after the layout is set, because attaching starts loading that may ask
 * this screen to reveal the hidden complete-profile button.
 */
package com.vellalix.missionapp.presentation.explore.learnmore

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import com.vellalix.missionapp.dagger.PresoLayer
import com.vellalix.missionapp.presentation.BaseActivity
import vellalix.missionapp.presentation.R
import javax.inject.Inject

class ClientMissionLearnMoreActivity : BaseActivity(), ClientMissionLearnMoreView {
    @Inject
    lateinit var presenter: ClientMissionLearnMorePresenter

    /**
     * The overlay comes from the inflated layout, so it is found only after setContentView has
     * run.
     */
    override fun getProgressOverlayLayout(): View = findViewById<FrameLayout>(R.id.progress_overlay)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.client_mission_learn_more_activity)

        // Injection must come before attachView, since presenter is lateinit and unset until then.
        PresoLayer.presoComponent.inject(this)
        presenter.attachView(this)

        bindOnClickListeners()
    }

    private fun bindOnClickListeners() {
        // navigationUseCase is not declared here, so it comes from BaseActivity.
        findViewById<ImageView>(R.id.closeButton).setOnClickListener { super.onBackPressed() }
        findViewById<ImageView>(R.id.homeButton).setOnClickListener { navigationUseCase.goHome() }
        findViewById<Button>(R.id.completeProfileButton).setOnClickListener { navigationUseCase.goToEditProfile() }
    }

    override fun showCompleteProfile() {
        findViewById<Button>(R.id.completeProfileButton).visibility = View.VISIBLE
    }
}
