/*
 * Holds one interactive activity's metadata and makes it Parcelable so it can be written to and
 * rebuilt from an Android Parcel. A Parcel carries no field names, so writeToParcel and CREATOR
 * must handle the same fields in the same order. The secondary constructor copies every field from
 * an existing instance so subclasses can be built on top of it.
 */
package com.jalromex.sleepstories.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * Open so that subclasses such as MelvoRiaInteractive can reuse these fields through the copy
 * constructor.
 */
open class Interactive(
    val sharedAssetsArchiveId: String?,
    val activityId: String,
    val isLocked: Boolean = false,
    val label: Label? = null,
    val title: String,
    val tileUrl: String? = null,
    val featuredHomeTileUrl: String?,
    val characterIds: List<String>,
    val type: InteractiveActivityType,
    val typeLabel: String,
    val assetsArchiveId: String,
    val backgroundAudio: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Interactive> {
            override fun createFromParcel(parcel: Parcel): Interactive {
                return Interactive(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else Label.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList()!!,
                    InteractiveActivityType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Interactive?> = arrayOfNulls(size)
        }
    }

    constructor(sharedInteractive: Interactive) : this(
        sharedInteractive.sharedAssetsArchiveId,
        sharedInteractive.activityId,
        sharedInteractive.isLocked,
        sharedInteractive.label,
        sharedInteractive.title,
        sharedInteractive.tileUrl,
        sharedInteractive.featuredHomeTileUrl,
        sharedInteractive.characterIds,
        sharedInteractive.type,
        sharedInteractive.typeLabel,
        sharedInteractive.assetsArchiveId,
        sharedInteractive.backgroundAudio
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sharedAssetsArchiveId)
        dest.writeString(activityId)
        // Booleans are stored as 1 or 0 and read back as nonzero means true.
        dest.writeInt(if (isLocked) 1 else 0)
        if (label == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(label.name)
        }
        dest.writeString(title)
        dest.writeString(tileUrl)
        dest.writeString(featuredHomeTileUrl)
        // The list is written with its length and read back by createStringArrayList at the same
        // position in the sequence.
        dest.writeStringList(characterIds)
        dest.writeString(type.name)
        dest.writeString(typeLabel)
        dest.writeString(assetsArchiveId)
        dest.writeString(backgroundAudio)
    }
}
