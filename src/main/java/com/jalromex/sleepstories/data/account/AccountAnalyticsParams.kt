/*
 * Carries analytics context for account screens as a Parcelable so it can pass between Android
 * components. writeToParcel and the Parcel constructor must use the same field order, because a
 * Parcel holds no field names, so any new property needs a write and a read at the same position.
 * Nullable Action and Tag values are preceded by an int flag, 1 for present and 0 for absent,
 * while the Origin values go through writeParcelable and readParcelable. Three properties stay var
 * so callers can set them after construction.
 */
package com.jalromex.sleepstories.data.account

import android.os.Parcel
import android.os.Parcelable
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.analytics.Tag

data class AccountAnalyticsParams(
    val action: Action,
    val priorAction: Action? = null,
    val origin: Origin? = null,
    val originSubMenu: Origin? = null,
    var subscriptionScreen: String? = null,
    val storyId: String? = null,
    val playlistId: String? = null,
    val storyName: String? = null,
    val storyType: String? = null,
    val groupName: String? = null,
    val playlistName: String? = null,
    var tag: Tag? = null,
    var originSubMenuId: String? = null
) : Parcelable {
    /**
     * Reads fields in write order: action with no flag, then a 0/1 flag before priorAction, two
     * Origins, seven strings, a flag before tag, and finally originSubMenuId.
     */
    constructor(parcel: Parcel) : this(
        Action.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Action.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(AccountAnalyticsParams::class.java.classLoader),
        parcel.readParcelable(AccountAnalyticsParams::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { readTag ->
            if (readTag != 0) {
                // Tag is stored as its name and rebuilt with valueOf; a flag of 1 means a name
                // string follows, which the !! relies on.
                Tag.valueOf(parcel.readString()!!)
            } else null
        },
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        action.writeToParcel(parcel, flags)
        priorAction?.let { prior ->
            parcel.writeInt(1)
            prior.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeParcelable(origin, flags)
        parcel.writeParcelable(originSubMenu, flags)
        parcel.writeString(subscriptionScreen)
        parcel.writeString(storyId)
        parcel.writeString(playlistId)
        parcel.writeString(storyName)
        parcel.writeString(storyType)
        parcel.writeString(groupName)
        parcel.writeString(playlistName)
        // Writes 1 and then the name when tag is set, otherwise only 0, matching the flag check in
        // the constructor.
        tag?.let { actualTag ->
            parcel.writeInt(1)
            parcel.writeString(actualTag.name)
        } ?: parcel.writeInt(0)
        parcel.writeString(originSubMenuId)
    }

    companion object CREATOR : Parcelable.Creator<AccountAnalyticsParams> {
        override fun createFromParcel(parcel: Parcel): AccountAnalyticsParams {
            return AccountAnalyticsParams(parcel)
        }

        override fun newArray(size: Int): Array<AccountAnalyticsParams?> {
            return arrayOfNulls(size)
        }
    }
}
