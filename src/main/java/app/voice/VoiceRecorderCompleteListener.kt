package app.voice

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class VoiceRecorderCompleteListener :
    OnCompleteListener<Void>
{

    /**
     * Ends the review flow whatever the task's outcome; the task result is never
     * read.
     */
    override fun onComplete(task: Task<Void>) {
    }
}
