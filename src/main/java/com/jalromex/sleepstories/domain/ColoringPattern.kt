/*
 * Describes a pattern choice: a free flag, an image path, a file name and an audio path. It is
 * written to and read from a Parcel in a fixed field order so it can be nested in
 * ColoringInteractive.
 */
package com.jalromex.sleepstories.domain

import android.os.Parcel
import android.os.Parcelable

data class ColoringPattern(
    val isFree: Boolean,
    val patternImagePath: String,
    val patternFilename: String,
    val audioFilePath: String,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as 1 or 0, and the three strings follow in the order createFromParcel
        // reads them; a null in any of them makes reading throw.
        parcel.writeInt(if (isFree) 1 else 0)
        parcel.writeString(patternImagePath)
        parcel.writeString(patternFilename)
        parcel.writeString(audioFilePath)
    }

    override fun describeContents() = 0

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ColoringPattern> = object : Parcelable.Creator<ColoringPattern> {
            override fun createFromParcel(parcel: Parcel): ColoringPattern {
                return ColoringPattern(
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<ColoringPattern?> = arrayOfNulls(size)
        }
    }
}
