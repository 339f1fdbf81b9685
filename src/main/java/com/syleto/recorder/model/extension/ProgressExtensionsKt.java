/*
 * Divides progress by ten, truncating, when duration is below 60, e.g. 456 becomes 45.
 */
package com.syleto.recorder.model.extension;

public abstract class ProgressExtensionsKt {
    public static final int getProgressRecord(int progress, long duration) {
        return duration < 60L ? progress / 10 : progress;
    }
}
