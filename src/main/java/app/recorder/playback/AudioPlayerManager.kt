/*
 * Players and listeners sit in separate maps under the same identifier, so removing a player
 * leaves its listener in place. A single main-thread ticker serves every player: each run reports
 * the playing ones and reposts only while any still plays, so it stops by itself once all are
 * paused or done.
 */
package app.recorder.playback

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper

/**
 * Keeps one MediaPlayer and one listener per recording identifier, and reports the position of the
 * playing ones to their listeners every [PROGRESS_INTERVAL] ms.
 */
class AudioPlayerManager {
    val players = HashMap<String, MediaPlayer>()
    val listeners = HashMap<String, AudioPlayerListener>()
    private val handler = Handler(Looper.getMainLooper())
    private val ticker = object : Runnable {
        override fun run() {
            players.keys.filter { isPlaying(it) }.forEach { updateProgress(it) }
            if (players.keys.any { isPlaying(it) }) handler.postDelayed(this, PROGRESS_INTERVAL)
        }
    }

    fun hasPlayer(identifier: String?): Boolean = players.containsKey(identifier)

    fun getPlayer(identifier: String?): MediaPlayer? = players[identifier]

    fun isPlaying(identifier: String?): Boolean = getPlayer(identifier)?.isPlaying == true

    fun setPlayerListener(identifier: String, listener: AudioPlayerListener) {
        listeners[identifier] = listener
    }

    fun removePlayerListener(identifier: String?) {
        listeners.remove(identifier)
    }

    fun resume(identifier: String?) {
        val player = getPlayer(identifier) ?: return
        player.start()
        // Removing first keeps a single ticker chain; without it, each resume would add another
        // chain and reports would come more often.
        handler.removeCallbacks(ticker)
        handler.post(ticker)
    }

    fun pause(identifier: String?) {
        val player = getPlayer(identifier) ?: return
        if (player.isPlaying) player.pause()
        // Reports the paused position once, since the ticker skips players that are not playing.
        updateProgress(identifier)
    }

    /** Stops and releases the player of [identifier]; it has to be prepared again to play. */
    fun forceStop(identifier: String?) {
        // The player leaves the map before it is stopped, so lookups and the ticker no longer see
        // it even if stop throws.
        val player = players.remove(identifier) ?: return
        try {
            player.stop()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        player.release()
    }

    fun updateProgress(identifier: String?) {
        val player = getPlayer(identifier) ?: return
        listeners[identifier]?.onProgress(player, identifier!!, player.currentPosition)
    }

    companion object {
        const val PROGRESS_INTERVAL = 100L
    }
}
