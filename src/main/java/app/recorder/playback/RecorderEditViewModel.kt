/*
 * Adds saving and deleting of recorders to RecorderViewModel. Each call raises isLoading on the
 * caller's thread, then runs SaveRecorderCoroutine or DeleteRecorderCoroutine on IO in
 * viewModelScope. Those coroutines lower isLoading again before handing on the callback.
 */
package app.recorder.playback

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.database.repository.RecorderRepository
import elvenex.Navigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class RecorderEditViewModel(
    override val navigator: Navigator,
    private val recorderRepository: RecorderRepository
) : RecorderViewModel(navigator) {

    /**
     * Both coroutines reach the repository only through this method, so a subclass override
     * replaces the repository for save and delete alike.
     */
    open fun getRecorderRepository(): RecorderRepository {
        return recorderRepository
    }

    /**
     * True from a saveRecorder or deleteRecorder call until its coroutine has finished the
     * repository call and posted its events.
     */
    val isLoading: ObservableBoolean = ObservableBoolean(false)

    fun saveRecorder(recorder: Recorder, onSaved: () -> Unit) {
        (isLoading).set(true)
        // The work runs in viewModelScope, so it is cancelled together with that scope.
        viewModelScope.launch(Dispatchers.IO) {
            SaveRecorderCoroutine(this@RecorderEditViewModel, recorder, onSaved)
        }
    }

    /** Deletes the row and the file (DeleteRecorderCoroutine), then onDeleted runs on Main. */
    fun deleteRecorder(recorder: Recorder, onDeleted: () -> Unit) {
        (isLoading).set(true)
        viewModelScope.launch(Dispatchers.IO) { DeleteRecorderCoroutine(this@RecorderEditViewModel, recorder, onDeleted) }
    }
}
