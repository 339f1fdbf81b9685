package app.voice

import app.support.CallbackOwner
import app.tasks.TaskListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.syleto.recorder.ui.voice.fragment.VoiceRecorderDialogFragment

class VoiceRecorderCompleteListener(owner: CallbackOwner) :
    TaskListener,
    OnCompleteListener<Any?>
{

    /**
     * Reads the fragment's default flag whatever the task's outcome; the task result is never
     * read.
     */
    override fun onComplete(task: Task<Any?>) {
        val flag = VoiceRecorderDialogFragment.defaultFlag
    }
}
