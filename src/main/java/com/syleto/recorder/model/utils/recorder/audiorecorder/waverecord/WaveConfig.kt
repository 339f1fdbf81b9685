package com.syleto.recorder.model.utils.recorder.audiorecorder.waverecord

/**
 * AudioRecord settings of AudioRecorder: rate in Hz, AudioFormat channel mask and encoding, and
 * the bit rate in bits per second.
 */
data class WaveConfig(
    val sampleRate: Int,
    val audioChannel: Int,
    val audioFormat: Int,
    val bitRate: Int,
)
