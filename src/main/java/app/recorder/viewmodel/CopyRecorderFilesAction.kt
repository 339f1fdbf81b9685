package app.recorder.viewmodel

import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.extension.getRecorderDir
import com.syleto.recorder.ui.call.viewmodel.RecorderTabViewModel
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Goes through the recorders one after another. For each one it builds the path recorder directory
 * + "/" + fileName and passes that path, with the recorder's url, to downloadFileIfMissing.
 */
internal class CopyRecorderFilesAction(
    private val viewModel: RecorderTabViewModel,
    private val recorders: List<Recorder>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val context = viewModel.contextRef?.get()
        // Nothing happens when the context reference is missing or cleared, or when the list is
        // empty. The scope argument is not used.
        if (context != null && recorders.isNotEmpty()) {
            for (recorder in recorders) {
                val file = File(context.getRecorderDir() + "/" + recorder.fileName)
                viewModel.downloadFileIfMissing(file, recorder.url)
            }
        }
    }
}
