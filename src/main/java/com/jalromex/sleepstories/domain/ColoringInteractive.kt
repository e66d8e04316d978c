/*
 * Holds everything one coloring activity needs: a shared Interactive base, outline and color
 * layers, two surprise lists, canvas size, background, colors and patterns. writeToParcel writes
 * these in a fixed order, and CREATOR reads them back in exactly that order, so adding, removing
 * or reordering a field means changing both sides together. Nested objects use their own
 * writeToParcel and are read back with their matching CREATOR.
 */
package com.jalromex.sleepstories.domain

import android.os.Parcel
import android.os.Parcelable

data class ColoringInteractive(
    private val sharedInteractive: Interactive,
    val colorPalette: List<String> = emptyList(),
    val outlineLayer: ColoringLayer,
    val coloringLayers: List<ColoringLayer> = emptyList(),
    val assetSurprises1: List<AssetSurprise> = emptyList(),
    val assetSurprises2: List<AssetSurprise> = emptyList(),
    val fullWidth: Int,
    val fullHeight: Int,
    val backgroundImage: String,
    val colors: List<ColoringColor> = emptyList(),
    val patterns: List<ColoringPattern> = emptyList(),
) : Interactive(sharedInteractive), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable stores the concrete class with the data, so readParcelable can rebuild
        // whichever Interactive subtype was stored when it is given a class loader.
        parcel.writeParcelable(sharedInteractive, flags)
        parcel.writeStringList(colorPalette)
        outlineLayer.writeToParcel(parcel, flags)
        // Each list is written as a count followed by its items. An empty list writes only 0,
        // which reads back as an empty list.
        parcel.writeInt(coloringLayers.size)
        coloringLayers.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(assetSurprises1.size)
        assetSurprises1.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(assetSurprises2.size)
        assetSurprises2.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Width must come before height, because the reader passes two consecutive readInt calls
        // to the constructor in that argument order.
        parcel.writeInt(fullWidth)
        parcel.writeInt(fullHeight)
        parcel.writeString(backgroundImage)
        parcel.writeInt(colors.size)
        colors.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(patterns.size)
        patterns.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ColoringInteractive> =
            object : Parcelable.Creator<ColoringInteractive> {
                override fun createFromParcel(parcel: Parcel): ColoringInteractive {
                    // The double-bang assertions throw if the parcel holds null in a required
                    // slot.
                    val interactive: Interactive = parcel.readParcelable(ColoringInteractive::class.java.classLoader)!!
                    val palette: List<String> = parcel.createStringArrayList()!!
                    val outlineLayer = ColoringLayer.CREATOR.createFromParcel(parcel)
                    // The size has to be read first because the items follow it directly; a stored
                    // 3, for example, makes the loop consume three ColoringLayer records.
                    val coloringLayersSize = parcel.readInt()
                    val coloringLayers = mutableListOf<ColoringLayer>().apply {
                        repeat(coloringLayersSize) {
                            add(ColoringLayer.CREATOR.createFromParcel(parcel))
                        }
                    }
                    val assetSurprises1Size = parcel.readInt()
                    val assetSurprises1 = mutableListOf<AssetSurprise>().apply {
                        repeat(assetSurprises1Size) {
                            add(AssetSurprise.CREATOR.createFromParcel(parcel))
                        }
                    }
                    val assetSurprises2Size = parcel.readInt()
                    val assetSurprises2 = mutableListOf<AssetSurprise>().apply {
                        repeat(assetSurprises2Size) {
                            add(AssetSurprise.CREATOR.createFromParcel(parcel))
                        }
                    }
                    // Arguments are evaluated left to right, so the remaining fields, including
                    // the counts read inside repeat for colors and patterns, are consumed in the
                    // order writeToParcel wrote them.
                    return ColoringInteractive(
                        interactive,
                        palette,
                        outlineLayer,
                        coloringLayers,
                        assetSurprises1,
                        assetSurprises2,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        mutableListOf<ColoringColor>().apply {
                            repeat(parcel.readInt()) {
                                add(ColoringColor.CREATOR.createFromParcel(parcel))
                            }
                        },
                        mutableListOf<ColoringPattern>().apply {
                            repeat(parcel.readInt()) {
                                add(ColoringPattern.CREATOR.createFromParcel(parcel))
                            }
                        },
                    )
                }

                override fun newArray(size: Int): Array<ColoringInteractive?> = arrayOfNulls(size)
            }
    }
}
