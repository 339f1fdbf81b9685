package com.syleto.recorder.ui.folder.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import base.BaseViewModel2
import com.syleto.recorder.model.database.entity.Folder
import com.syleto.recorder.model.database.repository.FolderRepository
import com.syleto.recorder.model.model.CoverIcon
import com.syleto.recorder.model.model.CoverIconDefaults
import elvenex.Navigator
import app.colorpicker.ColorFolderItemPicker
import android.widget.Toast
import java.io.File
import java.util.Date
import androidx.core.os.BundleCompat
import androidx.lifecycle.viewModelScope
import com.syleto.recorder.ui.folder.fragment.ModifyFolderFragment
import event.RecorderChangedEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.folder.FolderNameExistsAction

class ModifyFolderViewModel(override val navigator: Navigator, private val folderRepository: FolderRepository) : BaseViewModel2(navigator) {

    /**
     * The folder being edited (FOLDER argument); null when a new folder is made.
     */
    val defaultFolder: Folder? by lazy {
        arguments?.let { BundleCompat.getParcelable(it, "FOLDER", Folder::class.java) }
    }
    /**
     * folder is the same instance as defaultFolder, so changes through one are seen through the
     * other. A new folder starts with the first colour and the default cover.
     */
    val folder: Folder by lazy {
        defaultFolder ?: Folder(coverImage = CoverIcon.COVER_DEFAULT, rawColor = "#EC605B")
    }

    val colors = ObservableArrayList<ColorFolderItemPicker>()
    val coverImages = ObservableArrayList<CoverIcon>()
    val loading = ObservableBoolean(false)
    val folderName = ObservableField("")

    override fun onCreate() {
        super.onCreate()
        folderName.set(folder.name)
        coverImages.clear()
        coverImages.addAll(CoverIconDefaults.getDefaults(folder.coverImage))

        colors.clear()
        // A color is selected only on an exact string match. For example, "#ec605b" would select
        // none of these.
        val selected = folder.rawColor
        colors.addAll(listOf(
            ColorFolderItemPicker("#EC605B", "#EC605B" == selected),
            ColorFolderItemPicker("#E8CF64", "#E8CF64" == selected),
            ColorFolderItemPicker("#FFA078", "#FFA078" == selected),
            ColorFolderItemPicker("#E774CD", "#E774CD" == selected),
            ColorFolderItemPicker("#AE825A", "#AE825A" == selected),
            ColorFolderItemPicker("#64ACDB", "#64ACDB" == selected),
            ColorFolderItemPicker("#67C9B9", "#67C9B9" == selected)
        ))
    }

    fun updateFolderName(name: String) {
        folderName.set(name)
    }

    /**
     * A cover from the list: its asset name is kept as the folder's cover.
     */
    fun updateCoverImage(cover: CoverIcon) {
        folder.coverImage = cover.name
    }

    /**
     * An image picked from the device (copied into the app): its path becomes the cover.
     */
    fun updateCoverImageUrl(fragment: ModifyFolderFragment, file: File) {
        folder.coverImage = file.absolutePath
        coverImages.forEach { it.isSelected = false }
        fragment.loadCover()
    }

    /**
     * Saves the folder under the entered name. A name another folder already has is refused:
     * [onError] gets the message (shown as a toast unless given) and nothing is saved. After a save the lists reload and the
     * dialog closes (RecorderChangedEvent).
     */
    fun save(onError: (String) -> Unit = { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }) {
        val name = folderName.get().orEmpty().trim()
        // A blank name is not saved (an unnamed folder stands for the "new folder" tile).
        if (name.isEmpty()) return
        loading.set(true)
        viewModelScope.launch {
            val sameName = folderRepository.getFolderByName(name)
            if (sameName != null && sameName.id != folder.id) {
                loading.set(false)
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.Main, FolderNameExistsAction(onError, context, null) as suspend CoroutineScope.() -> Unit)
                return@launch
            }
            folder.name = name
            folderRepository.saveFolder(folder)
            updateAllFolder()
            loading.set(false)
            postEvent(RecorderChangedEvent())
        }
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
