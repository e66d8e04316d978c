/*
 * Extends Interactive with scene data (background, moshling positions and images, scale, magnifier
 * colour), taking the shared fields from a wrapped Interactive through the copy constructor. It
 * parcels by nesting the wrapped Interactive first, then its own fields in a fixed order that
 * createFromParcel reads back.
 */
package com.jalromex.sleepstories.domain

import android.os.Parcel
import android.os.Parcelable

data class MelvoRiaInteractive(
    private val sharedInteractive: Interactive,
    val backgroundImage: String,
    val findManyMoshlings: Boolean,
    val numberOfMoshlings: Int,
    val scale: Float,
    val moshlingPositions: List<MoshlingPosition>,
    val moshlingImages: List<String>,
    val magnifierColor: String?
) : Interactive(sharedInteractive) {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MelvoRiaInteractive> {
            override fun createFromParcel(parcel: Parcel): MelvoRiaInteractive {
                return MelvoRiaInteractive(
                    sharedInteractive = parcel.readParcelable<Interactive>(MelvoRiaInteractive::class.java.classLoader)!!,
                    backgroundImage = parcel.readString()!!,
                    findManyMoshlings = parcel.readInt() != 0,
                    numberOfMoshlings = parcel.readInt(),
                    scale = parcel.readFloat(),
                    moshlingPositions = List(parcel.readInt()) {
                        MoshlingPosition.CREATOR.createFromParcel(parcel)
                    },
                    moshlingImages = parcel.createStringArrayList()!!,
                    magnifierColor = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MelvoRiaInteractive?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(sharedInteractive, flags)
        dest.writeString(backgroundImage)
        dest.writeInt(if (findManyMoshlings) 1 else 0)
        dest.writeInt(numberOfMoshlings)
        dest.writeFloat(scale)
        dest.writeInt(moshlingPositions.size)
        for (item in moshlingPositions) {
            item.writeToParcel(dest, flags)
        }
        dest.writeStringList(moshlingImages)
        dest.writeString(magnifierColor)
    }
}
