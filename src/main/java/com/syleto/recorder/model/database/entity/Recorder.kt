/*
 * Holds one stored recording, with playback, naming and Parcel transfer built on its fields. Room
 * ignores the selection, progress and folder fields, so they live only in memory. Duration drives
 * the progress scale and the flag ratios, and writeToParcel writes every stored field in a fixed
 * order for RecorderCreator to read back.
 */
package com.syleto.recorder.model.database.entity

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import androidx.room.Ignore
import com.syleto.recorder.model.model.DateFormatter
import com.google.gson.Gson
import com.syleto.recorder.model.extension.formatTime
import com.syleto.recorder.model.model.CallType
import app.analytics.BottomSheetItem
import java.io.File
import java.util.Date
import java.util.UUID
import parcel.RecorderCreator

data class Recorder(
    var id: UUID = UUID.randomUUID(),
    var name: String = "",
    var duration: Long = 0,
    var folderId: UUID = UUID.randomUUID(),
    var type: CallType = CallType.VOICE,
    var fileName: String = "",
    var url: String? = null,
    var isFavorite: Boolean = false,
    var isSecret: Boolean = false,
    var note: String = "",
    var isPremium: Boolean = true,
    var flagPositions: ArrayList<Int>? = arrayListOf(),
    var createdAt: Date = Date(),
    var updatedAt: Date = Date(),
    var deletedAt: Date? = null
) : Parcelable, BottomSheetItem {
    @Ignore
    override var isSelected: Boolean = false

    @Ignore
    var progress = 0f

    @Ignore
    var folder: Folder? = null

    /** The key of this recording's player: its id as text. */
    val identifier: String
        get() = id.toString()

    /**
     * Gives an empty string until a Folder has been attached to this recording.
     */
    val folderName: String
        get() = folder?.name.orEmpty()

    // Recordings shorter than 60 units use a tenfold progress scale
    fun getCurrentProgress(time: Int): Float {
        // For example, with a duration of 30 and a time of 2500 this gives 25.0; with a duration
        // of 120 it gives 2.5.
        return if (duration < 60) time.toFloat() / 1000 * 10 else time.toFloat() / 1000
    }

    /**
     * Matches the scale of getCurrentProgress: a duration of 30 gives 300, while 120 gives 120.
     */
    val maxProgress: Float
        get() = if (duration < 60) duration * 10f else duration.toFloat()

    /**
     * Turns each flag position into a fraction of the duration, so flags [15, 30] on a duration of
     * 60 give [0.25, 0.5]; a null list gives an empty result.
     */
    val ratioPositionFlag: ArrayList<Float>
        get() {
        val ratios = arrayListOf<Float>()
        (flagPositions ?: arrayListOf()).forEach { time ->
            ratios.add((time * 1.0 / duration).toFloat())
        }

        return ratios
    }

    fun isEmpty(): Boolean {
        // True when the name is empty or only whitespace.
        return listOf(name).any { it.trim().isEmpty() }
    }

    fun formatDuration(): String {
        return com.syleto.recorder.model.extension.duration(duration)
    }

    fun formatTime(context: Context): String {
        return "${createdAt.formatTime()} / ${com.syleto.recorder.model.extension.formatTime(duration, context)}"
    }

    fun formatDate(): String {
        return DateFormatter.format(createdAt, "HH_mm_a_MMMM_dd_yyyy")
    }

    fun createFileName(): String {
        // Takes the last four characters of fileName as the extension, so "a.m4a" keeps ".m4a";
        // names shorter than four characters fall back to ".mp3".
        val ext = if (fileName.length >= 4) fileName.substring(fileName.length - 4) else ".mp3"
        return "${DateFormatter.format(Date(), "yyyy-MM-dd HH:mm:ss")}$ext"
    }

    /**
     * Shares the same flagPositions list with the new object and does not carry over isSelected,
     * progress or folder.
     */
    fun copy(): Recorder {
        return Recorder(
            id = id,
            name = name,
            duration = duration,
            folderId = folderId,
            type = type,
            fileName = fileName,
            url = url,
            isFavorite = isFavorite,
            isSecret = isSecret,
            note = note,
            isPremium = isPremium,
            flagPositions = flagPositions,
            updatedAt = updatedAt,
            createdAt = createdAt,
            deletedAt = deletedAt,
        )
    }
    fun getFile(context: Context): File {
        // The file sits in a "recorder" folder under the app's data directory.
        return File("${context.applicationInfo.dataDir}/recorder/$fileName")
    }

    fun spannableText(gson: Gson): SpannableStringBuilder {
        return try {
            // Any parse error, including a null result caught by the !! check, falls back to the
            // plain note text.
            gson.fromJson(note, SpannableStringBuilder::class.java)!!
        } catch (e: Exception) {
            SpannableStringBuilder(note)
        }
    }


    val nameWithExtension: String
        get() = "$name.${fileName.split(".").last()}"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(id)
        dest.writeString(name)
        dest.writeLong(duration)
        dest.writeSerializable(folderId)
        dest.writeString(type.name)
        dest.writeString(fileName)
        dest.writeString(url)
        // Booleans are written as 1 or 0 ints.
        dest.writeInt(if (isFavorite) 1 else 0)
        dest.writeInt(if (isSecret) 1 else 0)
        dest.writeString(note)
        dest.writeInt(if (isPremium) 1 else 0)
        // A 0 or 1 marker comes first, so a null list and an empty list stay distinct; when the
        // list is present, its size and then its values follow.
        if (flagPositions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(flagPositions!!.size)
            for (position in flagPositions!!) {
                dest.writeInt(position)
            }
        }
        dest.writeSerializable(createdAt)
        dest.writeSerializable(updatedAt)
        dest.writeSerializable(deletedAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Recorder> = RecorderCreator()
    }
}
