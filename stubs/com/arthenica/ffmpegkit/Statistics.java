/*
 * Replacement for FFmpegKit (native ffmpeg, no longer served): only the members the app calls. Progress of a session; this replacement sends none.
 */
package com.arthenica.ffmpegkit;

public class Statistics {
}
