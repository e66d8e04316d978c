/*
 * Holds a playlist's id, name, optional description and stories for the UI, and makes it
 * Parcelable. writeToParcel and the Parcel constructor must agree on field order: id, name,
 * description, then a story count followed by each story's own parcel form. clone reuses this
 * round trip to build a copy whose stories are new instances.
 */
package com.jalromex.sleepstories.domain

import android.os.Parcel
import android.os.Parcelable

import com.jalromex.sleepstories.data.model.story.Story

/**
 * Data holder class for holding information to a playlist in the UI. Does not cause database changes.
 */
open class BasePlaylist(
    open val id: String,
    open val name: String,
    open val description: String?,
    open var stories: List<Story>,
) : Parcelable, Cloneable {
    /**
     * Reads the fields in the exact order writeToParcel writes them. A null id or name makes the
     * !! throw.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        name = parcel.readString()!!,
        description = parcel.readString(),
        MutableList(parcel.readInt()) { Story.CREATOR.createFromParcel(parcel) }
    )

    /**
     * Description is left out, so two playlists that differ only in description are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is BasePlaylist && other.id == id && other.name == name && other.stories == stories
    }

    /**
     * Uses id and name, a subset of the fields equals checks, so equal playlists get equal hashes.
     */
    override fun hashCode(): Int {
        return 31 * id.hashCode() + name.hashCode()
    }

    open fun getTotalPlaylistDuration(): Long {
        return stories.sumOf { it.length }
    }

    fun getTotalTracks(): Int {
        return stories.size
    }

    open fun getPlaylistTileUrl(): String? {
        return null
    }

    /**
     * writeParcelable records the runtime class, so readParcelable rebuilds the copy through that
     * class's CREATOR.
     */
    public override fun clone(): BasePlaylist {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(this, 0)
        parcel.setDataPosition(0)
        val newObjectFromParcel = parcel.readParcelable<BasePlaylist>(BasePlaylist::class.java.classLoader)!!
        parcel.recycle()
        return newObjectFromParcel
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(description)
        out.writeInt(stories.size)
        stories.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BasePlaylist> {
        override fun createFromParcel(parcel: Parcel): BasePlaylist {
            return BasePlaylist(parcel)
        }

        override fun newArray(size: Int): Array<BasePlaylist?> {
            return arrayOfNulls(size)
        }
    }
}
