/*
 * Pairs an Android Handler with an FFmpegCallback in two final fields that only the constructor
 * sets.
 */
package com.syleto.recorder.model.utils;

import android.os.Handler;

public final class CallbackHandlerPair {
        public final Handler handler;
        public final FFmpegCallback callback;

        public CallbackHandlerPair(Handler handler, FFmpegCallback callback) {
            this.handler = handler;
            this.callback = callback;
        }
    }
