/*
 * Shows an image cut off along a wavy lower edge. Each drawable is turned into a bitmap and set as
 * a clamped shader on a paint, and onDraw fills a shape from the top edge down to the wave with
 * that paint. The size comes only from setSize, not from measurement. Nothing is drawn until both
 * a size and a bitmap exist.
 */
package com.jalromex.sleepstories.shared.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap
import timber.log.Timber

class WavyMaskingView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AppCompatImageView(context, attrs, defStyle) {

    private var maskBitmap: Bitmap? = null
    private val maskPaint = Paint()

    private var height = 0F
    private var width = 0F

    private var progress = 0F

    init {
        maskPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

    private fun setImage(origBitmap: Bitmap) {
        // The superclass constructor may set an image before this class's fields are initialized.
        @Suppress("SENSELESS_COMPARISON")
        if (maskPaint == null) return
        maskBitmap = origBitmap
        maskPaint.shader = BitmapShader(
            maskBitmap!!,
            Shader.TileMode.CLAMP,
            Shader.TileMode.CLAMP
        )
    }

    // Must be given nonzero values before onDraw draws anything; note that height comes before
    // width.
    fun setSize(height: Float, width: Float) {
        this.height = height
        this.width = width
    }

    private val wavePath = Path()
    override fun onDraw(canvas: Canvas) {
        if (height == 0F || width == 0F || maskBitmap == null) {
            // We don't really need to both with masking until we know where on the screen
            // we are going to be and how much we need to mask
            return
        }
        wavePath.reset()
        wavePath.moveTo(0F, 0F)

        val x2 = width / 2
        val amplitude = width * 0.08f
        // With width 1000, height 500 and progress 0, amplitude is 80, lineend 260, y1 420 and y3
        // 500, so the left edge sits three amplitudes above the bottom. At progress 1, lineend and
        // y3 both become 420.
        val lineend = height - amplitude - 2F * amplitude * (1 - progress)
        wavePath.lineTo(0F, lineend)

        val x1 = x2 / 4
        val y1 = height - amplitude
        val x3 = width - x1
        val y3 = height - amplitude * progress
        wavePath.quadTo(x1, y1, x2, y1)
        wavePath.quadTo(x3, y1, width, y3)
        Timber.tag("WavyMaskingView").d(
            "linened: %f, x1: %f y1: %f x2: %f y2: %f x3: %f y3: %f, offset %f",
            lineend,
            x1,
            y1,
            x2,
            y1,
            x3,
            y3,
            progress,
        )
        wavePath.lineTo(width, 0F)
        wavePath.close()
        canvas.drawPath(wavePath, maskPaint)
        super.onDraw(canvas)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        // Null drawables, or ones with no intrinsic height, are ignored and the previous bitmap
        // stays in place.
        if (drawable != null && drawable.intrinsicHeight > 0) {
            // Convert the drawable to a bitmap for the mask shader
            setImage(drawable.toBitmap())
            invalidate()
        }
    }

    companion object {

        /**
         * Uses the same 0.08 factor as onDraw, but on the screen width; a null context or missing
         * metrics give 0.
         */
        fun getAmplitude(context: Context?) = context?.resources?.displayMetrics?.let {
            val width = it.widthPixels
            width * 0.08f
        } ?: 0F

        /**
         * Three amplitudes is the gap between lineend and the bottom at progress 0.
         */
        fun getMaxAmplitude(context: Context?) = getAmplitude(context) * 3
    }
}
