/*
 * Represents a user-built playlist that never has a description and takes its tile image from its
 * first story. Its Parcel layout leaves out the description field, so it differs from
 * BasePlaylist's layout and is read back by its own Creator. The companion's from builds an
 * instance from a server response by matching each story id against a full story list.
 */
package com.jalromex.sleepstories.domain.playlists

import android.os.Parcel
import android.os.Parcelable
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.networking.restapi.CustomPlaylistResponse

open class CustomPlaylist(
    override val id: String,
    override var name: String,
    override var stories: List<Story>
): BasePlaylist(id,name,null,stories) {

    override val playlistTileUrl: String?
        get() = stories.firstOrNull()?.tileUrl

    // Deep copy made by writing this playlist to a parcel and reading it back
    public override fun clone(): CustomPlaylist {
        val p = Parcel.obtain().also {
            it.writeParcelable(this,0)
        }
        p.setDataPosition(0)
        // Reads back with CustomPlaylist's class loader, so the copy keeps the subclass type.
        return p.readParcelable<CustomPlaylist>(CustomPlaylist::class.java.classLoader)!!.also { p.recycle() }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // No description is written here, so the Creator below reads only the id, the name, the
        // count and the stories.
        dest.writeInt(stories.size)
        stories.forEach { s ->  s.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<CustomPlaylist> {
        override fun createFromParcel(parcel: Parcel): CustomPlaylist {
            return CustomPlaylist(
                parcel.readString()!!,
                parcel.readString()!!,
                (0 until parcel.readInt()).map { Story.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<CustomPlaylist?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomPlaylist> = Creator()

        // Story ids without exactly one matching story are skipped
        fun from(playlistResponse: CustomPlaylistResponse, allStories: List<Story>):CustomPlaylist {
            // The result follows the response's id order. For ids [a, b, a], where a matches one
            // story and b matches none, the playlist holds that story twice.
            return CustomPlaylist(
                playlistResponse.id,
                playlistResponse.name,
                playlistResponse.storyIds.mapNotNull { found -> allStories.singleOrNull { s ->
                    s.id == found }})
        }
    }

}
