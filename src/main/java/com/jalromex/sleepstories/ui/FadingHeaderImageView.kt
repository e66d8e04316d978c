/*
 * An image view whose alpha is set either from an offset or from a scroll position.
 */
package com.jalromex.sleepstories.ui

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import kotlin.math.absoluteValue

class FadingHeaderImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun applyOffsetAlpha(offset: Float) {
        // An offset of 0 gives alpha 1 and an offset of 1 gives 0.5. The offset is not clamped.
        val alphaValue = 1f - (offset / 2)
        setAlpha(alphaValue)
    }

    fun applyScrollAlpha(top: Int) {
        if (top != 0) {
            // Distance is capped at 200. A top of -100 gives 0.5 - 0.25 = 0.25, and any |top| of
            // 200 or more gives 0. A top of 0 leaves alpha unchanged.
            val alphaValue = 0.5f - ((minOf(top.absoluteValue, 200) / 200.0f) / 2)
            setAlpha(alphaValue)
        }
    }
}
