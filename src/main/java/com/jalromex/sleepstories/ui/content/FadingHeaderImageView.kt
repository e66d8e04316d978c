/*
 * Fades the image as an app bar scrolls: the further from zero the offset is, the lower the alpha,
 * down to zero.
 */
package com.jalromex.sleepstories.ui.content

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs
import kotlin.math.min

class FadingHeaderImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Offsets beyond 200 px are clamped, so the alpha runs from 0.5 down to 0. For example, an
     * offset of -100 gives 0.5 - 100/200/2 = 0.25. An offset of 0 leaves the alpha as it was.
     */
    fun applyScrollFade(verticalOffset: Int) {
        if (verticalOffset != 0) {
            val offset = min(abs(verticalOffset), DEFAULT_APPBAR_HEIGHT)
            alpha = START_ALPHA - (offset / APPBAR_HEIGHT_FLOAT / 2)
        }
    }

    companion object {
        private const val DEFAULT_APPBAR_HEIGHT = 200
        private const val APPBAR_HEIGHT_FLOAT = DEFAULT_APPBAR_HEIGHT.toFloat()
        private const val START_ALPHA = 0.5f
    }
}
