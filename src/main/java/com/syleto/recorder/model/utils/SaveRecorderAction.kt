/*
 * Binds a recorder to a save function, so the save can be passed on as a no-argument action.
 */
package com.syleto.recorder.model.utils

import com.syleto.recorder.model.database.entity.Recorder

class SaveRecorderAction(private val saveAction: (Recorder) -> Unit, private val recorder: Recorder) : () -> Unit {
    override fun invoke() {
        saveAction.invoke(recorder)
    }
}
