/*
 * Rebuilds a Recorder from a parcel by reading each value in turn, so a field added or moved on
 * the writing side shifts every later read here.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.model.CallType
import java.util.Date
import java.util.UUID

/**
 * Reads a Recorder in the order Recorder.writeToParcel writes it.
 */
class RecorderCreator : Parcelable.Creator<Recorder> {
    override fun createFromParcel(parcel: Parcel): Recorder {
        val id = parcel.readSerializable() as UUID
        val name = parcel.readString().orEmpty()
        val duration = parcel.readLong()
        val folderId = parcel.readSerializable() as UUID
        // The call type arrives as its constant name. A missing name fails at !! and an unknown
        // one fails in valueOf.
        val type = CallType.valueOf(parcel.readString()!!)
        val fileName = parcel.readString().orEmpty()
        val url = parcel.readString()
        val isFavorite = parcel.readInt() != 0
        val isSecret = parcel.readInt() != 0
        val note = parcel.readString().orEmpty()
        val isPremium = parcel.readInt() != 0
        // 0 marks a null list, 1 a list whose size and items follow.
        val flagPositions = if (parcel.readInt() == 0) null else {
            // For flags [3, 7] the parcel holds 1, 2, 3, 7: the presence marker, the size, then
            // each position.
            val size = parcel.readInt()
            ArrayList<Int>(size).apply { repeat(size) { add(parcel.readInt()) } }
        }
        // Two dates follow the flag list, then a third that may be null.
        return Recorder(
            id, name, duration, folderId, type, fileName, url, isFavorite, isSecret, note, isPremium,
            flagPositions,
            parcel.readSerializable() as Date,
            parcel.readSerializable() as Date,
            parcel.readSerializable() as Date?
        )
    }

    override fun newArray(size: Int): Array<Recorder?> = arrayOfNulls(size)
}
