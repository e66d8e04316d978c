/*
 * Parcelable tile carrying a playlist with its title, image URLs, track count, label and
 * availability flags. writeToParcel and Creator.createFromParcel must handle the fields in exactly
 * the same order, starting with the embedded playlist. The CREATOR field exposes the Creator to
 * Android's Parcelable mechanism.
 */
package com.jalromex.sleepstories.domain

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.jalromex.sleepstories.domain.playlists.Playlist

/**
 * Lint's missing-CREATOR check is suppressed because the creator is declared by hand in the
 * companion object.
 */
@SuppressLint("ParcelCreator")
data class PlaylistCarouselTileData(
    var playlist: Playlist,
    var title: String,
    var playlistId: String,
    var miniHomeTileUrl: String?,
    var featuredHomeTileUrl: String?,
    var totalTracks: Int,
    var label: String?,
    override val type: Int = 12,
    val isNew: Boolean,
    val isFree: Boolean,
    val isRentable: Boolean? = false,
    val isRented: Boolean? = false,
    val isLocked: Boolean? = false
) : TileData() {

    /**
     * Booleans are written as ints, 1 for true and 0 for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        playlist.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeString(playlistId)
        parcel.writeString(miniHomeTileUrl)
        parcel.writeString(featuredHomeTileUrl)
        parcel.writeInt(totalTracks)
        parcel.writeString(label)
        parcel.writeInt(type)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeInt(if (isFree) 1 else 0)
        // Each nullable boolean starts with a presence int: 0 alone means null, while 1 is
        // followed by the value, so isRentable = false writes 1 then 0.
        if (isRentable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRentable) 1 else 0)
        }
        if (isRented == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRented) 1 else 0)
        }
        if (isLocked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLocked) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<PlaylistCarouselTileData> {
        override fun createFromParcel(parcel: Parcel): PlaylistCarouselTileData {
            // Reads must follow writeToParcel's order, or every later field shifts. The title and
            // playlistId reads assume that non-null strings were written.
            return PlaylistCarouselTileData(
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
                isRentable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isRented = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isLocked = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<PlaylistCarouselTileData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaylistCarouselTileData> = Creator()
    }
}
