package app.recorder.viewmodel

import com.syleto.recorder.model.model.CallType
import com.syleto.recorder.model.model.PreferencesStore
import com.syleto.recorder.ui.call.viewmodel.RecorderTabViewModel
import android.os.Build

/**
 * A zero-argument function chosen by index. Index 0 returns sharePrefs cast to PreferencesStore;
 * any other index returns the CallType stored under RECORDER_TYPE in the arguments.
 */
internal class TabArgumentsProvider(
    private val viewModel: RecorderTabViewModel,
    private val index: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            // This cast throws if sharePrefs is not a PreferencesStore.
            0 -> viewModel.sharePrefs as PreferencesStore
            else -> {
                val arguments = viewModel.arguments
                // Missing arguments, or a value that is not a CallType, give null rather than a
                // default.
                if (arguments == null) {
                    null
                } else if (Build.VERSION.SDK_INT >= 33) {
                    arguments.getSerializable("RECORDER_TYPE", CallType::class.java)
                } else arguments.getSerializable("RECORDER_TYPE") as? CallType
            }
        }
    }
}
