/*
 * Builds a playlist from a recommended-playlist response, optional rental data and the full story
 * list, and makes it Parcelable by hand. writeToParcel and the private Parcel constructor must
 * handle fields in exactly the same order, or later fields are read from the wrong bytes. clone()
 * relies on that pairing to copy a playlist through a Parcel.
 */
package com.jalromex.sleepstories.domain.playlists

import android.os.Parcel
import android.os.Parcelable

import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.Label
import com.jalromex.sleepstories.networking.restapi.RecommendedPlaylistResponse

data class Playlist(
    override var id: String = "",
    override var name: String = "",
    override var description: String? = null,
    override var stories: List<Story> = emptyList(),
    var label: Label? = null,
    var miniHomeTileUrl: String? = null,
    var featuredHomeTileUrl: String? = null,
    var isRented: Boolean? = false,
    var isRentable: Boolean? = false,
    var isLocked: Boolean? = false,
    var rentalEndTimeMillis: Long = 0L,
    var productId: String? = null,
    var rentalDurationInDays: Int = 0
) : BasePlaylist(id, name, description, stories) {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Playlist> = object : Parcelable.Creator<Playlist> {
      override fun createFromParcel(parcel: Parcel) = Playlist(parcel)

      override fun newArray(size: Int): Array<Playlist?> = arrayOfNulls<Playlist?>(size)
    }

    /**
     * Stories follow the order of storyIds. An id is dropped when it matches no story or more than
     * one story, because singleOrNull returns null in both cases. When rental data is null, the
     * flags are null and the numeric rental fields are 0.
     */
    fun from(
        playlistResponse: RecommendedPlaylistResponse,
        playlistRentalData: PlaylistRentalData?,
        allStories: List<Story>
    ) = Playlist(
        id = playlistResponse.id,
        name = playlistResponse.name.orEmpty(),
        label = when {
          // Rent takes precedence over the server label. Free needs isRentable to be explicitly
          // false, so a "free" label with null rental data does not become Free. It falls through
          // to the "new" check and ends up null.
          playlistRentalData?.isRentable == true -> Label.Rent
          "free" == playlistResponse.label && playlistRentalData?.isRentable == false -> Label.Free
          "new" == playlistResponse.label -> Label.New
          else -> null
        },
        featuredHomeTileUrl = playlistResponse.featuredHomeTileUrl,
        miniHomeTileUrl = playlistResponse.miniHomeTileUrl,
        stories = playlistResponse.storyIds.mapNotNull { storyId ->
          allStories.singleOrNull { it.id == storyId }
        },
        isRented = playlistRentalData?.isRented,
        isRentable = playlistRentalData?.isRentable,
        isLocked = playlistRentalData?.isLocked,
        rentalDurationInDays = playlistRentalData?.rentalDurationInDays ?: 0,
        productId = playlistRentalData?.productId,
        rentalEndTimeMillis = playlistRentalData?.rentalEndTimeMillis ?: 0L
    )
  }

  /**
   * Each argument reads the next value in writeToParcel's order. The !! on id and name assumes
   * they were written non-null.
   */
  private constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString(),
      parcel.let {
        // The count is read first, then that many stories are rebuilt through Story.CREATOR.
        val count = it.readInt()
        val list = ArrayList<Story>(count)
        for (i in 0 until count) {
          list.add(Story.CREATOR.createFromParcel(it))
        }
        list
      },
      when {
        // The condition consumes the presence marker. Only a marker of 1 is followed by a label
        // name to read.
        parcel.readInt() == 0 -> null
        else -> Label.valueOf(parcel.readString()!!)
      },
      parcel.readString(),
      parcel.readString(),
      when {
        // A marker of 0 means null and no value follows. Otherwise a second int holds the Boolean.
        parcel.readInt() == 0 -> null
        else -> parcel.readInt() != 0
      },
      when {
        parcel.readInt() == 0 -> null
        else -> parcel.readInt() != 0
      },
      when {
        parcel.readInt() == 0 -> null
        else -> parcel.readInt() != 0
      },
      parcel.readLong(),
      parcel.readString(),
      parcel.readInt()
  )

  /** A playlist is shown with its mini home tile. */
  override val playlistTileUrl: String?
      get() = miniHomeTileUrl

  override fun describeContents(): Int = 0

  /** Nullable label and flags are preceded by a presence marker (0 = null, 1 = present). */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(name)
    parcel.writeString(description)
    // The size is written first so the constructor knows how many stories to read back.
    parcel.writeInt(stories.size)
    for (story in stories) {
      story.writeToParcel(parcel, flags)
    }
    if (label == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeString(label!!.name)
    }
    parcel.writeString(miniHomeTileUrl)
    parcel.writeString(featuredHomeTileUrl)
    // For example, isRented = false writes 1 then 0, while null writes a single 0.
    if (isRented != null) {
      parcel.writeInt(1)
      parcel.writeInt(if (isRented!!) 1 else 0)
    } else {
      parcel.writeInt(0)
    }
    if (isRentable != null) {
      parcel.writeInt(1)
      parcel.writeInt(if (isRentable!!) 1 else 0)
    } else {
      parcel.writeInt(0)
    }
    if (isLocked != null) {
      parcel.writeInt(1)
      parcel.writeInt(if (isLocked!!) 1 else 0)
    } else {
      parcel.writeInt(0)
    }
    parcel.writeLong(rentalEndTimeMillis)
    parcel.writeString(productId)
    parcel.writeInt(rentalDurationInDays)
  }

  /**
   * The copy is made by writing this playlist into a Parcel and reading it back, so its stories
   * are rebuilt rather than shared.
   */
  override fun clone(): Playlist {
    val parcel = Parcel.obtain()
    parcel.writeParcelable(this, 0)
    // The position is rewound so that reading starts at the data just written.
    parcel.setDataPosition(0)
    val cloned = parcel.readParcelable<Playlist>(javaClass.classLoader)!!
    // The clone is read before the Parcel is returned to the pool.
    parcel.recycle()
    return cloned
  }
}
