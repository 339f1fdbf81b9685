/*
 * Suspend wrapper that passes the given Uri straight to the Context shareAudio extension.
 */
package com.syleto.recorder.model.utils

import android.content.Context
import android.net.Uri
import com.syleto.recorder.model.extension.shareAudio

object ShareAudioLambda {

    suspend fun run(
        context: Context,
        shareUri: Uri
    ) {
        context.shareAudio(shareUri)
    }
}
