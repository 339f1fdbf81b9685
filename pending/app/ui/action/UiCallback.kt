package app.ui.action

import app.folder.DeleteFolderSearchCoroutine
import android.app.Activity
import android.os.CancellationSignal
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import app.coroutine.Deferred
import app.coroutine.Dispatchers
import app.coroutine.Job
import app.databinding.EditRecorderBindingBase
import app.databinding.SyncAndBackupBinding
import com.bumptech.glide.c_2
import com.facebook.FacebookSdk
import com.facebook.login.LoginFragment
import com.syleto.recorder.model.database.entity.Folder
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.ui.call.fragment.RecorderTabFragment
import com.syleto.recorder.ui.call.viewmodel.RecorderTabViewModel
import com.syleto.recorder.ui.folder.fragment.FolderFragment
import com.syleto.recorder.ui.folder.fragment.FolderSearchDialogFragment
import com.syleto.recorder.ui.folder.viewmodel.FolderSearchViewModel
import com.syleto.recorder.ui.setting.activity.SyncAndBackupActivity
import com.syleto.recorder.ui.voice.fragment.EditRecorderDialogFragment
import com.syleto.recorder.ui.voice.viewmodel.EditRecorderViewModel
import com.voicerecoder.syleto.R
import biometric.FragmentFactory
import e0.ViewUtils
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1
import qh.HandlerDispatcher
import s.Completer
import app.recorder.playback.BaseRecorderViewModel
import app.recorder.playback.RecorderCoroutine
import wh.AppExtensionsKt
import wi.ArrayUtils
import app.folder.ui.FolderDeleteConfirmListener
import java.util.UUID
import java.util.concurrent.CancellationException

