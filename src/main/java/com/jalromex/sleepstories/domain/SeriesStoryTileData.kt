/*
 * Wraps a single Story as a tile whose type defaults to 8. It parcels the story's own fields
 * followed by the type int, and the Creator reads them back in the same order.
 */
package com.jalromex.sleepstories.domain

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.jalromex.sleepstories.data.model.story.Story

@SuppressLint("ParcelCreator")
data class SeriesStoryTileData(
    var story: Story,
    override val type: Int = 8
) : TileData() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        story.writeToParcel(parcel, flags)
        parcel.writeInt(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeriesStoryTileData> = Creator()
    }

    class Creator : Parcelable.Creator<SeriesStoryTileData> {
        /**
         * The story is read first through Story.CREATOR, so it must take exactly what
         * Story.writeToParcel wrote, or the type is read from the wrong place.
         */
        override fun createFromParcel(parcel: Parcel): SeriesStoryTileData {
            return SeriesStoryTileData(
                story = Story.CREATOR.createFromParcel(parcel),
                type = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SeriesStoryTileData?> {
            return arrayOfNulls(size)
        }
    }
}
