/*
 * Holds a story series and implements Parcelable by hand: writeToParcel writes the fields in a
 * fixed order, and the nested Creator must read them back in exactly that order.
 */
package com.jalromex.sleepstories.data.model.series

import android.os.Parcel
import android.os.Parcelable

import com.jalromex.sleepstories.data.model.story.Story

class Series(
    val id: String,
    val isNew: Boolean?,
    val name: String?,
    val description: String?,
    val landingImageUrl: String?,
    val stories: List<Story>,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // isNew is written as a presence int (0 for null, 1 otherwise), followed by its value only
        // when present, so the reader reads a second int only after a non-zero flag.
        dest.writeInt(when (isNew) {
            null -> 0
            else -> 1
        })
        if (isNew != null) {
            dest.writeInt(if (isNew) 1 else 0)
        }
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(landingImageUrl)
        // Stories are written as a count followed by each story, and createFromParcel rebuilds
        // that many stories through Story.CREATOR.
        dest.writeInt(stories.size)
        stories.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<Series> {
        override fun createFromParcel(parcel: Parcel): Series {
            return Series(
                parcel.readString() as String,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                MutableList(parcel.readInt()) { Story.CREATOR.createFromParcel(parcel) },
            )
        }

        override fun newArray(size: Int): Array<Series?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Series> = Creator()
    }
}
