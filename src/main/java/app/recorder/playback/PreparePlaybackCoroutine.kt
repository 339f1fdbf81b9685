/*
 * Creates, loads and registers a MediaPlayer for a recorder the player manager does not yet hold,
 * keyed by the recorder's id. It then attaches the view model's playback listener under that id.
 * Load failures go to any listener already registered under the id and are printed, and the
 * listener is attached whether or not a player was created.
 */
package app.recorder.playback

import android.media.MediaPlayer
import com.syleto.recorder.model.database.entity.Recorder
import java.io.FileInputStream

suspend fun PreparePlaybackCoroutine(
    recorder: Recorder,
    viewModel: RecorderPlaybackViewModel
) {
    val context = viewModel.context
    val file = recorder.getFile(context)
    val recorderId = recorder.id.toString()
    val audioPlayerManager = viewModel.getPlayerManager()
    var mediaPlayer: MediaPlayer
    try {
        if (!audioPlayerManager.hasPlayer(recorderId)) {
            mediaPlayer = MediaPlayer()
            try {
                // use closes the stream right after setDataSource; prepare() then loads
                // synchronously on the calling thread.
                FileInputStream(file.path).use { mediaPlayer.setDataSource(it.fd) }
                mediaPlayer.prepare()
            } catch (e: Exception) {
                // A player that failed to load is released before the rethrow, so it never reaches
                // players.
                mediaPlayer.release()
                throw e
            }
            mediaPlayer.setOnCompletionListener(PlaybackCompletionListener(mediaPlayer, audioPlayerManager, recorderId))
            mediaPlayer.setOnPreparedListener(PlaybackPreparedListener(mediaPlayer, audioPlayerManager, recorderId))
            audioPlayerManager.players.put(recorderId, mediaPlayer)
        }
    } catch (e: Exception) {
        // This runs before setPlayerListener below, so on a first failure only a listener attached
        // earlier hears about it.
        audioPlayerManager.listeners[recorderId]?.onError(e)
        e.printStackTrace()
    }
    val playerManager = viewModel.getPlayerManager()
    val playbackListener = viewModel.getPlaybackListener()
    playerManager.setPlayerListener(recorderId, playbackListener)
}
