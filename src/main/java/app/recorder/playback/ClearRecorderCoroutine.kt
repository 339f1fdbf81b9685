package app.recorder.playback

import com.syleto.recorder.App
import com.syleto.recorder.model.database.entity.Recorder

/** After the row is deleted, the recording's file goes too. */
suspend fun ClearRecorderCoroutine(viewModel: RecorderEditViewModel, recorder: Recorder) {
    recorder.getFile(App.instance).delete()
}
