/*
 * A tile that carries a Story, with a type that defaults to STORY; it parcels itself as id, then
 * the story's fields, then type. createFromParcel reads them back in exactly that order, and a
 * companion helper builds a tile from the fallback story.
 */
package com.jalromex.sleepstories.domain

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.jalromex.sleepstories.data.model.story.Story

@SuppressLint("ParcelCreator")
data class StoryTileData(override val id: String, var story: Story, override val type: Int = STORY) : TileData() {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // The story is written inline, so the reader uses Story.CREATOR directly rather than
        // readParcelable.
        story.writeToParcel(dest, flags)
        dest.writeInt(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryTileData> = object : Parcelable.Creator<StoryTileData> {
            override fun createFromParcel(parcel: Parcel) = StoryTileData(
                id = parcel.readString()!!,
                story = Story.CREATOR.createFromParcel(parcel),
                type = parcel.readInt()
            )

            override fun newArray(size: Int): Array<StoryTileData?> = arrayOfNulls(size)
        }

        /**
         * The fallback story's own id becomes the tile id.
         */
        fun getFallbackSleepyPawsStoryTile(): TileData = StoryTileData(Story.fallbackStory.id, Story.fallbackStory, STORY)
    }
}
