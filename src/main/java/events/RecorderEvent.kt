package events

import events.RecorderEventType
import com.syleto.recorder.model.database.entity.Recorder

/** Posted when one recording was changed ([RecorderEventType.UPDATED]) or deleted. */
class RecorderEvent(
    val type: RecorderEventType = RecorderEventType.UPDATED,
    val recorder: Recorder? = null,
)
