package com.syleto.recorder.model.utils

import android.content.Context
import com.syleto.recorder.model.database.entity.Recorder

/**
 * Only forwards to RecorderActions.download; it does not switch threads.
 */
suspend fun downloadRecorderSuspend(context: Context, recorder: Recorder) {
    RecorderActions.download(context, recorder)
}
