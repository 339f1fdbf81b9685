/*
 * Routes clicks from many screens through one listener. Each instance holds a target object and an
 * action code, and onClick casts the target to the type that code expects before running the
 * matching step. Most codes close a screen, by finishing an activity or dismissing a dialog
 * fragment. Other codes log an event and navigate, clear a search field, open a folder dialog, or
 * stop a gift countdown. A target of the wrong type fails at the cast, and any code without its
 * own case is handled as the battery dialog.
 */
package com.applovin.impl.a.a

import android.app.Dialog
import android.content.Intent
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syleto.core.base.fragment.AppBottomSheetDialogFragment
import com.syleto.core.base.widget.EmptyDataView
import com.syleto.recorder.ui.call.fragment.RecorderSearchDialogFragment
import com.syleto.recorder.ui.folder.fragment.FolderSearchDialogFragment
import com.syleto.recorder.ui.folder.fragment.ModifyFolderFragment
import com.syleto.recorder.ui.main.activity.IntroActivity
import com.syleto.recorder.ui.main.activity.PrivacyActivity
import com.syleto.recorder.ui.premium.widget.GiftView
import com.syleto.recorder.ui.setting.activity.AudioFormatActivity
import com.syleto.recorder.ui.setting.activity.BackgroundActivity
import com.syleto.recorder.ui.setting.activity.HowToUseActivity
import com.syleto.recorder.ui.setting.activity.LanguageActivity
import com.syleto.recorder.ui.setting.activity.RecorderSettingActivity
import com.syleto.recorder.ui.setting.activity.SampleRateActivity
import com.syleto.recorder.ui.setting.activity.SoundQualityActivity
import com.syleto.recorder.ui.setting.fragment.DisableBatteryDialogFragment
import com.syleto.recorder.ui.voice.fragment.EditRecorderDialogFragment
import com.syleto.recorder.ui.voice.viewmodel.EditRecorderViewModel
import app.view.ViewUtils



import databinding.SearchViewBinding



import app.folder.ui.FolderItemClickHandler

import adapters.FolderAdapter

import com.syleto.recorder.model.extension.putExtras



/**
 * The caller must pair target and action correctly, because nothing here checks that they match
 * before casting.
 */
class ClickDispatcher(
    val target: Any,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            9 -> {
                val fragment = target as AppBottomSheetDialogFragment
                val dialog: Dialog? = fragment.dialog
                if (dialog is BottomSheetDialog) {
                    val behaviorFlag = dialog.behavior.state
                }
                // The same dismiss call closes the dialogs in actions 11, 13 and 15.
                fragment.dismiss()
            }
            16 -> {
                val activity = target as IntroActivity
                activity.eventTracker.logEvent("SPLASH_SELECT_INTRO_SKIP_CLICK")
                activity.openLanguageScreen()
            }
            17 -> {
                val activity = target as PrivacyActivity
                // The first-launch flag from this activity's intent defaults to false when absent
                // and is copied onto the intent for IntroActivity, so the intro screen sees the
                // same value. Calling finish afterwards removes the privacy screen from the back
                // stack.
                val isFirstLaunch = activity.intent.getBooleanExtra(
                    "IS_FIRST_LAUNCH", false
                )
                val intent = Intent(activity, IntroActivity::class.java)
                intent.putExtras("IS_FIRST_LAUNCH" to isFirstLaunch)
                activity.startActivity(intent)
                activity.finish()
            }
            27 -> {
                val activity = target as SoundQualityActivity
                activity.finish()
            }
            21 -> {
                val activity = target as AudioFormatActivity
                activity.finish()
            }
            25 -> {
                val activity = target as RecorderSettingActivity
                activity.finish()
            }
            22 -> {
                val activity = target as BackgroundActivity
                activity.finish()
            }
            23 -> {
                val activity = target as HowToUseActivity
                activity.finish()
            }
            24 -> {
                val activity = target as LanguageActivity
                activity.finish()
            }
            26 -> {
                val activity = target as SampleRateActivity
                activity.finish()
            }
            13 -> {
                (target as RecorderSearchDialogFragment).dismiss()
            }
            15 -> {
                (target as FolderSearchDialogFragment).dismiss()
            }
            // The cast still runs here, so a target of any other type throws even though the click
            // otherwise does nothing.
            10 -> {
                // no action on click
                target as EmptyDataView
            }
            18 -> {
                val binding = target as SearchViewBinding
                binding.edtSearch.text = null
            }
            14 -> {
                val adapter = target as FolderAdapter
                val listener = adapter.listener as FolderItemClickHandler
                // Only listener kinds other than 0 and 1 act. Those kinds require
                // listener.fragment to be an EditRecorderDialogFragment, whose view model supplies
                // the folder that is logged before a ModifyFolderFragment built with null is
                // shown.
                when (listener.kind) {
                    0, 1 -> {
                        // nothing to do for these kinds
                    }
                    else -> {
                        val dialog = listener.fragment as EditRecorderDialogFragment
                        dialog.eventTracker.logSelectFolderNewlyCreatedRecordingClick((dialog.viewModel as EditRecorderViewModel).folder)
                        val fragment = ModifyFolderFragment.newInstance(null)
                        // The child fragment manager ties the new dialog to the edit dialog's
                        // lifecycle rather than to the activity's.
                        val fragmentManager: FragmentManager = dialog.childFragmentManager
                        ViewUtils.showDialog(fragment, fragmentManager)
                    }
                }
            }
            11 -> {
                // target is the TelneFenDialogFragment (intro dialog); it closes as any DialogFragment.
                (target as DialogFragment).dismiss()
            }
            20 -> {
                val giftView = target as GiftView
                // The countdown is cancelled when present so it stops ticking, and the view is
                // hidden only when a listener is set.
                if (giftView.countDownTimer != null) {
                    giftView.countDownTimer!!.cancel()
                }
                if (giftView.listener != null) {
                    giftView.visibility = View.GONE
                }
            }
            else -> {
                // Every code not listed above, including unknown ones, lands here and requires a
                // DisableBatteryDialogFragment target.
                val fragment = target as DisableBatteryDialogFragment
                fragment.dismiss()
            }
        }
    }
}
