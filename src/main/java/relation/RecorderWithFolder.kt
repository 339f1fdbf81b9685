package relation

import androidx.room.Embedded
import androidx.room.Relation
import com.syleto.recorder.model.database.entity.Folder
import com.syleto.recorder.model.database.entity.Recorder

/**
 * A Recorder row with the Folder its folderId points at; folder is null when no such row exists.
 */
data class RecorderWithFolder(
    @Embedded val recorder: Recorder,
    @Relation(parentColumn = "folderId", entityColumn = "id") val folder: Folder?
)
