/*
 * Stand-in for the WaveformSeekBar library's progress listener (a customised JitPack library, not on Maven
 * Central): only what the app calls.
 */
package com.masoudss.lib;

public interface SeekBarOnProgressChanged {
    void onProgressChanged(WaveformSeekBar waveformSeekBar, float progress, boolean fromUser);
}
