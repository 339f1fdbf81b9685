package com.syleto.recorder.model.utils

import android.content.Context
import com.syleto.recorder.model.database.entity.Recorder

/**
 * Only forwards to RecorderActions.share; it does not switch threads.
 */
suspend fun shareRecorderSuspend(context: Context, recorder: Recorder) {
    RecorderActions.share(context, recorder)
}
