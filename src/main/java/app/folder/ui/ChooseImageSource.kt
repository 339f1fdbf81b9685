package app.folder.ui

import com.syleto.recorder.model.model.CoverIcon

/**
 * Told when a cover of the folder cover list is tapped (MediaPickerAdapter, mode 0).
 */
fun interface ChooseImageSource {
    fun onCoverSelected(cover: CoverIcon)
}
