package app.callbacks

import actors.MessageActor
import androidx.fragment.app.FragmentActivity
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
import failures.FailureHelper
import handlers.ExceptionHandlers
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.channels.Channel
import premium.PremiumAction
import voice.ui.listeners.PremiumOption
import queues.ElementQueue
import queues.QueueSymbols
import support.SharedHelpers
import vd.RecorderActionTask

/**
 * One class serves several callbacks. The kind value picks the branch and fixes how owner, subject
 * and extra are cast, so each kind needs arguments of matching types.
 */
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
            0 -> {
                // Kind 0 and every kind above 6 expect a Throwable argument.
                invoke(p1 as Throwable)
                return Unit
            }
            1 -> {
                // When the flag is false, the first-year discount is shown first. The callback in
                // extra always gets the flag, paired with PremiumOption.PREMIUM.
                val flag = p1 as Boolean
                if (!flag) {
                    val app = owner as App
                    val activity = subject as FragmentActivity
                    App.showFirstYearDiscount(
                        app,
                        activity.supportFragmentManager,
                        false,
                        PremiumAction.AFTER_CLOSE_PREMIUM_AT_WATCH_VIDEO,
                        null,
                        10
                    )
                }
                (extra as Function2<Boolean, PremiumOption, Unit>).invoke(flag, PremiumOption.PREMIUM)
                return Unit
            }
            // Kinds 2 to 5 expect a Recorder argument.
            2, 3, 4, 5 -> {
                onRecorderSelected(p1 as Recorder)
                return Unit
            }
            else -> {
                invoke(p1 as Throwable)
                return Unit
            }
        }
    }

    fun invoke(e: Throwable) {
        when (kind) {
            0 -> {
                (owner as Function1<Throwable, Unit>).invoke(e)
                // Closing with e first means no new element can arrive while the rest are drained.
                val actor = subject as MessageActor
                (actor.channel as Channel<Any?>).close(e)
                // Hand every element still queued to the callback together with the failure.
                while (true) {
                    // The drain stops when tryReceive yields no value. A null element also ends
                    // it, because getOrNull cannot tell the two apart.
                    val value = (actor.channel as Channel<Any?>).tryReceive().getOrNull() ?: break
                    (extra as Function2<Any?, Throwable, Unit>).invoke(value, e)
                }
            }
            6 -> {
                // Kind 6 does nothing when owner is the queue sentinel.
                if (owner !== QueueSymbols.SENTINEL) {
                    val handler = (subject as ElementQueue).handler
                    FailureHelper.raise(extra)
                }
            }
            else -> {
                val block = owner as Function1<Any?, Unit>
                val context = extra as CoroutineContext
                // Other kinds run owner on subject. Anything it throws goes to the context's
                // exception handler instead of the caller.
                val failure = SharedHelpers.callCatchingException(block, subject, null)
                if (failure != null) {
                    ExceptionHandlers.handle(context, failure)
                }
            }
        }
    }

    fun onRecorderSelected(recorder: Recorder) {
        when (kind) {
            2 -> {
                // Kind 2 renames subject, not the recorder passed in.
                var activity = owner as com.syleto.recorder.ui.call.activity.RecorderDetailActivity
                var callback = RecorderDetailClickHandler(activity, 4)
                RecorderDetailActivity.getViewModel(activity)
                    .renameRecorder(subject as Recorder, callback, ActionCallbackLambda(extra as RecordAction, 16))
            }
            // Kinds 3, 4 and 5 pass the received recorder on, with task codes 0, 1 and 3.
            3 -> {
                val fragment = owner as RecorderSearchDialogFragment
                val mode = RecorderSearchDialogFragment.DEFAULT_MODE
                (fragment.getViewModel() as RecorderSearchViewModel)
                    .renameRecorder(
                        recorder,
                        RecorderActionTask(0, subject as RecordAction, fragment, extra as Recorder)
                    )
            }
            4 -> {
                val fragment = owner as RecorderTabFragment
                val mode = RecorderTabFragment.DEFAULT_MODE
                (fragment.getViewModel() as RecorderTabViewModel)
                    .updateRecorder(
                        recorder,
                        RecorderActionTask(1, subject as RecordAction, fragment, extra as Recorder)
                    )
            }
            else -> {
                val activity = owner as FolderDetailActivity
                val flags = FolderDetailActivity.defaultFlags
                (activity.getViewModel() as FolderDetailViewModel)
                    .updateRecorder(
                        recorder,
                        RecorderActionTask(3, subject as RecordAction, activity, extra as Recorder)
                    )
            }
        }
    }
}
