/*
 * Holds the data for a playlist tile on the home screen and copies it into an Android Parcel and
 * back. The Creator reads fields in exactly the order writeToParcel writes them, so any added,
 * removed or reordered field must change in both places. Plain Booleans go out as ints, 1 or 0.
 * The three nullable flags are written with an extra presence int first, so a null value comes
 * back as null rather than false.
 */
package com.jalromex.sleepstories.domain

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.jalromex.sleepstories.domain.playlists.Playlist

@SuppressLint("ParcelCreator")
data class PlaylistHomeTileData(
    var playlist: Playlist,
    var title: String,
    var playlistId: String,
    var miniHomeTileUrl: String?,
    var featuredHomeTileUrl: String?,
    var totalTracks: Int,
    var label: String?,
    override val type: Int = 2,
    val isNew: Boolean,
    val isFree: Boolean,
    val isRentable: Boolean? = false,
    val isRented: Boolean? = false,
    val isLocked: Boolean? = false
) : TileData() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // The playlist writes its own fields first, so createFromParcel must read it through
        // Playlist.CREATOR before it reads the title.
        playlist.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeString(playlistId)
        parcel.writeString(miniHomeTileUrl)
        parcel.writeString(featuredHomeTileUrl)
        parcel.writeInt(totalTracks)
        parcel.writeString(label)
        parcel.writeInt(type)
        parcel.writeInt(
            if (isNew) {
                1
            } else {
                0
            }
        )

        parcel.writeInt(
            if (isFree) {
                1
            } else {
                0
            }
        )

        // A nullable flag takes one int for null and two otherwise. For example, isRentable = null
        // writes only 0, and isRentable = false writes 1 then 0.
        if (isRentable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(
                if (isRentable) {
                    1
                } else {
                    0
                }
            )
        }

        if (isRented == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(
                if (isRented) {
                    1
                } else {
                    0
                }
            )
        }

        if (isLocked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(
                if (isLocked) {
                    1
                } else {
                    0
                }
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaylistHomeTileData> = Creator()
    }

    class Creator : Parcelable.Creator<PlaylistHomeTileData> {
        override fun createFromParcel(parcel: Parcel): PlaylistHomeTileData {
            return PlaylistHomeTileData(
                playlist = Playlist.CREATOR.createFromParcel(parcel),
                title = parcel.readString()!!,
                playlistId = parcel.readString()!!,
                miniHomeTileUrl = parcel.readString(),
                featuredHomeTileUrl = parcel.readString(),
                totalTracks = parcel.readInt(),
                label = parcel.readString(),
                type = parcel.readInt(),
                isNew = parcel.readInt() != 0,
                isFree = parcel.readInt() != 0,
                isRentable = if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                },
                isRented = if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                },
                isLocked = if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                }
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<PlaylistHomeTileData?> {
            return arrayOfNulls(size)
        }
    }
}
