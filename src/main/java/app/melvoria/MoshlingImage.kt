/*
 * Holds one placed moshling: its decoded bitmap, size and top-left screen position, plus the
 * scaled copy used for hit-testing. ratio defaults to the scaled width over height.
 */
package app.melvoria

import android.graphics.Bitmap
import android.graphics.PointF
import android.util.Size

data class MoshlingImage(
    val id: Int,
    val image: Bitmap,
    val size: Size,
    val location: PointF,
    val moshlingImageScaled: Bitmap,
    val scale: Float = 1f,
    val ratio: Float =
        moshlingImageScaled.width.toFloat() / moshlingImageScaled.height.toFloat()
)
