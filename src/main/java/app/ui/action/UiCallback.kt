/*
 * Routes one callback class across unrelated screens and coroutine helpers by the integer kind
 * fixed at construction, casting receiver and argument to whatever that kind expects. The
 * one-argument invoke sends kinds 0, 3, 10 and any unlisted kind to the Throwable overload, and
 * kinds 6 to 8 to onMenuItemClick with p1 as a menu item id. It handles kinds 4, 5 and 9 inline.
 * The Throwable overload completes a future, cancels work, drops a handler runnable or releases a
 * mutex. A kind paired with the wrong receiver or argument type fails with a ClassCastException at
 * the cast.
 */
package app.ui.action

import app.folder.deleteFolderSearch
import android.app.Activity
import android.os.CancellationSignal
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import androidx.lifecycle.viewModelScope
import android.os.Handler
import app.databinding.EditRecorderBindingBase
import app.databinding.SyncAndBackupBinding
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
import com.syleto.recorder.ui.folder.fragment.ModifyFolderFragment
import com.syleto.recorder.ui.main.fragment.AppDialogFragment
import app.view.ViewUtils
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import app.common.RecorderDeleteCallback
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
     * Returns Unit for every kind except 6 to 8, which return the Boolean from onMenuItemClick. p1
     * must match the kind, for example an ActivityResult for kind 4 or a Number for kind 6.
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
            // Kind 4 handles a login activity result. On RESULT_OK it passes the result to the
            // login client under the SDK's callback request code offset, so the client sees it as
            // its own request. Any other code, such as a cancel, finishes the host activity.
            4 -> {
                val result = p1 as ActivityResult
                val resultCode = result.resultCode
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
                val viewModel: RecorderTabViewModel = fragment.viewModel as RecorderTabViewModel
                val recorder = argument as Recorder
                // The loading flag is raised before the IO coroutine is launched; the delete posts
                // RecorderChangedEvent, whose reload clears it.
                viewModel.isLoading.set(true)
                // The delete runs off the main thread on the view model's scope, so clearing the
                // view model cancels it.
                viewModel.viewModelScope.launch(Dispatchers.IO) { RecorderDeleteCallback(fragment, 5, recorder).invoke(recorder) }
                return Unit
            }
            // p1 is taken as a Number rather than an Int, so any boxed numeric id is accepted;
            // toInt truncates it.
            6 -> return onMenuItemClick((p1 as Number).toInt())
            7 -> return onMenuItemClick((p1 as Number).toInt())
            8 -> return onMenuItemClick((p1 as Number).toInt())
            // Kind 9 deselects every selected folder in the edit dialog's list and refreshes only
            // that row. It also gives the recorder a new random folderId for each folder it
            // clears.
            9 -> {
                val fragment = receiver as EditRecorderDialogFragment
                val viewModel = fragment.viewModel as EditRecorderViewModel
                val binding = argument as EditRecorderBindingBase
                // The size is read once, so the list must not change length while the loop runs.
                val size = viewModel.observableList.size
                for (i in 0 until size) {
                    val folders = viewModel.observableList
                    if ((folders[i] as Folder).isSelected) {
                        (folders[i] as Folder).isSelected = false
                        binding.itemList.adapter?.notifyItemChanged(i)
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
     * A null cause means success. Kinds other than 0, 3 and 10 unlock the mutex with argument as
     * owner; unlock throws if the mutex is not locked or is held by another owner.
     */
    fun invoke(e: Throwable?) {
        when (kind) {
            0 -> {
                val completer = receiver as Completer<Any?>
                if (e != null) {
                    if (e is CancellationException) {
                        completer.setCancelled()
                    } else {
                        completer.setException(e)
                    }
                } else {
                    // getCompleted throws unless the deferred has already finished, so this branch
                    // must run on completion. A CancellationException maps to setCancelled, so the
                    // future reports cancelled rather than failed.
                    completer.set((argument as Deferred<*>).getCompleted())
                }
            }
            // Kind 3 cancels the platform signal, if one was given, and then the job, so both
            // sides of the operation stop.
            3 -> {
                val signal = receiver as CancellationSignal?
                signal?.cancel()
                (argument as Job).cancel(null)
            }
            // Removes the pending runnable from the handler.
            10 -> (receiver as Handler).removeCallbacks(argument as Runnable)
            else -> (receiver as Mutex).unlock(argument)
        }
    }

    /**
     * Returns true for every kind and item id, so the click counts as handled even when the id
     * matches no branch.
     */
    fun onMenuItemClick(itemId: Int): Boolean {
        when (kind) {
            6 -> {
                val fragment = receiver as FolderFragment
                val folder = argument as Folder
                if (itemId == R.id.moreRename) {
                    val dialog = ModifyFolderFragment.newInstance(folder)
                    val manager = fragment.childFragmentManager
                    ViewUtils.showDialog(dialog, manager)
                } else if (itemId == R.id.moreDelete) {
                    val message = fragment.getString(R.string.are_you_sure_you_want_to_delete_this_folder)
                    val confirm = fragment.getString(R.string.delete)
                    // The delete waits for the confirm dialog's listener. Kind 7, by contrast,
                    // deletes at once.
                    val dialog = AppDialogFragment.newInstance(
                        null, message, confirm, fragment.getString(R.string.cancel),
                        FolderDeleteConfirmListener(fragment, folder)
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
                    val dialog = ModifyFolderFragment.newInstance(folder)
                    val manager = fragment.childFragmentManager
                    ViewUtils.showDialog(dialog, manager)
                } else if (itemId == R.id.moreDelete) {
                    val viewModel = fragment.viewModel as FolderSearchViewModel
                    // The loading flag is raised before the IO delete is launched on the view
                    // model's scope.
                    viewModel.loading.set(true)
                    viewModel.viewModelScope.launch(Dispatchers.IO) { deleteFolderSearch(viewModel, folder) }
                }
                return true
            }
            else -> {
                // Kind 8 and any unlisted kind land here. Logout and changeAccount both sign out
                // and null the email and drive service; the safe calls skip these when the binding
                // has no view model.
                if (itemId == R.id.logout) {
                    val activity = receiver as SyncAndBackupActivity
                    activity.googleSignInClient.signOut()
                    val binding = argument as SyncAndBackupBinding
                    binding.viewModel?.accountEmail?.set(null)
                    binding.viewModel?.driveService?.set(null)
                } else if (itemId == R.id.changeAccount) {
                    val activity = receiver as SyncAndBackupActivity
                    activity.googleSignInClient.signOut()
                    val binding = argument as SyncAndBackupBinding
                    binding.viewModel?.accountEmail?.set(null)
                    binding.viewModel?.driveService?.set(null)
                    // Sign-in restarts only after the old session and fields are cleared.
                    activity.startSignIn()
                }
                return true
            }
        }
    }
}
