/*
 * Plays recordings through one lazily created AudioPlayerManager keyed by recorder identifier. It
 * mirrors the playback state in observable fields for playing, progress, remaining time and speed.
 * A recorder without a player is prepared with PreparePlaybackCoroutine on Main before it is
 * resumed. currentRecorder is set by each play call and filters progress callbacks; releasePlayer
 * force-stops that recorder's player, including when the model is destroyed.
 */
package app.recorder.playback

import android.media.MediaPlayer
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.lifecycle.viewModelScope
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.extension.formatHourMinuteSecond
import elvenex.Navigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class RecorderPlaybackViewModel(override val navigator: Navigator) :
    RecorderViewModel(navigator) {

    /**
     * This is the last recorder passed to a play call; it is never cleared, so releasePlayer still
     * finds it after a pause.
     */
    var currentRecorder: Recorder? = null

    /**
     * The manager is built on the first getPlayerManager call, and every method reaches it through
     * that getter.
     */
    private val playerManager =
        lazy { AudioPlayerManager() }

    val isPlaying = ObservableBoolean(false)
    val progress = ObservableFloat(0.0f)
    /**
     * Starts at zero, then shows the time remaining rather than the time elapsed.
     */
    val durationText = ObservableField(0L.formatHourMinuteSecond())
    val speedText = ObservableField("x1")

    private val playbackListener: AudioPlayerListener = object : AudioPlayerListener {
        override fun onProgress(player: MediaPlayer, identifier: String, position: Int) {
            // Callbacks from any other player are dropped, so a previous recording cannot move
            // these fields.
            if (currentRecorder?.identifier != identifier) return
            val totalDuration = player.duration
            // Remaining time in milliseconds: a 60000 ms recording at position 15000 shows 45000.
            durationText.set(
                (totalDuration - position).toLong().formatHourMinuteSecond()
            )
            // With a zero duration, progress is pinned to 0, although the remaining-time text
            // above has already been set.
            if (totalDuration == 0) {
                (progress).set(0.0f)
                return
            }
            (progress).set(currentRecorder?.getCurrentProgress(position) ?: 0f)
        }

        override fun onError(exception: Exception) {
            (isPlaying).set(false)
        }

        override fun onComplete() {
            (isPlaying).set(false)
        }

        override fun onSpeedChanged(player: MediaPlayer, identifier: String, speed: Float) {
            // toInt drops the fraction, so a speed of 2.0 is shown as x2.
            speedText.set("x${speed.toInt()}")
        }
    }

    override fun onDestroy() {
        // The player is released before the base class tears down.
        releasePlayer()
        super.onDestroy()
    }

    open fun getPlaybackListener(): AudioPlayerListener = playbackListener

    fun getPlayerManager(): AudioPlayerManager {
        return playerManager.value
    }

    fun stopPlayback(recorder: Recorder) {
        isPlaying.set(false)
        getPlayerManager().pause(recorder.identifier)
    }

    /**
     * A known player resumes at once; otherwise it is prepared on Main first and, once prepared,
     * started the same way.
     */
    fun playRecorder(recorder: Recorder) {
        // Set first so that progress callbacks for this recorder pass the filter in onProgress.
        currentRecorder = recorder
        if (getPlayerManager().hasPlayer(recorder.identifier)) {
            getPlayerManager().resume(recorder.identifier)
            isPlaying.set(true)
        } else {
            viewModelScope.launch(Dispatchers.Main) {
                PreparePlaybackCoroutine(recorder, this@RecorderPlaybackViewModel)
                // Checked again because preparation can fail; in that case no player is registered
                // and isPlaying stays false.
                if (getPlayerManager().hasPlayer(recorder.identifier)) {
                    getPlayerManager().resume(recorder.identifier)
                    isPlaying.set(true)
                }
            }
        }
    }

    /** Set by the cut screen while its playback is paused; its play button then resumes. */
    val isPaused = ObservableBoolean(false)

    fun resumePlayback(recorder: Recorder) {
        // isPaused is cleared before playRecorder runs, whichever branch playRecorder then takes.
        isPaused.set(false)
        playRecorder(recorder)
    }

    /** The cut screen's playback from startMs (a marker); this player always plays on to the end. */
    fun playRecorder(recorder: Recorder, startMs: Int, endMs: Int) {
        currentRecorder = recorder
        // This always goes through PreparePlaybackCoroutine, which builds a player only when none
        // is held. It seeks to startMs before resuming, so playback begins at the marker.
        viewModelScope.launch(Dispatchers.Main) {
            PreparePlaybackCoroutine(recorder, this@RecorderPlaybackViewModel)
            getPlayerManager().getPlayer(recorder.identifier)?.seekTo(startMs)
            getPlayerManager().resume(recorder.identifier)
            isPlaying.set(true)
        }
    }

    /** The detail and edit screens' play/pause controls. */
    fun play(recorder: Recorder) = playRecorder(recorder)

    fun pause(recorder: Recorder) = stopPlayback(recorder)

    /** Stops the current recorder's player for good (before the editor opens). */
    fun stopPlayback() = releasePlayer()

    fun releasePlayer() {
        // Does nothing until a play call has set currentRecorder, or when that recorder has no
        // identifier.
        val recorder = currentRecorder ?: return
        val identifier = recorder.identifier ?: return
        val playerManager = getPlayerManager()
        // Only a registered player is touched: its listener is removed and then it is
        // force-stopped, while currentRecorder keeps its value.
        if (playerManager.hasPlayer(identifier)) {
            getPlayerManager().removePlayerListener(identifier)
            getPlayerManager().forceStop(identifier)
        }
    }

    fun seekBy(recorder: Recorder, currentSeek: Int, delta: Int) {
        val identifier = recorder.identifier
        // Example: recorder.duration is multiplied by 1000 to compare with milliseconds. A
        // duration of 30 with currentSeek 28000 and delta 5000 gives 33000, which is above 30000,
        // so position becomes 0.
        var position = currentSeek + delta
        // Positions outside the recording restart playback from the beginning
        if (position < 0 || position > recorder.duration * 1000) position = 0
        val playerManager = getPlayerManager()
        try {
            val player = playerManager.getPlayer(identifier)
            player?.seekTo(position)
            // updateProgress runs even when no player is held; the listener call below needs both
            // a player and a registered listener.
            playerManager.updateProgress(identifier)
            if (player == null) return
            val listener = playerManager.listeners[identifier] ?: return
            // Reports the player's real position after the seek, so the bound fields update at
            // once.
            listener.onProgress(player, identifier, player.currentPosition)
        } catch (e: Exception) {
            // Seek errors are printed and swallowed, leaving the playback state as it was.
            e.printStackTrace()
        }
    }
}
