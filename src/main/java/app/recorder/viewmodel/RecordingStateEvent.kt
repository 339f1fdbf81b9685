/*
 * Deletes the recording's file for the detail screen after its row is gone, switching to the IO
 * dispatcher so the disk work stays off the caller's thread.
 */
package app.recorder.viewmodel

import com.syleto.recorder.App
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.ui.call.viewmodel.RecorderDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** After the detail screen's delete, the recording's file goes too. */
internal class RecordingStateEvent(private val viewModel: RecorderDetailViewModel, private val recorder: Recorder) {
    suspend operator fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { recorder.getFile(App.instance).delete() }
    }
}
