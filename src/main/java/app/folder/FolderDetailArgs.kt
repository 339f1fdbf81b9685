/*
 * Reads the folder detail screen's launch arguments lazily, as a zero-argument function whose
 * index picks the value. Index 0 yields the Folder stored under "FOLDER", and any other index
 * yields the RecordingCategory stored under "SETTING_ACTION".
 */
package app.folder

import android.os.Build
import android.os.Parcelable
import androidx.core.os.BundleCompat
import com.syleto.recorder.model.database.entity.Folder
import com.syleto.recorder.model.model.RecordingCategory
import com.syleto.recorder.ui.folder.viewmodel.FolderDetailViewModel

class FolderDetailArgs(
    private val viewModel: FolderDetailViewModel,
    private val index: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                // This is null when the view model has no arguments bundle.
                return viewModel.arguments?.let { args ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        BundleCompat.getParcelable(args, "FOLDER", Folder::class.java)
                    } else {
                        // Below API 33 the untyped getter is used, and the safe cast turns a value
                        // of another type into null instead of throwing.
                        args.getParcelable<Parcelable>("FOLDER") as? Folder
                    }
                }
            }
            else -> {
                return viewModel.arguments?.let { args ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        IntentExtras.getSettingAction(args)
                    } else {
                        args.getSerializable("SETTING_ACTION") as? RecordingCategory
                    }
                }
            }
        }
    }
}
