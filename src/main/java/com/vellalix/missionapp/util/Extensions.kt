/*
 * Extension helpers: a reduced ExoPlayer listener that reports only errors and playback end,
 * registration of an Rx Disposable with a CompositeDisposable, and list mapping over a JSONArray.
 */
package com.vellalix.missionapp.util

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.json.JSONArray

fun ExoPlayer.addSimpleEventListener(onError: (ExoPlaybackException) -> Unit,
                                       onCompleted: (Boolean) -> Unit) {

  this.addListener(object: Player.EventListener {

    // The remaining callbacks are empty, so every event other than an error or the end of playback
    // is ignored.
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onPlayerError(error: ExoPlaybackException) {
      onError(error)
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
      when (playbackState) {
        // Only STATE_ENDED is reported; onCompleted receives playWhenReady, which is true when
        // playback ended while the player was set to play.
        Player.STATE_ENDED -> onCompleted(playWhenReady)
      }
    }
  })
}

/**
 * Lets a subscription chain end with .disposed(by = bag) so the bag disposes it together with the
 * others.
 */
fun Disposable.disposed(by: CompositeDisposable) {
  by.add(this)
}

/**
 * Maps each element of the array, in order.
 */
fun <R> JSONArray.map(transform: (Any) -> R): List<R> = (0 until length()).map { transform(get(it)) }
