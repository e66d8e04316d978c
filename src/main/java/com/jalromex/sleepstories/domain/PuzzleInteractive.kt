/*
 * Describes a puzzle interactive: shared Interactive data plus a background image, a cutout number
 * and a list of cutouts, flattened to and from an Android Parcel. writeToParcel and
 * createFromParcel must keep the same order: shared interactive, background image, cutout number,
 * list length, then each cutout's fields.
 */
package com.jalromex.sleepstories.domain

import android.os.Parcel
import android.os.Parcelable

data class PuzzleInteractive(
    private val sharedInteractive: Interactive,
    val backgroundImage: String,
    val numberOfCutouts: Int,
    val cutouts: List<Cutout>
) : Interactive(sharedInteractive) {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The shared part is written with writeParcelable, which stores its class name, so the
        // reader restores it with readParcelable.
        dest.writeParcelable(sharedInteractive, flags)
        dest.writeString(backgroundImage)
        dest.writeInt(numberOfCutouts)
        // The list length goes ahead of the cutouts so the reader knows how many to read;
        // numberOfCutouts is written separately, as stored.
        dest.writeInt(cutouts.size)
        // Each cutout writes its fields inline with no class name, so the reader must call
        // Cutout.CREATOR directly, in the same order.
        cutouts.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PuzzleInteractive> = object : Parcelable.Creator<PuzzleInteractive> {
            override fun createFromParcel(parcel: Parcel): PuzzleInteractive {
                // This class's class loader lets the shared interactive's class be found; a null
                // result throws.
                val sharedInteractive = parcel.readParcelable<Interactive>(PuzzleInteractive::class.java.classLoader)!!
                val backgroundImage = parcel.readString()!!
                val numberOfCutouts = parcel.readInt()
                val sizeOfCutouts = parcel.readInt()
                // For example, a written length of 3 pre-sizes the list and reads three cutouts
                // back to back.
                val cutouts = ArrayList<Cutout>(sizeOfCutouts)
                for (i in 0 until sizeOfCutouts) {
                    val cutout = Cutout.CREATOR.createFromParcel(parcel)
                    cutouts.add(cutout)
                }
                return PuzzleInteractive(
                    sharedInteractive,
                    backgroundImage,
                    numberOfCutouts,
                    cutouts
                )
            }

            override fun newArray(size: Int): Array<PuzzleInteractive?> {
                return arrayOfNulls(size)
            }
        }
    }
}
