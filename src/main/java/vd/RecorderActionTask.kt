/*
 * Bundles a mode and up to three untyped arguments into a deferred task that runs when invoked.
 * Modes 0, 1 and 3 report a record action and open the detail screen for video playback. Mode 2
 * publishes a recorder and then runs a callback. Any higher mode handled by perform restarts an
 * animation while voice recording is paused. Each argument's meaning depends on the mode, and
 * every branch casts it, so a caller that mixes them up gets a ClassCastException.
 */
package vd

import android.content.Context
import android.content.Intent
import android.view.animation.Animation
import androidx.appcompat.widget.LinearLayoutCompat
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.model.PlaybackAction
import com.syleto.recorder.model.model.RecordAction
import com.syleto.recorder.model.utils.RecorderActions
import com.syleto.recorder.ui.call.activity.RecorderDetailActivity
import com.syleto.recorder.ui.call.fragment.RecorderSearchDialogFragment
import com.syleto.recorder.ui.call.fragment.RecorderTabFragment
import com.syleto.recorder.ui.call.viewmodel.RecorderDetailViewModel
import com.syleto.recorder.ui.folder.activity.FolderDetailActivity
import com.syleto.recorder.ui.voice.fragment.VoiceTabFragment
import com.syleto.recorder.ui.voice.viewmodel.VoiceViewModel
import com.syleto.recorder.model.extension.putExtras

// Deferred task selected by mode: 0 to 4 run recorder actions and return Unit,
// 5 to 7 build certificate or proxy lists.
class RecorderActionTask(
    val mode: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : () -> Any {

    /**
     * Builds a mode 2 task with the view model first, the callback second and the recorder third,
     * which is the order that perform's mode 2 branch reads.
     */
    constructor(recorder: Recorder?, model: RecorderDetailViewModel, action: () -> Unit) : this(2, model, action, recorder)

    /**
     * Modes 0 to 4 return Unit after perform. Any other mode throws UnsupportedOperationException
     * instead of returning.
     */
    override fun invoke(): Any {
        return when (mode) {
            0, 1, 2, 3, 4 -> {
                perform()
                Unit
            }
            else -> throw UnsupportedOperationException("mode $mode: list modes stand in RecorderActionTaskLibraryParts")
        }
    }

    fun perform() {
        when (mode) {
            0 -> {
                val action = first as RecordAction
                RecorderActions.afterActionRecorder(action)
                // The action is always reported. Only WATCH_VIDEO also opens
                // RecorderDetailActivity, with the recorder and PLAY as extras.
                if (action == RecordAction.WATCH_VIDEO) {
                    // requireContext throws if the search dialog is not attached when the task
                    // runs.
                    val context = (second as RecorderSearchDialogFragment).requireContext()
                    val extras = arrayOf<Pair<String, Any?>>("RECORDER" to (third as Recorder), "RECORDER_ACTION" to PlaybackAction.PLAY)
                    val intent = Intent(context, RecorderDetailActivity::class.java)
                    intent.putExtras(*extras)
                    context.startActivity(intent)
                }
            }
            1 -> {
                val action = first as RecordAction
                RecorderActions.afterActionRecorder(action)
                if (action == RecordAction.WATCH_VIDEO) {
                    // The same steps as mode 0, except that the context comes from the recorder
                    // tab fragment.
                    val context = (second as RecorderTabFragment).requireContext()
                    val extras = arrayOf<Pair<String, Any?>>("RECORDER" to (third as Recorder), "RECORDER_ACTION" to PlaybackAction.PLAY)
                    val intent = Intent(context, RecorderDetailActivity::class.java)
                    intent.putExtras(*extras)
                    context.startActivity(intent)
                }
            }
            2 -> {
                // A null recorder makes this branch do nothing, so the callback is not run.
                val recorder = third as Recorder?
                if (recorder != null) {
                    val model = first as RecorderDetailViewModel
                    @Suppress("UNCHECKED_CAST")
                    val action = second as () -> Any?
                    model.recorderLiveData.value = recorder
                    action.invoke()
                }
            }
            3 -> {
                val action = first as RecordAction
                RecorderActions.afterActionRecorder(action)
                if (action == RecordAction.WATCH_VIDEO) {
                    // Here the activity itself serves as the context for starting the detail
                    // screen.
                    val context: Context = second as FolderDetailActivity
                    val extras = arrayOf<Pair<String, Any?>>("RECORDER" to (third as Recorder), "RECORDER_ACTION" to PlaybackAction.PLAY)
                    val intent = Intent(context, RecorderDetailActivity::class.java)
                    intent.putExtras(*extras)
                    context.startActivity(intent)
                }
            }
            else -> {
                // The animation starts only when isPaused is true. A false or null value leaves
                // the view untouched.
                val fragment = first as VoiceTabFragment
                if ((fragment.viewModel as VoiceViewModel).isPaused.value == true) {
                    (second as LinearLayoutCompat).startAnimation(third as Animation)
                }
            }
        }
    }

}
