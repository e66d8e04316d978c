/*
 * A playlist with no description whose tile image comes from its first story. It replaces the
 * Parcel format to write only id, name and the counted story list, so its constructor and
 * writeToParcel must stay in step with each other, separately from BasePlaylist's format.
 */
package com.jalromex.sleepstories.domain

import android.os.Parcel
import android.os.Parcelable

import com.jalromex.sleepstories.data.model.story.Story

/**
 * Data holder class for holding information to a playlist in the UI. Does not cause database changes.
 */
open class CustomPlaylist(
    override val id: String,
    override var name: String,
    override var stories: List<Story>
) : BasePlaylist(id, name, null, stories) {
    /**
     * Mirrors this class's writeToParcel and reads no description field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        MutableList(parcel.readInt()) { Story.CREATOR.createFromParcel(parcel) }
    )

    /**
     * Null for an empty playlist.
     */
    override fun getPlaylistTileUrl(): String? {
        return stories.firstOrNull()?.tileUrl
    }

    public override fun clone(): CustomPlaylist {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(this, 0)
        parcel.setDataPosition(0)
        val newObjectFromParcel = parcel.readParcelable<CustomPlaylist>(CustomPlaylist::class.java.classLoader)!!
        parcel.recycle()
        return newObjectFromParcel
    }

    /**
     * Writes no description, unlike the base, since this class always passes null for it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeInt(stories.size)
        stories.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CustomPlaylist> {
        override fun createFromParcel(parcel: Parcel): CustomPlaylist {
            return CustomPlaylist(parcel)
        }

        override fun newArray(size: Int): Array<CustomPlaylist?> {
            return arrayOfNulls(size)
        }
    }
}
