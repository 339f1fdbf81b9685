/*
 * Routes a RecordAction chosen for a Recorder to the dialog, screen, premium flow or coroutine
 * that carries it out, with handleAction as the entry point. Most branches only open a dialog or
 * an activity. The secret, restore, trash and delete branches hand the caller's saveAction to code
 * that saves the record, sometimes directly and sometimes through a confirmation or premium
 * callback object. DOWNLOAD and SHARE are launched on the IO dispatcher in the activity's
 * lifecycleScope. afterActionRecorder then posts a RecorderChangedEvent for the actions that
 * change a record's secret or deleted state.
 */
package com.syleto.recorder.model.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.syleto.recorder.App
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.extension.copyFileTo
import com.syleto.recorder.model.extension.getFilePathRecorder
import com.syleto.recorder.model.extension.getUriFromFile
import com.syleto.recorder.model.extension.showDefaultDialog
import com.syleto.recorder.model.model.CallType
import com.syleto.recorder.model.model.FolderAction
import com.syleto.recorder.model.model.PlaybackAction
import com.syleto.recorder.model.model.RecordAction
import com.syleto.recorder.ui.call.activity.EditRecorderActivity
import com.syleto.recorder.ui.call.activity.RecorderDetailActivity
import com.syleto.recorder.ui.call.fragment.NoteDialogFragment
import com.syleto.recorder.ui.call.fragment.RecorderSearchDialogFragment
import com.syleto.recorder.ui.voice.fragment.EditRecorderDialogFragment
import com.syleto.recorder.ui.voice.fragment.WatchVideoDialog
import com.voicerecoder.syleto.R
import event.RecorderChangedEvent
import intents.startActivity
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.premium.listeners.PremiumEventType
import voice.ui.listeners.PremiumOption
import app.di.UpgradeClickHandler
import extensions.showDialog

object RecorderActions {

    private fun addFolder(
        fragmentManager: FragmentManager,
        recorder: Recorder,
    ) {
        val fragment =
            EditRecorderDialogFragment.createRecordDialog(
                FolderAction.FOLDER,
                recorder
            )
        // Explicitly leaves the folder dialog without a dismiss listener, so closing it triggers
        // nothing from here.
        fragment.dismissListener = null
        fragment.showDialog(fragmentManager)
    }

    private fun addSecret(
        recorder: Recorder,
        fragmentManager: FragmentManager,
        saveAction: (Recorder) -> Unit,
    ) {
        App.instance.eventTracker.logAddRecordToSecret()
        // Adding a record to the secret set goes through the premium screen first.
        // ToggleSecretAction, which holds the recorder and saveAction, is passed as its callback.
        App.instance.showPremium(
            fragmentManager,
            PremiumEventType.ADD_SECRET,
            callback = ToggleSecretAction(recorder, saveAction)
        )
    }

    internal suspend fun download(
        context: Context,
        recorder: Recorder
    ) {
        // The target path is resolved from the recording's file name and then handed to
        // MediaStoreSaver.
        val destinationDir =
            recorder.fileName.getFilePathRecorder(context)
        MediaStoreSaver.saveMediaToExternalStorage(context, destinationDir)
    }

    private fun edit(fragmentManager: FragmentManager, context: Context, recorder: Recorder) {
        // Cutting requires a duration above 2 in the units Recorder stores. For example, a
        // duration of 2 shows the too-short error, while 3 opens EditRecorderActivity.
        if (recorder.duration > 2) {
            App.instance.eventTracker.logEvent("HOME_MANAGER_RECORD_CUTAUDIO_CLICK")
            context.startActivity<EditRecorderActivity>("RECORDER" to recorder)
        } else {
            context.showDefaultDialog(
                fragmentManager,
                title = context.getString(R.string.error),
                message = context.getString(R.string.the_recording_duration_is_too_short_to_cut),
                positiveTitle = context.getString(R.string.ok),
                onClickPositive = {})
        }
    }

    private fun findRecords(fragmentManager: FragmentManager, query: String) {
        // Searches voice, incoming and outgoing recordings together. handleAction passes the
        // recorder's name as the query.
        RecorderSearchDialogFragment.createSearchDialog(
            listOf(CallType.VOICE, CallType.INCOMING, CallType.OUTGOING),
            searchQuery = query
        ).showDialog(fragmentManager)
    }

    private fun note(fragmentManager: FragmentManager, recorder: Recorder) {
        NoteDialogFragment.createNoteDialog(recorder = recorder)
            .showDialog(fragmentManager)
    }

    /**
     * Unlike addSecret, there is no premium step. The flag is cleared and saved at once, and the
     * optional callback runs only after saveAction returns.
     */
    private fun removeSecret(
        recorder: Recorder,
        saveAction: (Recorder) -> Unit,
        callback: (() -> Unit)?,
    ) {
        recorder.isSecret = false
        saveAction(recorder)
        callback?.invoke()
    }

    private fun rename(fragmentManager: FragmentManager, recorder: Recorder) {
        App.instance.eventTracker.logEditRecord()
        // Opens the same note dialog as note(); the only difference is the edit event logged
        // first.
        NoteDialogFragment.createNoteDialog(recorder = recorder).showDialog(fragmentManager)
    }

    private fun restoreRecorder(recorder: Recorder, saveAction: (Recorder) -> Unit) {
        // Restoring means writing a null deletedAt, which saveAction persists.
        recorder.deletedAt = null
        saveAction(recorder)
    }

