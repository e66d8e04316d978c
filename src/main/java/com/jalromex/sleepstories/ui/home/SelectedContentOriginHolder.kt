/*
 * Carries a selected story, playlist, interactive or collection together with the analytics origin
 * it was opened from, and passes it between components as a Parcelable. The hand-written parcel
 * constructor must read fields in exactly the order writeToParcel writes them. Nullable fields
 * without their own writeParcelable call are preceded by an int flag, 0 for null and 1 for
 * present, before their payload.
 */
package com.jalromex.sleepstories.ui.home

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.model.story.StoryScreenType
import com.jalromex.sleepstories.domain.Interactive
import com.jalromex.sleepstories.domain.content.MoshiCollection
import com.jalromex.sleepstories.domain.playlists.BasePlaylist

// The creator that @Parcelize generates for MoshiCollection, which Kotlin source cannot name.
private val moshiCollectionCreator =
    MoshiCollection::class.java.getField("CREATOR").get(null) as Parcelable.Creator<*>

@Keep
data class SelectedContentOriginHolder(
    val story: Story? = null,
    val storyScreenType: StoryScreenType? = null,
    var playlist: BasePlaylist? = null,
    var interactive: Interactive? = null,
    var collection: MoshiCollection? = null,
    var index: Int? = null,
    val action: Action? = null,
    var originMenu: Origin? = null,
    val originSubMenu: Origin? = null,
    var groupName: String? = null,
    var repeatMode: Int = 0
) : Parcelable {

    // Rebuilt on every read, so it reflects later changes to the var originMenu.
    val originAnalyticsParams: OriginAnalyticsParams
        get() = OriginAnalyticsParams(
            action = this@SelectedContentOriginHolder.action,
            origin = this@SelectedContentOriginHolder.originMenu,
            originSubMenu = this@SelectedContentOriginHolder.originSubMenu
        )

    // Builds a holder from analytics params, a story and a group name; every other field stays
    // null and repeatMode stays 0. A null params object leaves all three origin fields null.
    constructor(originAnalyticsParams: OriginAnalyticsParams?, story: Story? = null, groupName: String? = null) : this(
        story = story,
        action = originAnalyticsParams?.action,
        originMenu = originAnalyticsParams?.origin,
        originSubMenu = originAnalyticsParams?.originSubMenu,
        groupName = groupName
    )

    // Arguments follow the primary constructor's order and mirror writeToParcel step by step; for
    // example, a story flag of 0 means no story bytes follow, so the next int read is the screen
    // type flag.
    constructor(parcel: Parcel) : this(
        parcel.readInt().run { if (this == 0) null else Story.CREATOR.createFromParcel(parcel) },
        parcel.readInt().run { if (this == 0) null else StoryScreenType.valueOf(parcel.readString()!!) },
        parcel.readParcelable(SelectedContentOriginHolder::class.java.classLoader) as BasePlaylist?,
        parcel.readParcelable(SelectedContentOriginHolder::class.java.classLoader) as Interactive?,
        parcel.readInt().run { if (this == 0) null else moshiCollectionCreator.createFromParcel(parcel) as MoshiCollection },
        parcel.readInt().run { if (this == 0) null else parcel.readInt() },
        parcel.readInt().run { if (this == 0) null else Action.CREATOR.createFromParcel(parcel) },
        parcel.readParcelable(SelectedContentOriginHolder::class.java.classLoader) as Origin?,
        parcel.readParcelable(SelectedContentOriginHolder::class.java.classLoader) as Origin?,
        parcel.readString(),
        parcel.readInt(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        when (story) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                story.writeToParcel(dest, flags)
            }
        }
        when (storyScreenType) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                // Stored by enum name and read back with valueOf, so the name must match a current
                // constant or reading throws.
                dest.writeString(storyScreenType.name)
            }
        }
        // writeParcelable records the value's class with it and handles null itself, so these
        // fields need no flag.
        dest.writeParcelable(playlist, flags)
        dest.writeParcelable(interactive, flags)
        when (collection) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                collection!!.writeToParcel(dest, flags)
            }
        }
        when (index) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(index!!)
            }
        }
        when (action) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                action.writeToParcel(dest, flags)
            }
        }
        dest.writeParcelable(originMenu, flags)
        dest.writeParcelable(originSubMenu, flags)
        dest.writeString(groupName)
        // Written last without a flag, since it is a non-null Int.
        dest.writeInt(repeatMode)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SelectedContentOriginHolder> {
            override fun createFromParcel(parcel: Parcel) = SelectedContentOriginHolder(parcel)

            override fun newArray(size: Int) = arrayOfNulls<SelectedContentOriginHolder>(size)
        }
    }
}
