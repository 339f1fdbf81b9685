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
 * The branches of ClickDispatcher that are not the app's own clicks: click handlers of the ad,
 * login, date-picker and text-field libraries folded in under this name (actions 0-8), and the
 * color-picker confirm (19) and detail back press (12) whose classes are not in the tree.
 * Nothing constructs these actions.
 */
class ClickDispatcherLibraryParts(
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
            }
            4 -> {
                (target as DeviceAuthDialog).u0()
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
            3 -> {
                (target as w0_2).cancel()
            }
            1 -> {
                com.applovin.impl.a.a.b.a.c_2.a(target as com.applovin.impl.a.a.b.a.c_2, view)
            }
            0 -> {
                a_2.f(target as a_2, view)
            }
            2 -> {
                MaxNativeAdView.b(target as MaxNativeAd, view)
            }
        }
    }
}
