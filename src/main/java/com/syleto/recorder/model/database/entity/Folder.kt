/*
 * Room entity for a folder row, keyed by a random UUID and holding a name, cover image file name,
 * URL, colour and timestamps. It is also Parcelable and a BottomSheetItem; the selection flag and
 * record count are @Ignore fields, so they are neither stored nor parceled.
 */
package com.syleto.recorder.model.database.entity

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.analytics.BottomSheetItem
import creator.FolderCreator
import app.util.KeyboardUtils.Companion.getImagesPath
import java.io.File
import java.util.Date
import java.util.UUID

@Entity(tableName = DatabaseConstant.FORDER_TABLE_NAME)
data class Folder(
    @PrimaryKey
    var id: UUID = UUID.randomUUID(),
    var name: String = "",
    var coverImage: String = "",
    var url: String? = null,
    var rawColor: String? = "",
    var createdAt: Date = Date(),
    val updatedAt: Date = Date(),
    var deletedAt: Date? = null
): Parcelable, BottomSheetItem {

    @Ignore
    override var isSelected: Boolean = false

    @Ignore
    var numberRecords = 0

    /**
     * Unlike the generated copy, this overload takes no arguments, and the copy starts with
     * isSelected false and numberRecords 0.
     */
    fun copy(): Folder {
        return Folder(
            id = id,
            name = name,
            coverImage = coverImage,
            url = url,
            rawColor = rawColor,
            updatedAt = updatedAt,
            createdAt = createdAt,
            deletedAt = deletedAt
        )
    }

    fun getFile(context: Context): File {
        // coverImage is treated as a file name under the images directory.
        val path = "${context.getImagesPath()}/$coverImage"
        return File(path)
    }

    // True when the name is blank after trimming
    fun isEmpty(): Boolean {
        return arrayListOf(name).any { it.trim().isEmpty() }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel data is read back in write order, so any reader must follow this exact field
     * sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(id)
        out.writeString(name)
        out.writeString(coverImage)
        out.writeString(url)
        out.writeString(rawColor)
        out.writeSerializable(createdAt)
        out.writeSerializable(updatedAt)
        out.writeSerializable(deletedAt)
    }

    companion object {
        const val NAME_FOLDER_WORK = "Work"
        const val NAME_FOLDER_ALL = "All"
        @JvmField
        val CREATOR: Parcelable.Creator<Folder> = FolderCreator()
    }

}
