package com.applovin.impl.a.a

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.facebook.internal.w0_2
import com.facebook.login.DeviceAuthDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.syleto.core.base.fragment.AppBottomSheetDialogFragment
import com.syleto.core.base.widget.EmptyDataView
import com.syleto.core.telnefen.ui.fragment.TelneFenDialogFragment
import com.syleto.recorder.App
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.ui.call.activity.RecorderDetailActivity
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
import com.voicerecoder.syleto.R

import app.colorpicker.ColorPickerAdapter
import app.colorpicker.ConfirmListener

import confirmdialog.ConfirmDialogBuilder

import databinding.SearchViewBinding

import extensions.hide
import extensions.showDialog

import extras.ExtraPair

import app.folder.ui.FolderItemClickHandler

import adapters.FolderAdapter

import intents.putExtraPairs

import voice.ui.listeners.GiftListener

import ui.listeners.ClearableInput
import ui.listeners.PasswordToggleField
import ui.listeners.Refreshable

/**
 * action picks the branch, and target must have the type that branch casts to, or the click throws
 * ClassCastException. Values not listed fall to the DisableBatteryDialogFragment branch.
 */
class ClickDispatcher(
    val target: Any,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            7 -> {
                (target as Refreshable).refresh()
            }
            6 -> {
                val input = target as ClearableInput
                // With no edit text the click does nothing. The state is refreshed only after a
                // clear.
                if (input.editText != null) {
                    input.editText!!.text?.clear()
                    input.updateState()
                }
            }
            19 -> {
                val adapter = target as ColorPickerAdapter
                // A disabled adapter ignores the click.
                if (adapter.enabled) {
                    val listener = ConfirmListener(adapter)
                    val context = adapter.context
                    val confirmDialogBuilder = ConfirmDialogBuilder(context, listener)
                    val dialog: AlertDialog = confirmDialogBuilder.dialog
                    // Buttons are looked up only after show(), because an AlertDialog creates its
                    // buttons when shown and an earlier lookup can return null.
                    dialog.show()
                    // Button -1 gets the OK label and button -2 gets Cancel. Null checks let a
                    // dialog without either button pass.
                    val button: TextView? = dialog.getButton(-1)
                    if (button != null) {
                        button.setTextColor(-0x1000000)
                        button.text = context.getString(R.string.ok)
                    }
                    val button1: TextView? = dialog.getButton(-2)
                    if (button1 != null) {
                        button1.setTextColor(-0x1000000)
                        button1.text = context.getString(R.string.cancel)
                    }
                }
            }
            5 -> {
                (target as MaterialDatePicker<*>).q0()
                // this path always ends in an exception
                throw NullPointerException()
            }
            4 -> {
                (target as DeviceAuthDialog).u0()
            }
            9 -> {
                val fragment = target as AppBottomSheetDialogFragment
                val dialog: Dialog? = fragment.j0
                if (dialog is BottomSheetDialog) {
                    val behaviorFlag = dialog.j().I
                }
                // The same j0(false, false) call closes the dialogs in actions 11, 13 and 15.
                fragment.j0(
                    false,
                    false
                )
            }
            12 -> {
                val activity = target as RecorderDetailActivity
                val isAfterCall = activity.intent.getBooleanExtra(
                    "IS_AFTER_CALL", false
                )
                // When opened after a call, the screen finishes at once and skips the play-count
                // check.
                if (isAfterCall) {
                    activity.finish()
                } else {
                    // True only for a positive even count, such as 2 or 4. A count of 0 or any odd
                    // count gives false.
                    val actionOpenAds = activity.appSharePrefs.getTimePlayRecord() > 0
                            && activity.appSharePrefs.getTimePlayRecord() % 2 == 0
                    if (actionOpenAds && !App.instance.isPremiumUser) {
                        // Pending changes are saved only on this path. Every path then finishes
                        // the activity.
                        if (activity.viewModel.state.setChange) {
                            val recorder: Recorder? = activity.viewModel.recorderLiveData.value
                            if (recorder != null) {
                                activity.viewModel.saveRecorder(recorder)
                            }
                        }
                        activity.finish()
                    } else {
                        activity.finish()
                    }
                }
            }
            8 -> {
                val field = target as PasswordToggleField
                if (field.editText != null) {
                    // The caret position is read before the masking is swapped, so it can be
                    // restored afterwards. A negative value means there is no selection, and
                    // restoring is skipped.
                    val selectionEnd = field.editText!!.selectionEnd
                    // Toggles the masking: masked text becomes plain, and anything else becomes
                    // masked.
                    if (field.editText?.transformationMethod is PasswordTransformationMethod) {
                        field.editText!!.transformationMethod = null
                    } else {
                        field.editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        field.editText!!.setSelection(selectionEnd)
                    }
                    field.updateState()
                }
            }
            16 -> {
                val activity = target as IntroActivity
                activity.eventTracker.logEvent("SPLASH_SELECT_INTRO_SKIP_CLICK")
                activity.goToLanguage()
            }
            17 -> {
                val activity = target as PrivacyActivity
                val isFirstLaunch = activity.intent.getBooleanExtra(
                    "IS_FIRST_LAUNCH", false
                )
                // IS_FIRST_LAUNCH is passed on to the intro screen unchanged. It is false when the
                // extra is absent.
                val extras = arrayOf(ExtraPair("IS_FIRST_LAUNCH", isFirstLaunch))
                val intent = Intent(activity, IntroActivity::class.java)
                intent.putExtraPairs(*extras)
                activity.startActivity(intent)
                // Finishing after the start keeps this screen off the back stack.
                activity.finish()
            }
            27 -> {
                val activity = target as SoundQualityActivity
                activity.finish()
            }
            3 -> {
                (target as w0_2).cancel()
            }
            1 -> {
                com.applovin.impl.a.a.b.a.c_2.a(target as com.applovin.impl.a.a.b.a.c_2, view)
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
                (target as RecorderSearchDialogFragment).j0(false, false)
            }
            15 -> {
                (target as FolderSearchDialogFragment).j0(false, false)
            }
            10 -> {
                // no action on click
                target as EmptyDataView
            }
            18 -> {
                val binding = target as SearchViewBinding
                // Setting the text to null empties the search field.
                binding.edtSearch.text = null
            }
            14 -> {
                val adapter = target as FolderAdapter
                val listener = adapter.listener as FolderItemClickHandler
                // Listener kinds 0 and 1 ignore the click. Any other kind requires the listener's
                // target to be an EditRecorderDialogFragment.
                when (listener.kind) {
                    0, 1 -> {
                        // nothing to do for these kinds
                    }
                    else -> {
                        val dialog = listener.target as EditRecorderDialogFragment
                        dialog.eventTracker.logSelectFolderNewlyCreatedRecordingClick(dialog.viewModel.eventSource())
                        val fragment = ModifyFolderFragment.newInstance(null)
                        // The child fragment manager makes the new dialog a child of the edit
                        // dialog.
                        val fragmentManager: FragmentManager = dialog.childFragmentManager
                        fragment.showDialog(fragmentManager)
                    }
                }
            }
            11 -> {
                (target as TelneFenDialogFragment).j0(false, false)
            }
            0 -> {
                a_2.f(target as a_2, view)
            }
            20 -> {
                val giftView = target as GiftView
                // The timer is stopped before hiding. A null timer or a null listener skips its
                // own step, but a null owner giftView throws.
                if (giftView.countDownTimer != null) {
                    giftView.countDownTimer!!.cancel()
                }
                if (giftView.listener != null) {
                    (giftView.listener as GiftListener).owner.giftView!!.hide()
                }
            }
            2 -> {
                MaxNativeAdView.b(target as MaxNativeAd, view)
            }
            else -> {
                val fragment = target as DisableBatteryDialogFragment
                fragment.i0()
            }
        }
    }
}
