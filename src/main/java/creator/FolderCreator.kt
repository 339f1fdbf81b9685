package creator

import android.os.Parcel
import android.os.Parcelable
import com.syleto.recorder.model.database.entity.Folder
import java.util.Date
import java.util.UUID

/**
 * Reads a Folder in the order Folder.writeToParcel writes it.
 */
class FolderCreator : Parcelable.Creator<Folder> {
    override fun createFromParcel(parcel: Parcel): Folder {
        return Folder(
            id = parcel.readSerializable() as UUID,
            name = parcel.readString().orEmpty(),
            coverImage = parcel.readString().orEmpty(),
            url = parcel.readString(),
            rawColor = parcel.readString(),
            createdAt = parcel.readSerializable() as Date,
            updatedAt = parcel.readSerializable() as Date,
            deletedAt = parcel.readSerializable() as Date?
        )
    }

    override fun newArray(size: Int): Array<Folder?> = arrayOfNulls(size)
}