    internal suspend fun share(context: Context, recorder: Recorder) {
        // Returns silently when there is no external cache directory. It also returns silently
        // when copyFileTo yields null, in which case no chooser appears.
        val externalCacheDir = context.externalCacheDir ?: return
        val file = recorder.getFile(context)
        val destFile = File(externalCacheDir, file.name)

        try {
            val copiedFile =
                file.copyFileTo(destFile) ?: return
            val fileUri: Uri = context.getUriFromFile(copiedFile)
            // The copy runs on the caller's dispatcher; only building and starting the chooser is
            // switched to Main.
            withContext(Dispatchers.Main) {
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "audio/*"
                    putExtra(Intent.EXTRA_STREAM, fileUri)
                    // Lets the app picked in the chooser read the content URI without holding its
                    // own storage permission.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                context.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        context.getString(R.string.share)
                    )
                )
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun showDetail(context: Context, recorder: Recorder) {
        App.instance.eventTracker.logRecordAtManagerClick()
        // Passes PLAY as the requested playback action, alongside the recorder.
        context.startActivity<RecorderDetailActivity>(
            "RECORDER" to recorder,
            "RECORDER_ACTION" to PlaybackAction.PLAY
        )
    }

    private fun trash(
        context: Context,
        fragmentManager: FragmentManager,
        recorder: Recorder,
        saveAction: (Recorder) -> Unit,
    ) {
        // Nothing changes until the user confirms, which runs MarkDeletedAction with the recorder
        // and saveAction. Cancel only closes the dialog.
        context.showDefaultDialog(
            fragmentManager,
            title = context.getString(R.string.are_you_sure_you_want_to_delete_this_file),
            positiveTitle = context.getString(R.string.delete),
            negative = context.getString(R.string.cancel),
            onClickPositive = MarkDeletedAction(recorder, saveAction),
            onClickNegative = {},
        )
    }

    private fun watchVideo(
        context: Context,
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        recorder: Recorder,
        saveAction: (Recorder) -> Unit,
    ) {
        val app = App.instance
        val title = context.getString(R.string.unlock_the_recording)
        val description = context.getString(R.string.upgrade_to_premium_or_watch)
        // One callback serves both paths. Premium users get it immediately with true and PREMIUM,
        // while others reach it through UpgradeClickHandler from the watch-video dialog.
        val callback: (isWatchAd: Boolean, premiumOption: PremiumOption) -> Unit =
            PremiumWatchVideoCallback(
                recorder, saveAction
            )
        if (app.isPremiumUser()) {
            callback.invoke(true, PremiumOption.PREMIUM)
        } else {
            WatchVideoDialog(
                title,
                description,
                UpgradeClickHandler(
                    app,
                    fragmentManager,
                    callback,
                    activity
                )
            ).showDialog(fragmentManager)
        }
    }

    fun afterActionRecorder(action: RecordAction) {
        // Only these five actions post a RecorderChangedEvent on the default EventBus. Actions
        // such as RENAME or NOTE post nothing.
        if (listOf(
                RecordAction.REMOVE_SECRET,
                RecordAction.ADD_SECRET,
                RecordAction.RESTORE,
                RecordAction.DELETE,
                RecordAction.TRASH
            )
                .contains(action)
        ) {
            org.greenrobot.eventbus.EventBus.getDefault().post(RecorderChangedEvent())
        }
    }

    /**
     * Asks for confirmation of a permanent delete. On confirm, SaveRecorderAction receives
     * saveAction and the recorder; cancel maps to NoOpAction.
     */
    fun delete(
        context: Context,
        fragmentManager: FragmentManager,
        recorder: Recorder,
        saveAction: (Recorder) -> Unit
    ) {
        context.showDefaultDialog(
            fragmentManager,
            message = context.getString(R.string.are_you_sure_you_want_to_permanently_delete_this_file),
            positiveTitle = context.getString(R.string.delete),
            negative = context.getString(R.string.cancel),
            onClickPositive = SaveRecorderAction(saveAction, recorder),
            onClickNegative = NoOpAction
        )
    }

    /**
     * callback is read only by REMOVE_SECRET. activity is used only by WATCH_VIDEO, DOWNLOAD and
     * SHARE, and any action not listed falls through to a no-op.
     */
    fun handleAction(
        context: Context,
        activity: FragmentActivity,
        fragmentManager: FragmentManager,
        recorder: Recorder,
        action: RecordAction,
        saveAction: (Recorder) -> Unit,
        callback: (() -> Unit)? = null,
    ) {
        when (action) {
            RecordAction.RENAME -> rename(fragmentManager, recorder)
            RecordAction.EDIT -> edit(fragmentManager, context, recorder)
            RecordAction.ADD_FOLDER -> addFolder(fragmentManager, recorder)
            RecordAction.ADD_SECRET -> addSecret(recorder, fragmentManager, saveAction)
            RecordAction.NOTE -> note(fragmentManager, recorder)
            RecordAction.TRASH -> trash(context, fragmentManager, recorder, saveAction)
            RecordAction.FIND -> findRecords(fragmentManager, recorder.name)
            RecordAction.REMOVE_SECRET -> removeSecret(recorder, saveAction, callback)
            RecordAction.RESTORE -> restoreRecorder(recorder, saveAction)
            RecordAction.VIEW -> showDetail(context, recorder)
            RecordAction.DELETE -> delete(context, fragmentManager, recorder, saveAction)
            RecordAction.WATCH_VIDEO -> watchVideo(context, activity, fragmentManager, recorder, saveAction)
            RecordAction.DOWNLOAD -> {
                // Launched in the activity's lifecycleScope, so the IO work is cancelled when that
                // activity is destroyed.
                activity.lifecycleScope.launch(context = Dispatchers.IO, block = { downloadRecorderSuspend(context, recorder) })
            }

            RecordAction.SHARE -> {
                activity.lifecycleScope.launch(context = Dispatchers.IO, block = { shareRecorderSuspend(context, recorder) })
            }

            else -> {

            }
        }
    }
}
