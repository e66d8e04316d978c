package app.pelvitor

import android.graphics.Bitmap
import android.graphics.PointF
import app.melvoria.MoshlingImage

// The names the overlay reads a moshling and the slot sizes by.

/** The moshling as drawn in the scene: its bitmap scaled to the screen. */
val MoshlingImage.bitmap: Bitmap get() = moshlingImageScaled

/** Top-left corner of the moshling in the scene, in pixels. */
val MoshlingImage.position: PointF get() = location

/** Width over height of the scaled bitmap. */
val MoshlingImage.aspectRatio: Float get() = ratio

/** The picture a filled slot shows: the moshling's own bitmap. */
val MoshlingImage.thumbnail: Bitmap get() = image

/** Size (dp) of a moshling's picture inside a slot. */
val ItemSlotsSize.iconSize: Float get() = imageSize

/** Padding (dp) around each slot. */
val ItemSlotsSize.horizontalStride: Float get() = spacing
