/*
 * Dispatches clicks on the recorder detail screen by the integer kind fixed at construction, and
 * also acts as the observer that writes the recorder's name and time into the header. invoke sends
 * kind 0 to the header update and passes the clicked View for every other kind to handleClick.
 * Those branches read the current recorder from the activity's view model, then seek, open dialogs
 * or menus, toggle playback or speed, or launch the editor, keeping no state beyond the two
 * constructor values.
 */
package app.recorder.detail

import android.content.Intent
import android.view.View
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.extension.getProgressRecord
import com.syleto.recorder.model.extension.showCustomPopupMenu
import com.syleto.recorder.model.extension.showDefaultDialog
import com.syleto.recorder.model.model.CallType
import com.syleto.recorder.model.model.PlaybackAction
import com.syleto.recorder.ui.call.activity.EditRecorderActivity
import com.syleto.recorder.ui.call.activity.RecorderDetailActivity
import com.syleto.recorder.ui.call.fragment.NoteDialogFragment
import com.voicerecoder.syleto.R
import extensions.showDialog

@Suppress("UNCHECKED_CAST")
class RecorderDetailClickHandler2(
    val activity: RecorderDetailActivity,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Most branches stop silently while the view model holds no recorder; only the more menu falls
     * back to an empty Recorder, and the delete branch carries on with null.
     */
    private fun handleClick(view: View) {
        when (kind) {
            1 ->{
                val recorder =
                    activity.viewModel.recorderLiveData.value ?: return
                // Rewind converts seek bar progress to a position with getProgressRecord against
                // the duration, scales it by 1000 and steps back 5000 in those units.
                val currentPosition = activity.binding.waveformSeekBar.progress.toInt().getProgressRecord(recorder.duration)
                activity.viewModel.seekBy(
                    recorder = recorder,
                    currentSeek = (currentPosition * 1000),
                    delta = -5 * 1000
                )
            }

            2 -> {
                val recorder =
                    activity.viewModel.recorderLiveData.value ?: return
                NoteDialogFragment.createNoteDialog(recorder)
                    .showDialog(activity.supportFragmentManager)
            }

            3 -> {
                activity.viewModel.let {
                    val recorder =
                        activity.viewModel.recorderLiveData.value ?: return
                    // Choosing pause or play from the isPlaying flag lets one button toggle
                    // playback.
                    if (it.isPlaying.get()) {
                        it.pause(recorder)
                    } else {
                        it.play(recorder)
                    }
                }
            }

            4 -> {
                activity.viewModel.let {
                    val recorder =
                        activity.viewModel.recorderLiveData.value ?: return@let
                    // The flag is flipped on the live recorder object itself before it is passed
                    // on, and the event is logged only when the recording becomes a favorite.
                    recorder.isFavorite = !recorder.isFavorite
                    if (recorder.isFavorite) {
                        activity.eventTracker.logEvent("FAVORITE_ADD")
                    }
                    it.shareRecorder(recorder, null, null)
                }
            }

            5 -> {
                val recorder =
                    activity.viewModel.recorderLiveData.value ?: Recorder()
                // Voice and call recordings get different menu resources; item clicks go to
                // RecorderMenuListener with kind 1.
                val menu = if (recorder.type == CallType.VOICE) {
                    R.menu.menu_voice_recorder_detail
                } else {
                    R.menu.menu_call_recorder_detail
                }
                view.context.showCustomPopupMenu(view, menu, RecorderMenuListener(1, recorder, activity) as (Int?) -> Boolean).let {
                    // Exactly one of the two secret items is visible: add for a recording that is
                    // not secret, remove for one that is.
                    it.menu.findItem(R.id.moreSecret).isVisible =
                        !recorder.isSecret
                    it.menu.findItem(R.id.moreRemove).isVisible =
                        recorder.isSecret
                }
            }

            6 -> {
                // toggles the playback speed between 1x and 2x
                val viewModel =
                    activity.viewModel
                val recorder =
                    viewModel.currentRecorder ?: return
                val identifier = recorder.identifier ?: return
                val players = viewModel.getPlayerManager().listeners
                try {
                    val mediaPlayer = viewModel.getPlayerManager().getPlayer(identifier)
                    val playbackParams = mediaPlayer?.playbackParams
                    // Only an exact speed of 1 goes up to 2; any other speed returns to 1, and
                    // nothing changes when no player exists for the identifier.
                    if (playbackParams != null && playbackParams.speed == 1f) {
                        playbackParams.setSpeed(2.0f)
                    } else {
                        playbackParams?.setSpeed(1.0f)
                    }
                    if (playbackParams != null) {
                        mediaPlayer?.playbackParams = playbackParams
                    }
                    if (mediaPlayer != null) {
                        // The listener registered under the same identifier gets the speed read
                        // back from the player, or any exception thrown during the change.
                        players[identifier]?.onSpeedChanged(mediaPlayer, identifier, mediaPlayer.playbackParams.speed)
                    }
                } catch (e: Exception) {
                    players[identifier]?.onError(e)
                    e.printStackTrace()
                }
            }

            7 -> {
                val recorder =
                    activity.viewModel.recorderLiveData.value
                // A recording that already has deletedAt gets the permanent-deletion wording;
                // confirming runs RecorderDetailClickHandler with kind 3.
                val message = if (recorder?.deletedAt != null) {
                    activity.getString(R.string.are_you_sure_you_want_to_permanently_delete_this_file)
                } else {
                    activity.getString(R.string.are_you_sure_you_want_to_delete_this_file)
                }
                showDefaultDialog(
                    activity,
                    activity.supportFragmentManager,
                    description = message,
                    yesText = activity.getString(R.string.delete),
                    yesAction = RecorderDetailClickHandler(
                        activity,
                        3
                    ),
                    noText = activity.getString(R.string.cancel),
                    noAction = {}
                )
            }

            8 -> {
                val recorder =
                    activity.viewModel.recorderLiveData.value ?: return
                // Cutting needs a duration above 2; shorter recordings get an error dialog instead
                // of the editor.
                if ((recorder?.duration ?: 0) > 2) {
                    val viewModel = activity.viewModel
                    // Playback is paused and stopped before the editor opens, and request code 2
                    // identifies the editor's result in the activity.
                    viewModel.pause(recorder)
                    viewModel.stopPlayback()
                    Intent(activity, EditRecorderActivity::class.java).apply {
                        putExtra("RECORDER", recorder)
                        putExtra("RECORDER_ACTION", PlaybackAction.PLAY)
                        activity.startActivityForResult(this, 2)
                    }
                } else {
                    activity.supportFragmentManager.let {
                        showDefaultDialog(
                            activity,
                            it,
                            title = activity.getString(R.string.error),
                            description = activity.getString(R.string.the_recording_duration_is_too_short_to_cut),
                            yesText = activity.getString(R.string.ok),
                            yesAction = {}
                        )
                    }
                }
            }

            else -> {
                val recorder =
                    activity.viewModel.recorderLiveData.value ?: return
                // Forward seeking divides progress by 10 for recordings under 60 long; for example
                // progress 300 with duration 45 gives position 30, currentSeek 30000 and a step of
                // +5000.
                val currentPosition =
                    if (recorder.duration < 60) activity.binding.waveformSeekBar.progress.toInt() / 10
                    else activity.binding.waveformSeekBar.progress.toInt()
                activity.viewModel.seekBy(
                    recorder = recorder,
                    currentSeek = (currentPosition * 1000),
                    delta = 5 * 1000
                )
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // As an observer a null recorder leaves both texts empty.
                val recorder = (p1 as Recorder?)
                activity.binding.toolbar.nameText.text = recorder?.name
                activity.binding.tvName.text = recorder?.formatTime(activity)
            }

            else -> {
                // Every other kind expects the clicked View; any other argument makes this cast
                // throw.
                handleClick(p1 as View)
            }
        }

        // Always returns Unit, so the handler fits callbacks typed (Any?) -> Any?.
        return Unit
    }
}
