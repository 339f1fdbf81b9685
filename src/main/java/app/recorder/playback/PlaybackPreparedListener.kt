package app.recorder.playback

import android.media.MediaPlayer

/** Starts a prepared player and its progress reports. */
class PlaybackPreparedListener(
    private val player: MediaPlayer,
    private val manager: AudioPlayerManager,
    private val identifier: String,
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        manager.resume(identifier)
    }
}
