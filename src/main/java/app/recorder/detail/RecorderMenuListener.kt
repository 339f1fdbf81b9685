/*
 * Turns a recorder detail popup menu selection into a RecordAction and passes it to
 * RecorderActions.handleAction, with callbacks back into the detail activity. The permanent-delete
 * item goes to RecorderActions.delete instead, with a new listener of kind 0 as its completion
 * callback, which moves the recorder through the view model using RecorderDetailClickHandler kind
 * 6. Menu clicks return true, consuming the event even for ids that match no item.
 */
package app.recorder.detail

import app.callbacks.RecorderActionLambda
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.model.RecordAction
import com.syleto.recorder.model.utils.RecorderActions
import com.syleto.recorder.ui.call.activity.RecorderDetailActivity
import com.voicerecoder.syleto.R

// kind 0 runs after a permanent deletion was confirmed; any other kind handles a popup menu item id
@Suppress("UNCHECKED_CAST")
class RecorderMenuListener(
    val kind: Int,
    val recorder: Recorder,
    val activity: RecorderDetailActivity
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                activity.viewModel.moveRecorder(recorder, RecorderDetailClickHandler(activity, 6))
            }

            else -> {
                // The menu passes the item id as a Number, so toInt accepts any numeric box.
                val menuId = (p1 as Number).toInt()
                val recordAction = when (menuId) {
                    R.id.moreDelete -> RecordAction.TRASH
                    R.id.moreShare -> RecordAction.SHARE
                    R.id.moreDownload -> RecordAction.DOWNLOAD
                    R.id.moreFindRecords -> RecordAction.FIND
                    R.id.moreEdit -> RecordAction.EDIT
                    R.id.moreFolder -> RecordAction.ADD_FOLDER
                    R.id.moreRename -> RecordAction.RENAME
                    R.id.moreNote -> RecordAction.NOTE
                    R.id.moreSecret -> RecordAction.ADD_SECRET
                    R.id.moreRemove -> RecordAction.REMOVE_SECRET
                    R.id.moreRestore -> RecordAction.RESTORE
                    R.id.moreDeleteTrash -> {
                        RecorderActions.delete(
                            activity,
                            activity.supportFragmentManager,
                            recorder,
                            RecorderMenuListener(
                                0, recorder, activity
                            ) as (Recorder) -> Unit
                        )
                        // Returning here skips handleAction, because deletion from the trash runs
                        // through its own path.
                        return true
                    }

                    else -> return true
                }

                // The secret event is logged only when the recording is not secret yet.
                if (recordAction == RecordAction.ADD_SECRET && !recorder.isSecret) {
                    activity.eventTracker.logEvent("VOICE_RECORDING_ADD_TO_SECRET")
                }

                // Completion goes to RecorderActionLambda kind 2 for this recorder and action, and
                // RecorderDetailClickHandler kind 5 is passed as the last callback.
                RecorderActions.handleAction(
                    activity,
                    activity,
                    activity.supportFragmentManager,
                    recorder,
                    recordAction,
                    RecorderActionLambda(2, activity, recorder, recordAction) as (Recorder) -> Unit,
                    RecorderDetailClickHandler(activity, 5)
                )



                return true
            }
        }

        // Kind 0 falls through to return Unit, matching the result its (Recorder) -> Unit cast
        // expects.
        return Unit
    }
}
