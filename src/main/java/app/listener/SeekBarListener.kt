package app.listener

import android.widget.SeekBar
import com.syleto.recorder.model.extension.getProgressRecord
import com.syleto.recorder.ui.call.activity.RecorderDetailActivity

/** The detail screen's seek bar: a drag by the user moves playback to that point. */
class SeekBarListener(private val activity: RecorderDetailActivity, private val kind: Int) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (!fromUser) return
        val recorder = activity.viewModel.recorderLiveData.value ?: return
        activity.viewModel.seekBy(recorder, progress.getProgressRecord(recorder.duration) * 1000, 0)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
