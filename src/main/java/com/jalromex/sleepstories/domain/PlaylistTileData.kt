/*
 * Makes a playlist tile Parcelable. It writes id, then the Playlist's own parcel data, then type.
 * Creator reads the three back in the same order and hands the middle part to Playlist.CREATOR.
 */
package com.jalromex.sleepstories.domain

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.jalromex.sleepstories.domain.playlists.Playlist

@SuppressLint("ParcelCreator")
data class PlaylistTileData(
    override val id: String,
    var playlist: Playlist,
    override val type: Int = 2,
) : TileData() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        playlist.writeToParcel(dest, flags)
        dest.writeInt(type)
    }

    class Creator : Parcelable.Creator<PlaylistTileData> {
        override fun createFromParcel(parcel: Parcel): PlaylistTileData {
            // readString()!! throws if null was read. writeToParcel writes a non-null id, so a
            // parcel written by this class round-trips.
            return PlaylistTileData(
                id = parcel.readString()!!,
                playlist = Playlist.CREATOR.createFromParcel(parcel),
                type = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<PlaylistTileData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaylistTileData> = Creator()
    }
}
