/*
 * Pairs a bitmap and its source file name with an optional sound file; soundEffect returns an
 * empty string when none is set.
 */
package app.coloring

import android.graphics.Bitmap

/**
 * Palette entry shown as an image pattern.
 */
data class PaletteBarPattern(
    override val id: Int,
    override val isLocked: Boolean,
    val filename: String,
    val soundEffectFile: String?,
    val imageBitmap: Bitmap,
) : ColoringElement(id, isLocked) {

    override val soundEffect: String
        get() = soundEffectFile ?: ""
}
