package com.syleto.recorder.ui.setting.fragment

import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.databinding.PasswordSettingBinding
import app.password.PasswordDialogClickListener
import app.password.PasswordSaveAction
import app.password.SettingItemClickListener
import com.syleto.recorder.model.extension.isEqualsPassword
import com.syleto.recorder.model.extension.showDefaultDialog
import com.syleto.recorder.model.model.PreferencesStore
import com.syleto.recorder.model.model.SecretMode
import com.syleto.recorder.model.utils.EventLogger
import com.syleto.recorder.ui.folder.activity.FolderDetailActivity
import com.syleto.recorder.ui.setting.viewmodel.PasswordViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Creates or changes a password: the master passcode or the secret folder's password
 * (PASSWORD_TYPE). When one is stored, the current one must be entered first.
 */
@AndroidEntryPoint
class PasswordDialogFragment :
    Hilt_PasswordDialogFragment<PasswordSettingBinding, PasswordViewModel>(PasswordViewModel::class) {

    @Inject
    lateinit var eventTracker: EventLogger

    /** Told when the dialog closes; its activity may then leave a screen that needs the password. */
    var dismissListener: DismissListener? = null

    val settings: PreferencesStore by lazy { provideSettings() }

    fun provideSettings(): PreferencesStore = sharePrefs as PreferencesStore

    override fun getLayoutId(): Int = R.layout.fragment_dialog_password

    override fun setupView() {
        setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        isCancelable = false
        val stored = if (viewModel.passwordLazy.value == SecretMode.MASTER) settings.passcode else settings.passSecret
        // The current password is asked for only when there is one.
        binding.clCurrentPassword.visibility = if (stored.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
        binding.tvSave.setOnClickListener(PasswordDialogClickListener(binding, this))
        binding.tvCancel.setOnClickListener(SettingItemClickListener(1, this))
        binding.ivToggle1.setOnClickListener(PasswordDialogClickListener(this, binding, 3))
        binding.ivToggle2.setOnClickListener(PasswordDialogClickListener(this, binding, 2))
        binding.ivToggle3.setOnClickListener(PasswordDialogClickListener(this, binding, 1))
    }

    /**
     * [stored] is the password kept now ("" for none). The current entry must match it, and the
     * new password must be given twice; then it is saved and the dialog closes.
     */
    fun submitPassword(stored: String) {
        val current = binding.etCurrentPassword.text.toString().trim()
        val newPassword = binding.etNewPassword.text.toString().trim()
        val confirm = binding.etConfirmPassword.text.toString().trim()
        if ((stored.isNotEmpty() && !isEqualsPassword(stored, current)) || !isEqualsPassword(newPassword, confirm)) {
            requireContext().showDefaultDialog(
                childFragmentManager,
                title = getString(R.string.incorrect_password),
                message = getString(R.string.the_password_you_entered_is_incorrect_please_try_again)
            )
            return
        }
        // A first password also turns auto-lock on (index 0); a change keeps it as it is.
        PasswordSaveAction(this, newPassword, if (stored.isEmpty()) 0 else 1).invoke()
    }

    class DismissListener(val activity: FolderDetailActivity?)

    companion object {
        fun newInstance(type: SecretMode, addRecordWhenSuccess: Boolean): PasswordDialogFragment =
            PasswordDialogFragment().apply {
                arguments = bundleOf("PASSWORD_TYPE" to type, "ADD_RECORD_WHEN_SUCCESS" to addRecordWhenSuccess)
            }
    }
}
