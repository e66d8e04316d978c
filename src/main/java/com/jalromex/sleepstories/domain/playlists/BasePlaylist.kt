/*
 * Holds a named, ordered list of stories that can be passed through an Android Parcel, with totals
 * recomputed from the stories on every read. The Parcel layout is id, name, description, story
 * count, then each story in turn, and the Creator reads fields back in that same order. clone
 * depends on this round trip, so isFavoriteReload, which is never written, comes back false on the
 * copy. Equality and hashing use id, name, description and stories.
 */
package com.jalromex.sleepstories.domain.playlists

import android.os.Parcel
import android.os.Parcelable
import com.jalromex.sleepstories.data.model.story.Story

open class BasePlaylist(
    open val id: String,
    open val name: String,
    open val description:String?,
    open var stories: List<Story>
): Parcelable, Cloneable {

    open val playlistTileUrl:String?
        get() = null

    open val totalPlaylistDuration:Long
        get() = stories.fold(0L) { p, s -> p + s.length}

    val totalTracks: Int
        get() = stories.count()

    /** Set when the playlist is re-sent after the favourites reload; not parcelled. */
    var isFavoriteReload: Boolean = false

    // Deep copy made by writing this playlist to a parcel and reading it back
    public override fun clone(): BasePlaylist {
        val p = Parcel.obtain().also {
            it.writeParcelable(this,0)
        }
        // Rewinds to the start so the read sees the bytes just written. Without it, reading would
        // begin past the end of the data.
        p.setDataPosition(0)
        return p.readParcelable<BasePlaylist>(BasePlaylist::class.java.classLoader)!!.also { p.recycle() }
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + stories.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other !is BasePlaylist) return false
        // isFavoriteReload is left out of equality, matching hashCode.
        return other.id == this.id && other.name == this.name && other.description == this.description && other.stories == this.stories
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(description)
        // The count goes before the stories so that createFromParcel knows how many Story records
        // to read.
        dest.writeInt(stories.size)
        stories.forEach { s ->  s.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<BasePlaylist> {
        override fun createFromParcel(parcel: Parcel): BasePlaylist {
            // A null id or name in the Parcel throws through the !! checks. The description may be
            // null.
            return BasePlaylist(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                (0 until parcel.readInt()).map { Story.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<BasePlaylist?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasePlaylist> = Creator()
    }
}
