/*
 * Carries a story collection and its tiles between Android components as a Parcelable, writing
 * fields in a fixed order that CREATOR reads back in exactly that order.
 */
package com.jalromex.sleepstories.data.model.search

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.jalromex.sleepstories.domain.TileData

@Keep
data class SearchCollection(
        val id: String,
        val name: String,
        val primaryColour: String,
        val imageUrl: String,
        val isNew: Boolean,
        val stories: List<TileData> = listOf()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(primaryColour)
        dest.writeString(imageUrl)
        // isNew travels as an int, 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (isNew) 1 else 0)
        // The count goes before the tiles so createFromParcel knows how many to read; three
        // stories write 3, then three parcelables.
        dest.writeInt(stories.size)
        stories.forEach {
            dest.writeParcelable(it, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SearchCollection> = object : Parcelable.Creator<SearchCollection> {

            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): SearchCollection {
                // Reads must follow writeToParcel's order; a null string here throws, because
                // every field is non-null.
                val id = parcel.readString()!!
                val name = parcel.readString()!!
                val primaryColour = parcel.readString()!!
                val imageUrl = parcel.readString()!!
                val isNew = parcel.readInt() != 0
                val stories = ArrayList<TileData?>().apply {
                    val size = parcel.readInt()
                    for (index in 0 until size) {
                        // This class's class loader is used to resolve each tile's class.
                        add(parcel.readParcelable(SearchCollection::class.java.classLoader))
                    }
                }

                return SearchCollection(id, name, primaryColour, imageUrl, isNew, stories as List<TileData>)
            }

            override fun newArray(i: Int): Array<SearchCollection?> = arrayOfNulls(i)
        }

    }
}
