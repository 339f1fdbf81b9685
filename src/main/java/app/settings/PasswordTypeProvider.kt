package app.settings

import android.os.Build
import app.folder.IntentExtras
import com.syleto.recorder.model.model.SecretMode
import com.syleto.recorder.model.model.PreferencesStore
import com.syleto.recorder.ui.setting.viewmodel.PasswordViewModel

internal class PasswordTypeProvider(private val kind: Int, private val viewModel: PasswordViewModel) : () -> Any? {

    /**
     * Kind 0 returns the store. Any other kind reads PASSWORD_TYPE from the arguments, defaulting
     * to MASTER when arguments are absent or hold no SecretMode.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> viewModel.sharePrefs as PreferencesStore
        else -> when (val value = viewModel.arguments?.let { if (Build.VERSION.SDK_INT >= 33) IntentExtras.getPasswordType(it) else it.getSerializable("PASSWORD_TYPE") }) {
            is SecretMode -> value
            else -> SecretMode.MASTER
        }
    }
}
