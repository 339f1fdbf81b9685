/*
 * Replacement for FFmpegKit (native ffmpeg, no longer served): only the members the app calls. One ffmpeg command and its outcome.
 */
package com.arthenica.ffmpegkit;

import java.util.concurrent.atomic.AtomicLong;

public class FFmpegSession {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);
    private final long sessionId = NEXT_ID.getAndIncrement();
    private final String[] arguments;
    private final StringBuilder logs = new StringBuilder();
    private ReturnCode returnCode;

    private FFmpegSession(String[] arguments) {
        this.arguments = arguments;
    }

    public static FFmpegSession create(String[] arguments) {
        return new FFmpegSession(arguments);
    }

    public long getSessionId() {
        return sessionId;
    }

    public String[] getArguments() {
        return arguments;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    void complete(int code) {
        returnCode = new ReturnCode(code);
    }

    void addLog(String message) {
        logs.append(message).append('\n');
    }

    public String getAllLogsAsString() {
        return logs.toString();
    }
}