/** Shared one-argument callback; [kind] selects which handler runs on [receiver] and [argument]. */
class UiCallback(
    val receiver: Any?,
    val kind: Int,
    val argument: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Kinds 6, 7 and 8 return the menu handler's Boolean, and every other kind returns Unit. Kinds
     * not listed here fall through to the else branch of the Throwable overload.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                invoke(p1 as Throwable?)
                return Unit
            }
            3 -> {
                invoke(p1 as Throwable?)
                return Unit
            }
            4 -> {
                val result = p1 as ActivityResult
                val resultCode = result.resultCode
                // Only RESULT_OK is passed on to the login client, with the SDK's callback request
                // code offset. Any other result finishes the host activity.
                if (resultCode == Activity.RESULT_OK) {
                    val client = (receiver as LoginFragment).loginClient
                    client.onActivityResult(FacebookSdk.getCallbackRequestCodeOffset(), resultCode, result.data)
                } else {
                    (argument as FragmentActivity).finish()
                }
                return Unit
            }
            5 -> {
                val fragment = receiver as RecorderTabFragment
                val viewModel: BaseRecorderViewModel = fragment.viewModel as RecorderTabViewModel
                val recorder = argument as Recorder
                // The loading flag is raised before the IO coroutine is launched.
                viewModel.isLoading.set(true)
                ArrayUtils.launch(c_2.x(viewModel), Dispatchers.IO, RecorderCoroutine(viewModel, recorder, null, null), 2)
                return Unit
            }
            6 -> return onMenuItemClick((p1 as Number).toInt())
            7 -> return onMenuItemClick((p1 as Number).toInt())
            8 -> return onMenuItemClick((p1 as Number).toInt())
            9 -> {
                val fragment = receiver as EditRecorderDialogFragment
                val viewModel = fragment.viewModel as EditRecorderViewModel
                val binding = argument as EditRecorderBindingBase
                val size = viewModel.folders.size
                // The size is read once before the loop. Each selected folder is deselected and
                // its row is redrawn by index. The recorder gets a new random folderId for each
                // folder cleared.
                for (i in 0 until size) {
                    val folders = viewModel.folders
                    if ((folders[i] as Folder).isSelected) {
                        (folders[i] as Folder).isSelected = false
                        binding.recyclerView.adapter?.notifyItemChanged(i)
                        val recorder = viewModel.recorder
                        recorder.folderId = UUID.randomUUID()
                    }
                }
                return Unit
            }
            10 -> {
                invoke(p1 as Throwable?)
                return Unit
            }
            else -> {
                invoke(p1 as Throwable?)
                return Unit
            }
        }
    }

    /**
     * Handles the failure passed in, or null on success, for the kinds that take a Throwable.
     */
    fun invoke(e: Throwable?) {
        when (kind) {
            // Copies the outcome into the completer's future: cancellation cancels it, another
            // throwable sets it as the exception, and null sets the deferred's completed value.
            // attemptedSetting is marked first. The references are cleared only when the future
            // accepts the outcome.
            0 -> {
                if (e != null) {
                    if (e is CancellationException) {
                        val completer = receiver as Completer
                        completer.attemptedSetting = true
                        val future = completer.future
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        val completer = receiver as Completer
                        completer.attemptedSetting = true
                        val future = completer.future
                        if (future != null && future.delegate.setException(e)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    }
                } else {
                    val completer = receiver as Completer
                    // getCompleted is read only when no throwable was passed.
                    val value = (argument as Deferred).getCompleted()
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.set(value)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                }
            }
            // The signal may be null, and the job is cancelled either way.
            3 -> {
                val signal = receiver as CancellationSignal?
                signal?.cancel()
                (argument as Job).cancel(null)
            }
            // Removes the pending runnable from the dispatcher's handler.
            10 -> (receiver as HandlerDispatcher).handler.removeCallbacks(argument as Runnable)
            else -> (receiver as AppExtensionsKt).release(argument)
        }
    }

    /**
     * Always returns true, even for item ids that no branch handles.
     */
    fun onMenuItemClick(itemId: Int): Boolean {
        when (kind) {
            6 -> {
                val fragment = receiver as FolderFragment
                val folder = argument as Folder
                if (itemId == R.id.moreRename) {
                    val dialog = FragmentFactory.newModifyFolderFragment(folder)
                    val manager = fragment.childFragmentManager
                    ViewUtils.showDialog(dialog, manager)
                } else if (itemId == R.id.moreDelete) {
                    val message = fragment.getString(R.string.are_you_sure_you_want_to_delete_this_folder)
                    val confirm = fragment.getString(R.string.delete)
                    // In the folder list, deletion first asks for confirmation. The listener holds
                    // the fragment and the folder.
                    val dialog = FragmentFactory.newAppDialogFragment(
                        null, message, confirm, fragment.getString(R.string.cancel),
                        FolderDeleteConfirmListener(fragment, folder), 331
                    )
                    val manager = fragment.childFragmentManager
                    ViewUtils.showDialog(dialog, manager)
                }
                return true
            }
            7 -> {
                val fragment = receiver as FolderSearchDialogFragment
                val folder = argument as Folder
                if (itemId == R.id.moreRename) {
                    val dialog = FragmentFactory.newModifyFolderFragment(folder)
                    val manager = fragment.childFragmentManager
                    ViewUtils.showDialog(dialog, manager)
                } else if (itemId == R.id.moreDelete) {
                    // In search, deletion starts without a confirmation dialog and sets the
                    // loading flag before the IO work.
                    val viewModel = fragment.viewModel as FolderSearchViewModel
                    viewModel.loading.set(true)
                    ArrayUtils.launch(c_2.x(viewModel), Dispatchers.IO, DeleteFolderSearchCoroutine(viewModel, folder, null), 2)
                }
                return true
            }
            else -> {
                if (itemId == R.id.logout) {
                    val activity = receiver as SyncAndBackupActivity
                    activity.authClient().signOut()
                    val binding = argument as SyncAndBackupBinding
                    binding.viewModel?.account?.set(null)
                    binding.viewModel?.isLoggedIn?.set(false)
                } else if (itemId == R.id.changeAccount) {
                    val activity = receiver as SyncAndBackupActivity
                    activity.authClient().signOut()
                    val binding = argument as SyncAndBackupBinding
                    binding.viewModel?.account?.set(null)
                    binding.viewModel?.isLoggedIn?.set(false)
                    activity.chooseAccount()
                }
                return true
            }
        }
    }
}
