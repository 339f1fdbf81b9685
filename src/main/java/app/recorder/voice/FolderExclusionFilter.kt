package app.recorder.voice

import com.syleto.recorder.model.database.entity.Folder
import java.util.function.Predicate

/**
 * A recording is saved into a real folder, so the "All" category is left out of the choice.
 */
class FolderExclusionFilter : Predicate<Folder> {
    override fun test(folder: Folder): Boolean = folder.name == Folder.NAME_FOLDER_ALL
}
