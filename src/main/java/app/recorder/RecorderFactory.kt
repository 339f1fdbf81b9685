/*
 * Chooses recorder implementations from the stored audio format string. create returns
 * MicMediaRecorder for "AAC" or "M4A" and AudioRecorder for every other value. createAudioRecord
 * picks the encoder: Mp3Recorder for "MP3", WaveRecorder otherwise.
 */
package app.recorder

import android.content.Context
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.model.model.PreferencesStore
import com.syleto.recorder.model.utils.recorder.audiorecorder.AudioRecorder
import com.syleto.recorder.model.utils.recorder.audiorecorder.AudioRecorderControl
import com.syleto.recorder.model.utils.recorder.audiorecorder.Mp3Recorder
import com.syleto.recorder.model.utils.recorder.audiorecorder.waverecord.WaveConfig
import com.syleto.recorder.model.utils.recorder.audiorecorder.waverecord.WaveRecorder
import com.syleto.recorder.model.utils.recorder.mediarecorder.MicMediaRecorder

class RecorderFactory  {
    companion object {
        fun create(context: Context, appSharePrefs: PreferencesStore, listener: RecorderListener): Recorder2 {
            // The store must actually be a PreferencesSettings; any other PreferencesStore makes
            // this cast throw ClassCastException.
            val audioFormat = (appSharePrefs as PreferencesSettings).formatAudio
            return when (audioFormat) {
                "AAC" -> MicMediaRecorder(context = context, appSharePrefs = appSharePrefs, listener = listener)
                "M4A" -> MicMediaRecorder(context = context, appSharePrefs = appSharePrefs, listener = listener)
                else -> AudioRecorder(context = context, appSharePrefs = appSharePrefs, listener = listener)
            }
        }

        fun createAudioRecord(context: Context, waveConfig: WaveConfig, appSharePrefs: PreferencesStore): AudioRecorderControl {
            val audioFormat = (appSharePrefs as PreferencesSettings).formatAudio
            // The match is exact and case-sensitive: "MP3" gives Mp3Recorder, while "mp3" or an
            // unknown format gives WaveRecorder.
            return if (audioFormat == "MP3") Mp3Recorder(context, waveConfig) else WaveRecorder(context, waveConfig)
        }
    }
}
