package app.recorder.playback

import android.media.MediaPlayer

/** Hears one player's position, errors and end. */
interface AudioPlayerListener {
    fun onProgress(player: MediaPlayer, identifier: String, position: Int)

    fun onError(exception: Exception)

    fun onComplete()

    fun onSpeedChanged(player: MediaPlayer, identifier: String, speed: Float)
}
