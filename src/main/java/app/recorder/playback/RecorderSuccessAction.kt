package app.recorder.playback

/** The done callback of a save (kind 2) or a delete (kind 1), run on Main by launchSuspend. */
class RecorderSuccessAction(private val onDone: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = onDone()
}
