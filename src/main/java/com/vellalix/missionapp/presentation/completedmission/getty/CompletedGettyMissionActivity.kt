/*
 * Shows a completed creative mission with an optional video, driven by the injected presenter. On
 * create it reads the mission id and accepted flag from the intent extras into the presenter,
 * attaches itself as the view and wires the buttons. It then builds an ExoPlayer bound to the
 * video view. The presenter pushes data back through setMission and setMissionAccepted, and
 * setMission fills the text fields and prepares the first video paused. The play button and a tap
 * on the video container toggle playback, and the player is released when the activity is
 * destroyed.
 */
package com.vellalix.missionapp.presentation.completedmission.getty

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

import com.vellalix.missionapp.dagger.PresoLayer
import com.vellalix.missionapp.presentation.BaseActivity
import com.vellalix.missionapp.presentation.completedmission.CompletedMissionView
import com.vellalix.missionapp.presentation.vmmodels.VMMission
import com.vellalix.missionapp.util.addSimpleEventListener
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

import vellalix.missionapp.presentation.R
import kotlinx.android.synthetic.main.completed_getty_mission_activity.*

import javax.inject.Inject

class CompletedGettyMissionActivity : BaseActivity(), CompletedMissionView {

    @Inject
    lateinit var presenter: CompletedGettyMissionPresenter

    /**
     * Nullable because it is built in onCreate after the presenter is attached, so every use goes
     * through a null check or a safe call.
     */
    private var player: SimpleExoPlayer? = null

    companion object {
        const val EXTRA_KEY_MISSION_ID = "missionId"
        const val EXTRA_KEY_ACCEPTED = "accepted"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.completed_getty_mission_activity)
        PresoLayer.presoComponent.inject(this)
        // Both values are assigned before attachView so they are in place when the presenter gets
        // the view. A missing id falls back to an empty string and a missing flag to false.
        presenter.missionId = intent.extras?.getString(EXTRA_KEY_MISSION_ID) ?: ""
        presenter.accepted = intent.extras?.getBoolean(EXTRA_KEY_ACCEPTED) ?: false
        presenter.attachView(this)
        setupUI()

        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector = DefaultTrackSelector(this, videoTrackSelectionFactory)
        player = SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build()
        player?.addSimpleEventListener(
                onError = { e ->
                    errorManager.recordError(Error("Error when playing video in Completed Getty Mission: ${e?.message}"))
                },
                onCompleted = {
                    player?.playWhenReady = false
                    player?.seekTo(0)
                    playButton.visibility = VISIBLE
                }
        )
        video.player = player
    }

    private fun setupUI() {
        backButton.setOnClickListener { super.onBackPressed() }
        homeButton.setOnClickListener {
            navigationUseCase.goHome()
        }
        playButton.setOnClickListener {
            // Starts playback only when a player exists and is paused, and hides the button while
            // the video plays.
            with(player) {
                if (this != null && playWhenReady == false) {
                    playButton.visibility = GONE
                    playWhenReady = true
                }
            }
        }
        // Tapping the video while it plays pauses it and shows the play button again
        videoContainer.setOnClickListener {
            with(player) {
                if (this != null && playWhenReady == true) {
                    playWhenReady = false
                    playButton.visibility = VISIBLE
                }
            }
        }
    }

    override fun onDestroy() {
        // Detaches from the presenter, which outlives this activity as a singleton, then releases
        // the player's resources.
        presenter.detachView(this)
        player?.release()
        super.onDestroy()
    }

    override fun setMission(mission: VMMission) {
        missionPin.setImageResource(mission.iconPin)
        missionAddress.text = mission.location?.formattedAddress()
        missionId.text = "(${mission.id} - Creative Mission)"
        missionTitle.text = mission.location?.name
        missionDescription.text = mission.description
        missionDate.text = mission.missionCompletedDate()

        // The rejection reason row is shown only for non-blank text, so a reason made only of
        // whitespace stays hidden.
        if (mission.rejectionReason.isNotBlank()) {
            missionRejectionReason.visibility = VISIBLE
            missionRejectionReason.text = mission.rejectionReason
        } else {
            missionRejectionReason.visibility = GONE
        }

        setupMissionVideo(mission)
    }

    private fun setupMissionVideo(mission: VMMission) {
        // Only the first video is used. A null or empty list hides the container, and a first
        // entry with a null url leaves the container visible with nothing prepared.
        mission.videos?.let {
            if (it.isNotEmpty()) {
                videoContainer.visibility = VISIBLE
                it[0].url?.let(::setupVideo)
            } else {
                videoContainer.visibility = GONE
            }
        } ?: run {
            videoContainer.visibility = GONE
        }
    }

    private fun setupVideo(url: String) {
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(this,
                Util.getUserAgent(this, "MissionApp"),
                DefaultBandwidthMeter())
        val extractorsFactory = DefaultExtractorsFactory()
        val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(url)))
        // The video is prepared paused, so it loads but waits for the play button.
        player?.playWhenReady = false
        player?.prepare(videoSource)
    }

    override fun setMissionAccepted(accepted: Boolean) {
        // The completed and rejected sections are mutually exclusive, so exactly one of them is
        // visible.
        if (accepted) {
            completedMissionSection.visibility = VISIBLE
            rejectedSection.visibility = GONE
        } else {
            completedMissionSection.visibility = GONE
            rejectedSection.visibility = VISIBLE
        }
    }

    override fun getProgressOverlayLayout(): View {
        return progress_overlay
    }
}
