/*
 * When called with true, flips the recorder's isSecret flag and passes the recorder to saveAction.
 * When called with false, it changes and saves nothing.
 */
package com.syleto.recorder.model.utils

import com.syleto.recorder.model.database.entity.Recorder

class ToggleSecretAction(private val recorder: Recorder, private val saveAction: (Recorder) -> Unit) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if(it){
            recorder.apply {
                this.isSecret = !recorder.isSecret
            }
            saveAction.invoke(recorder)
        }
    }
}
