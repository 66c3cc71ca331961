/*
 * Shows a finished client mission: its pin, address, source and id, payout, completion date,
 * rejection reason and a map. onCreate injects the presenter, gives it the mission id from the
 * intent, attaches this view, then adds the map fragment and binds the buttons. The presenter
 * later calls setMission and setMissionAccepted. It is detached in onDestroy.
 */
package com.vellalix.missionapp.presentation.completedmission.client

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.vellalix.missionapp.component.MissionMapFragment
import com.vellalix.missionapp.dagger.PresoLayer
import com.vellalix.missionapp.presentation.BaseActivity
import com.vellalix.missionapp.presentation.completedmission.CompletedMissionView
import com.vellalix.missionapp.presentation.vmmodels.VMMission

import vellalix.missionapp.presentation.R

import javax.inject.Inject

class CompletedClientMissionActivity() : BaseActivity(), CompletedMissionView {

    companion object {
        const val EXTRA_KEY_MISSION_ID = "missionId"
    }

    private lateinit var mapFragment: MissionMapFragment
    @Inject lateinit var presenter: CompletedClientMissionPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.completed_mission_activity)
        // Must run before the presenter is used on the next lines, because the lateinit presenter
        // has no value until injection.
        PresoLayer.presoComponent.inject(this)

        // A missing extra gives an empty id, not null, so the load still runs, using "".
        presenter.missionId = intent?.extras?.getString(EXTRA_KEY_MISSION_ID) ?: ""
        // The load's results are delivered through the main thread scheduler, so they arrive after
        // onCreate has assigned mapFragment below.
        presenter.attachView(this)

        mapFragment = MissionMapFragment()
        fragmentManager.beginTransaction().replace(R.id.missionFragmentContainer, mapFragment).commit()

        // Listeners are bound only after mapFragment is assigned, because the map click listener
        // is set on it.
        bindOnClickListeners()
    }

    override fun onDestroy() {
        presenter.detachView(this)
        super.onDestroy()
    }

    private fun bindOnClickListeners() {
        mapFragment.setOnMapClickListener { presenter.mapButtonPressed() }
        findViewById<ImageButton>(R.id.mapButton).setOnClickListener { presenter.mapButtonPressed() }
        findViewById<ImageView>(R.id.backButton).setOnClickListener { super.onBackPressed() }
        findViewById<ImageView>(R.id.homeButton).setOnClickListener { navigationUseCase.goHome() }
        findViewById<ImageButton>(R.id.directionsButton).setOnClickListener { presenter.directionsClicked() }
    }

    override fun setMission(mission: VMMission) {
        findViewById<ImageView>(R.id.pin).setImageResource(mission.iconPin)
        findViewById<TextView>(R.id.address).text = mission.location?.formattedAddress() ?: ""
        // Joins source and id with " - ". For example, a source of Client and id 42 shows as
        // "Client - 42".
        findViewById<TextView>(R.id.missionId).text = "${mission.missionSource} - ${mission.id}"
        findViewById<TextView>(R.id.payout).text = mission.estimatedOrTotalPayoutFormatted()
        findViewById<TextView>(R.id.completedDate).text = mission.missionCompletedDate()
        findViewById<TextView>(R.id.rejectionReason).text = mission.rejectionReason

        mapFragment.setMission(mission)
    }

    /**
     * Exactly one of the two sections is visible. When accepted, the completed section shows and
     * the rejected one is hidden; otherwise the reverse.
     */
    override fun setMissionAccepted(accepted: Boolean) {
        if (accepted) {
            findViewById<LinearLayout>(R.id.completedMissionSection).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.rejectedSection).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.completedMissionSection).visibility = View.GONE
            findViewById<LinearLayout>(R.id.rejectedSection).visibility = View.VISIBLE
        }
    }

    override fun getProgressOverlayLayout(): View {
        return findViewById<FrameLayout>(R.id.progress_overlay)
    }
}
