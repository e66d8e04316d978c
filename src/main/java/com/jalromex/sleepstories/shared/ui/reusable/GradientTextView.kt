/*
 * Paints the text with a horizontal two-color gradient. The colors come from styled attributes at
 * construction and can be replaced by the setters. The shader is rebuilt only in onLayout when the
 * bounds change, so a color set after layout shows only after the next size change.
 */
package com.jalromex.sleepstories.shared.ui.reusable

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ThemeAttributes

class GradientTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs, 0) {

    //TODO dont hardcode the gradient direction.
    private var startColor: Int = 0
    private var endColor: Int = 0

    init {
        val attributeArray = context.obtainStyledAttributes(attrs, ThemeAttributes.attrIds, 0, 0)
        // A missing attribute falls back to 0, a fully transparent color.
        startColor = attributeArray.getColor(1, 0)
        endColor = attributeArray.getColor(0, 0)
        // Recycling must follow the reads, since the array cannot be used afterwards.
        attributeArray.recycle()
    }
    fun setStartColor(gradientStartColor: Int) {
        startColor = gradientStartColor
    }

    fun setEndColor(gradientEndColor: Int) {
        endColor = gradientEndColor
    }

    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            // Runs from x=0 to x=width at y=0. With a width of 200 the end color is reached at
            // 200, and CLAMP holds the edge colors beyond that range.
            val shader = LinearGradient(
                0f,
                0f,
                this.width.toFloat(),
                0f,
                startColor,
                endColor,
                Shader.TileMode.CLAMP
            )
            paint.shader = shader
        }
    }

}
