package widgets

import com.syleto.recorder.ui.voice.widget.AudioRecordView

/**
 * Binding adapters of the recorder dialog's waveform: each new amplitude adds a bar, and a reset
 * clears it.
 */
object ViewStateAdapter {
    @JvmStatic
    fun setProgress(view: AudioRecordView, amplitude: Int) {
        view.update(amplitude)
    }

    @JvmStatic
    fun setReset(view: AudioRecordView, reset: Boolean) {
        if (reset) view.recreate()
    }
}
