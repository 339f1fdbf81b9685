/*
 * A one-argument function whose behaviour is chosen by `kind`, using the captured `owner`,
 * `subject` and `extra` objects. Kind 1 takes a `Boolean` and may show a discount offer before
 * calling a callback. Kinds 2 to 5 take a `Recorder` and pass it to a screen's view model for
 * renaming or updating, and kinds 3 to 5 then run a `RecorderActionTask`. Other kinds do nothing.
 * Every call returns `Unit`.
 */
package app.callbacks

import androidx.fragment.app.FragmentActivity
import app.premium.listeners.OfferType
import com.syleto.recorder.App
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.model.RecordAction
import com.syleto.recorder.ui.call.activity.RecorderDetailActivity
import com.syleto.recorder.ui.call.fragment.RecorderSearchDialogFragment
import com.syleto.recorder.ui.call.fragment.RecorderTabFragment
import com.syleto.recorder.ui.call.viewmodel.RecorderSearchViewModel
import com.syleto.recorder.ui.call.viewmodel.RecorderTabViewModel
import com.syleto.recorder.ui.folder.activity.FolderDetailActivity
import com.syleto.recorder.ui.folder.viewmodel.FolderDetailViewModel
import app.recorder.detail.RecorderDetailClickHandler
import kotlin.jvm.internal.Lambda
import voice.ui.listeners.PremiumOption
import vd.RecorderActionTask

class RecorderActionLambda : Lambda<Any>, (Any?) -> Any {
    val kind: Int
    val owner: Any?
    val subject: Any?
    val extra: Any?

    constructor(kind: Int, owner: Any?, subject: Any?, extra: Any?) : super(1) {
        this.kind = kind
        this.owner = owner
        this.subject = subject
        this.extra = extra
    }

    override fun invoke(p1: Any?): Any {
        when (kind) {
            1 -> {
                // A false flag shows the first-year discount on the activity's fragment manager.
                // The `extra` callback is called with the flag and `PREMIUM` in both cases.
                val flag = p1 as Boolean
                if (!flag) {
                    val app = owner as App
                    val activity = subject as FragmentActivity
                    app.showFirstYearDiscount(
                        activity.supportFragmentManager,
                        type = OfferType.AFTER_CLOSE_PREMIUM_AT_WATCH_VIDEO
                    )
                }
                (extra as Function2<Boolean, PremiumOption, Unit>).invoke(flag, PremiumOption.PREMIUM)
                return Unit
            }
            2, 3, 4, 5 -> {
                onRecorderSelected(p1 as Recorder)
                return Unit
            }
            else -> return Unit
        }
    }

    /**
     * `recorder` is the argument to rename or update. The task launched afterwards receives the
     * captured `extra` recorder and the `subject` action instead.
     */
    fun onRecorderSelected(recorder: Recorder) {
        when (kind) {
            2 -> {
                // Kind 2 renames the recorder passed in.
                var activity = owner as com.syleto.recorder.ui.call.activity.RecorderDetailActivity
                // The rename uses the activity's own view model, together with a click handler and
                // a lazy provider built from the captured action.
                var callback = RecorderDetailClickHandler(activity, 4)
                activity.viewModel
                    .renameRecorder(recorder, callback, LazyValueProvider(extra as RecordAction, 16))
            }
            // In kind 3, the task with kind 0 runs inside the callback given to `renameRecorder`,
            // not right after the call.
            3 -> {
                val fragment = owner as RecorderSearchDialogFragment
                (fragment.viewModel as RecorderSearchViewModel)
                    .renameRecorder(
                        recorder,
                        { RecorderActionTask(0, subject as RecordAction, fragment, extra as Recorder)() }
                    )
            }
            4 -> {
                val fragment = owner as RecorderTabFragment
                // The tab's update is immediate, so the task runs right after it.
                (fragment.viewModel as RecorderTabViewModel).updateRecorder(recorder)
                RecorderActionTask(1, subject as RecordAction, fragment, extra as Recorder)()
            }
            else -> {
                // Only kind 5 reaches this branch from `invoke`. Task 3 runs in the callback given
                // to `updateRecorder`.
                val activity = owner as FolderDetailActivity
                (activity.viewModel as FolderDetailViewModel)
                    .updateRecorder(
                        recorder,
                        { RecorderActionTask(3, subject as RecordAction, activity, extra as Recorder)() }
                    )
            }
        }
    }
}
