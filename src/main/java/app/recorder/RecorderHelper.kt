package app.recorder

import android.annotation.SuppressLint
import android.media.MediaRecorder
import com.syleto.recorder.model.utils.recorder.mediarecorder.BaseMediaRecorder

object RecorderHelper {
    /**
     * Prepares the recorder's own (inherited) MediaRecorder on its audio source and output path,
     * with the AAC encoder the media recorders use.
     */
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun prepareRecorder(recorder: BaseMediaRecorder) {
        recorder.setAudioSource(recorder.getAudioSource())
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        recorder.outputPath?.let { recorder.setOutputFile(it) }
        recorder.prepare()
    }
}
