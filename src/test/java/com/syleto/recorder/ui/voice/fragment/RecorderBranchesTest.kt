/*
 * Checks that the format setting picks the recorder RecordingService uses: a BaseMediaRecorder for
 * M4A, whose MediaRecorder settings are read through Robolectric's shadow, and an AudioRecorder
 * for MP3 and WAV. It also checks that the service stops at RecordingService.MAX_DURATION. Both
 * tests rely on the RecordingTestSupport helpers to open, record and save.
 */
package com.syleto.recorder.ui.voice.fragment

import android.media.MediaRecorder
import com.syleto.recorder.model.service.RecordingService
import com.syleto.recorder.model.utils.recorder.audiorecorder.AudioRecorder
import com.syleto.recorder.model.utils.recorder.mediarecorder.BaseMediaRecorder
import com.syleto.recorder.ui.main.fragment.AppDialogFragment
import com.voicerecoder.syleto.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The recorder the settings choose, and the 8-hour limit. */
@RunWith(RobolectricTestRunner::class)
class RecorderBranchesTest : RecordingTestSupport() {
    /**
     * The settings feed the MediaRecorder: a samplingRate of "16" gives 16000 Hz, and LOW_QUALITY
     * gives 32000 bps.
     */
    @Test
    fun theFormatSettingPicksTheRecorderAndFileTypeWithRateAndQualityFromSettings() {
        app.settings.samplingRate = "16"
        app.settings.soundQuality = "LOW_QUALITY"
        val m4a = openRecorder("M4A")
        val media = shadowOf((recorder() as BaseMediaRecorder).mediaRecorder)
        assertEquals(MediaRecorder.OutputFormat.MPEG_4, media.outputFormat)
        assertEquals(MediaRecorder.AudioEncoder.AAC, media.audioEncoder)
        assertEquals(16000, media.audioSamplingRate)
        assertEquals(32000, media.audioEncodingBitRate)
        assertEquals(RecordingService.MAX_DURATION.toInt(), media.maxDuration)
        record(1100)
        accept(done(m4a), "Talk")
        assertTrue(saved().single().fileName.endsWith(".m4a"))
        // Destroying the controller and setting it to null makes the next deliver() build a fresh
        // service for the MP3 run.
        service!!.destroy(); service = null

        app.settings.soundQuality = "HIGH_QUALITY"
        val mp3 = openRecorder("MP3")
        assertTrue(recorder() is AudioRecorder)
        record(1100)
        accept(done(mp3), "Song")
        val row = saved().single { it.name == "Song" }
        assertTrue(row.fileName.endsWith(".mp3"))
        val bytes = file(row.fileName).readBytes()
        // An MPEG audio frame starts with 11 set bits. Masking the second byte with 0xE0 keeps its
        // top three bits, so header bytes FF FB give 0xFF00 or 0xE0, which is 0xFFE0.
        assertEquals(0xFFE0, ((bytes[0].toInt() and 0xFF) shl 8 or (bytes[1].toInt() and 0xE0)))
    }

    @Test
    fun atTheEightHourLimitTheRecordingStopsAndTheDialogOffersToSaveIt() {
        openRecorder("WAV")
        // Moving the AudioRecorder's updateTime back by MAX_DURATION makes the limit count as
        // reached on a later tick, without eight hours of recording. The next record(1100) gives
        // that tick time to run.
        record(300)
        (recorder() as AudioRecorder).updateTime -= RecordingService.MAX_DURATION
        record(1100)
        assertFalse(recorder()!!.getIsRecording())
        // On reaching the limit, the service starts an activity with REACH_LIMIT set to true.
        assertTrue(shadowOf(app).nextStartedActivity.getBooleanExtra("REACH_LIMIT", false))
        val limit = find<AppDialogFragment>()!!
        assertEquals(app.getString(R.string.the_time_record_limited), limit.binding.tvTitle.text.toString())

        limit.binding.tvPositive.performClick(); idle(); deliver()
        accept(find<EditRecorderDialogFragment>()!!, "Long day")
        // The saved duration is in seconds and MAX_DURATION is in milliseconds, so MAX_DURATION /
        // 1000 is divided down to match.
        assertTrue(saved().single().duration >= RecordingService.MAX_DURATION / 1000)
    }
}
