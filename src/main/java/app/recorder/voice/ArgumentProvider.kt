/*
 * Supplies one argument of an EditRecorderViewModel through a no-argument function: kind 0 yields
 * the recorder to edit, and any other kind yields the folder action. Both read the view model's
 * arguments bundle, using the typed getter on API 33 and later and the deprecated untyped lookup
 * with a safe cast before that.
 */
package app.recorder.voice

import android.os.Build
import android.os.Parcelable
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.model.FolderAction
import com.syleto.recorder.ui.voice.viewmodel.EditRecorderViewModel
import java.util.UUID

class ArgumentProvider(val viewModel: EditRecorderViewModel, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 0) {
            val recorder: Recorder? = viewModel.arguments?.let {
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelable("RECORDER", Recorder::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>("RECORDER") as? Recorder
                }
            }
            // Never null: without a recorder argument, a new Recorder with a fresh random id is returned.
            return recorder?.copy() ?: Recorder(id = UUID.randomUUID())
        }

        // Null when there are no arguments or the action is missing or of another type.
        return viewModel.arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("VOICE_ACTION", FolderAction::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("VOICE_ACTION") as? FolderAction
            }
        }
    }
}
