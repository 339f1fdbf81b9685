/*
 * Kind 0 reads the Recorder parcelable from the bottom sheet view model's arguments, or null
 * without a bundle; other kinds wrap a copy of its current recorder in LiveData.
 */
package app.recorder.viewmodel

import android.os.Build
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.ui.call.viewmodel.EditRecorderBottomSheetViewModel

public class RecorderProvider(val viewModel: EditRecorderBottomSheetViewModel, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val bundle = viewModel.arguments
                return if (bundle != null) if (Build.VERSION.SDK_INT >= 33) bundle.getParcelable("RECORDER", Recorder::class.java) else (bundle.getParcelable<Parcelable>("RECORDER") as? Recorder) else null
            }
            else -> {
                // Each call builds a fresh MutableLiveData, which holds null when recorder is
                // null.
                return MutableLiveData(viewModel.recorder?.copy())
            }
        }
    }
}
