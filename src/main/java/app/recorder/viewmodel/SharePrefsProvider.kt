/*
 * Supplies one value from the edit view model by kind: its sharePrefs, the Recorder from its
 * arguments, or a new MutableLiveData holding a copy of getRecorder().
 */
package app.recorder.viewmodel

import android.os.Build
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.model.PreferencesStore
import com.syleto.recorder.ui.call.viewmodel.EditRecorderViewModel

public class SharePrefsProvider(val viewModel: EditRecorderViewModel, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            // The cast throws if sharePrefs is not a PreferencesStore.
            0 -> return viewModel.sharePrefs as PreferencesStore
            1 -> {
                val bundle = viewModel.arguments
                return if (bundle != null) if (Build.VERSION.SDK_INT >= 33) bundle.getParcelable("RECORDER", Recorder::class.java) else (bundle.getParcelable<Parcelable>("RECORDER") as? Recorder) else null
            }
            else -> {
                // A null recorder gives LiveData holding null.
                return MutableLiveData(viewModel.getRecorder()?.copy())
            }
        }
    }
}
