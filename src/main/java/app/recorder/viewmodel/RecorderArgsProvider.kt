/*
 * Reads one value from the detail view model's arguments bundle: kind 0 gives the PlaybackAction,
 * any other kind the Recorder under "RECORDER", and both give null when there is no bundle.
 */
package app.recorder.viewmodel

import android.os.Build
import android.os.Parcelable
import app.folder.IntentExtras
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.model.PlaybackAction
import com.syleto.recorder.ui.call.viewmodel.RecorderDetailViewModel

public class RecorderArgsProvider(val viewModel: RecorderDetailViewModel, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val bundle = viewModel.arguments
                // On API 33 and up the cast throws if the value is not a PlaybackAction; below 33
                // a wrong type gives null.
                return if (bundle != null) if (Build.VERSION.SDK_INT >= 33) (IntentExtras.getRecorderAction(bundle) as PlaybackAction?) else (bundle.getSerializable("RECORDER_ACTION") as? PlaybackAction) else null
            }
            else -> {
                val bundle = viewModel.arguments
                return if (bundle != null) if (Build.VERSION.SDK_INT >= 33) bundle.getParcelable("RECORDER", Recorder::class.java) else (bundle.getParcelable<Parcelable>("RECORDER") as? Recorder) else null
            }
        }
    }
}
