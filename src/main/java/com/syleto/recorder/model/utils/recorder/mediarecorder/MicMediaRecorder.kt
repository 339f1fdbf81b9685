/*
 * Records from the microphone. For HI_FI quality it also raises the music stream to full volume
 * after the base class toast, and reads its context, preferences and listener from its own fields.
 */
package com.syleto.recorder.model.utils.recorder.mediarecorder

import android.content.Context
import android.media.AudioManager
import android.media.MediaRecorder
import com.syleto.recorder.model.model.PreferencesStore
import app.recorder.RecorderListener

class MicMediaRecorder(
    private val context: Context,
    private val appSharePrefs: PreferencesStore,
    private val listener: RecorderListener
) : BaseMediaRecorder(context, listener, appSharePrefs) {

    override fun getAudioSource(): Int = MediaRecorder.AudioSource.MIC

    /**
     * Called from configRecorder only when the quality is HI_FI.
     */
    override fun adjustSoundVolume() {
        super.adjustSoundVolume()
        try {
            val audioManager =
                getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Flags 0 change the volume without showing system UI; any failure is ignored and
            // recording goes on.
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                0
            )
        } catch (_: Exception) {

        }
    }

    override fun getAppSharePrefs(): PreferencesStore = appSharePrefs

    override fun getContext(): Context = context

    override fun getListener(): RecorderListener = listener
}
