package app.voice

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Ends the in-app review flow started after a save; its outcome is not read (the review API does
 * not tell whether the user rated).
 */
class VoiceRecorderCompleteListener : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
    }
}
