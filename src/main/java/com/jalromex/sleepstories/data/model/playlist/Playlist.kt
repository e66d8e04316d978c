/*
 * Models a playlist as a BasePlaylist with a label, a list of story ids and the resolved Story
 * objects, and makes it parcelable. isFree and isNew are derived from the label.
 * setStoriesByMatchingIds turns the stored ids into stories taken from a supplied list. clone
 * makes a deep copy by writing the playlist to a Parcel and reading it back, so it depends on
 * writeToParcel and CREATOR keeping the same field order.
 */
package com.jalromex.sleepstories.data.model.playlist

import android.os.Parcel
import android.os.Parcelable
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.BasePlaylist

class Playlist : BasePlaylist, Parcelable {

    override var id: String
    override var name: String
    var label: String
    override var description: String?
    var miniHomeTileUrl: String?
    override fun getPlaylistTileUrl(): String? = miniHomeTileUrl
    /**
     * This can disagree with storyIds until setStoriesByMatchingIds rebuilds it from those ids.
     */
    override var stories: List<Story>
    var storyIds: List<String>?

    val isFree: Boolean
        get() = label.equals("free", ignoreCase = true)

    /**
     * The comparison ignores case, so a label of "NEW" or "New" also counts.
     */
    val isNew: Boolean
        get() = label.equals("new", ignoreCase = true)

    // Constructors

    @JvmOverloads
    constructor(
        id: String = "",
        name: String = "",
        description: String? = null,
        miniHomeTileUrl: String? = null,
        storyIds: List<String>? = ArrayList(),
        stories: List<Story> = ArrayList(),
        label: String = "",
    ) : super(id, name, description, stories) {
        // These overriding properties have their own backing fields, so the values already passed
        // to super are assigned again here.
        this.id = id
        this.name = name
        this.description = description
        this.miniHomeTileUrl = miniHomeTileUrl
        this.storyIds = storyIds
        this.stories = stories
        this.label = label
    }

    // Methods

    fun setStoriesByMatchingIds(availableStories: List<Story>) {
        // The result follows the order of storyIds and drops ids with no match, and a duplicate id
        // adds the story again. For example, storyIds [b, a, x] with available stories [a, b]
        // gives [b, a]. storyIds must not be null, or the `!!` throws.
        val setStories: MutableList<Story> = ArrayList<Story>()
        for (listStoryID: String in this.storyIds!!) {
            for (availableStory: Story in availableStories) {
                if (listStoryID == availableStory.id) {
                    setStories.add(availableStory)
                }
            }
        }
        this.stories = setStories
    }

    public override fun clone(): Playlist {
        // The parcel must be rewound before reading, and recycle returns it to the pool once the
        // copy has been read.
        val parcel: Parcel = Parcel.obtain()
        parcel.writeParcelable(this, 0)
        parcel.setDataPosition(0)
        val playlistClone: Playlist = parcel.readParcelable(Playlist::class.java.classLoader)!!
        parcel.recycle()
        return playlistClone
    }

    // Parcel Related

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(miniHomeTileUrl)
        // The story count is written before the stories so the reader knows how many to read back.
        dest.writeStringList(storyIds)
        dest.writeInt(stories.size)
        stories.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(label)
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Playlist> {
            override fun createFromParcel(parcel: Parcel) = Playlist(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                description = parcel.readString(),
                miniHomeTileUrl = parcel.readString(),
                storyIds = parcel.createStringArrayList(),
                stories = parcel.run {
                    val size = readInt()
                    val playlistStories = ArrayList<Story>(size)
                    // Each story is read with Story.CREATOR in the same order writeToParcel wrote
                    // it.
                    repeat(size) { playlistStories.add(Story.CREATOR.createFromParcel(parcel)) }
                    playlistStories
                },
                label = parcel.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<Playlist>(size)
        }
    }
}
