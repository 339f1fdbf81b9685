/*
 * When invoked, stamps the recorder's deletedAt with the current time, then passes that recorder
 * to saveAction.
 */
package com.syleto.recorder.model.utils

import com.syleto.recorder.model.database.entity.Recorder
import java.util.Date

class MarkDeletedAction(
    private val recorder: Recorder,
    private val saveAction: (Recorder) -> Unit
) : () -> Unit {
    override fun invoke() {
        recorder.deletedAt = Date()
        saveAction.invoke(recorder)
    }
}
