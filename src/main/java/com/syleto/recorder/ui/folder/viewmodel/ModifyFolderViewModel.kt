package com.syleto.recorder.ui.folder.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import base.BaseViewModel2
import com.syleto.recorder.model.database.entity.Folder
import com.syleto.recorder.model.database.repository.FolderRepository
import com.syleto.recorder.model.model.CoverIcon
import elvenex.Navigator
import app.colorpicker.ColorFolderItemPicker
import java.util.Date

class ModifyFolderViewModel(override val navigator: Navigator, private val folderRepository: FolderRepository) : BaseViewModel2(navigator) {

    val defaultFolder by lazy { Folder() }
    /**
     * folder is the same instance as defaultFolder, so changes through one are seen through the
     * other.
     */
    val folder by lazy { defaultFolder }

    val colors = ObservableArrayList<ColorFolderItemPicker>()
    val coverImages = ObservableArrayList<CoverIcon>()
    val loading = ObservableBoolean(false)
    val folderName = ObservableField("")

    override fun onCreate() {
        super.onCreate()
        coverImages.clear()
        coverImages.addAll(CoverIcon.getDefaults(folder.coverImage))

        colors.clear()
        // A color is selected only on an exact string match. For example, "#ec605b" would select
        // none of these.
        val selected = folder.rawColor
        // The first swatch in this list gets moreFlag, so reordering changes which swatch carries
        // it.
        colors.addAll(listOf(
            ColorFolderItemPicker("#EC605B", "#EC605B" == selected),
            ColorFolderItemPicker("#E8CF64", "#E8CF64" == selected),
            ColorFolderItemPicker("#FFA078", "#FFA078" == selected),
            ColorFolderItemPicker("#E774CD", "#E774CD" == selected),
            ColorFolderItemPicker("#AE825A", "#AE825A" == selected),
            ColorFolderItemPicker("#64ACDB", "#64ACDB" == selected),
            ColorFolderItemPicker("#67C9B9", "#67C9B9" == selected)
        ).apply { firstOrNull()?.moreFlag = true })
    }

    /**
     * Stamps the folder named "All" with the current time and saves it. Nothing happens if no such
     * folder exists.
     */
    private suspend fun updateAllFolder() {
        folderRepository.getFolderByName("All")?.let {
            it.createdAt = Date()
            folderRepository.saveFolder(it)
        }
    }


}
