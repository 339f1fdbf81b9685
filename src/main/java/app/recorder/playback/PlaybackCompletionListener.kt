package app.recorder.playback

import android.media.MediaPlayer

/** Tells the listener of [identifier] that its player reached the end. */
class PlaybackCompletionListener(
    private val player: MediaPlayer,
    private val manager: AudioPlayerManager,
    private val identifier: String,
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        manager.updateProgress(identifier)
        manager.listeners[identifier]?.onComplete()
    }
}
