/*
 * Describes one image layer placed at pixel coordinates. It is parceled as the image string
 * followed by x and then y, so it can be nested in ColoringInteractive's parcel.
 */
package com.jalromex.sleepstories.domain

import android.os.Parcel
import android.os.Parcelable

data class ColoringLayer(val layerImage: String, val xCoord: Int, val yCoord: Int) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(layerImage)
        parcel.writeInt(xCoord)
        parcel.writeInt(yCoord)
    }

    override fun describeContents() = 0

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ColoringLayer> = object : Parcelable.Creator<ColoringLayer> {
            override fun createFromParcel(parcel: Parcel): ColoringLayer {
                // Fields are read back in the order they were written; a null layerImage in the
                // parcel makes the double-bang throw.
                return ColoringLayer(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<ColoringLayer?> = arrayOfNulls(size)
        }
    }
}
