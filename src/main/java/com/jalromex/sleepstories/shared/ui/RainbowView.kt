/*
 * Draws three stacked bands with a horizontal gradient that hang from the top edge, each ending in
 * a wavy lower curve. onMeasure sets the height from the width alone. onDraw takes the measured
 * size, builds the paints and paths once, then fills yellow, violet and blue in that order. Each
 * fill is a shallower shape than the one before, so later fills cover the upper part of earlier
 * ones.
 */
package com.jalromex.sleepstories.shared.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import timber.log.Timber

class RainbowView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : View(context, attrs, defStyle) {
    private var height = 0f
    private var width = 0f

    private lateinit var bluePaint: Paint
    private lateinit var violetPaint: Paint
    private lateinit var yellowPaint: Paint

    private var curves: List<Pair<Path, Paint>>? = null

    // Flattens every curve: at 0 the bands take their full depth, and at 1 the left edge, midpoint
    // and right end all sit at lineend.
    private var curvature = 0f

    // Fills the region between the top edge and one curve: down the left side, a quadratic to the
    // middle, a second to the right side, then back up to the top right. With width 1000,
    // curvature 0 and offset 3, cp1 is 80, lineend 160, y2 301.6, y3 291 and y4 595.2, which stays
    // inside the 640 px height.
    private fun drawCurve(canvas: Canvas, path: Path, paint: Paint, offset: Int) {
        path.reset()
        val x1 = width / 2
        val cp1 = width * CURVE_STEP
        path.moveTo(0F, 0F)
        val lineend = cp1 * 2
        path.lineTo(0F, lineend * curvature)
        val x2 = x1 / 4f
        val y2 = cp1 / 2 * (1f - curvature) * (1.18f * offset) + lineend
        path.quadTo(x2, y2, x1, y2)
        val x3 = width - x2
        val y3 = y2 - (0.04f * cp1 * offset + 1f)
        val x4 = width
        val y4 = cp1 * 2 + (cp1 * (offset + 1)  * (1f + (offset * 0.12f)) * (1f - curvature))
        path.quadTo(x3, y3, x4, y4)
        Timber.tag("RainbowView").d(
            "Curve %d, left curve: lineend: %f, x1: %f y1: %f x2: %f y2: %f " +
                "Right curve: x3: %f y3: %f, x4: %f, y4: %f, offset %f",
            offset,
            lineend * curvature,
            x2,
            y2,
            x1,
            y2,
            x3,
            y3,
            x4,
            y4,
            curvature,
        )
        path.lineTo(width, 0F)
        path.close()
        canvas.drawPath(path, paint)
    }

    fun initPaints() {
        // Runs only once, so the gradients keep the width of the first draw that reaches here,
        // even if the view is later resized.
        if (curves == null) {
            bluePaint = Paint().apply {
                isAntiAlias = true
                style = Paint.Style.FILL
                shader = LinearGradient(
                    0F, 0F, width, 0F, Color.parseColor("#FFFFFF"), Color.parseColor("#3985CB"),
                    Shader.TileMode.MIRROR
                )
            }
            violetPaint = Paint().apply {
                isAntiAlias = true
                style = Paint.Style.FILL
                shader = LinearGradient(
                    0F, 0F, width, 0F, Color.parseColor("#C4C5FF"), Color.parseColor("#7F48B2"),
                    Shader.TileMode.MIRROR
                )
            }
            yellowPaint = Paint().apply {
                isAntiAlias = true
                style = Paint.Style.FILL
                shader = LinearGradient(
                    0F, 0F, width, 0F, Color.parseColor("#FEE983"), Color.parseColor("#FBA404"),
                    Shader.TileMode.MIRROR
                )
            }
            curves = mutableListOf(
                Pair(Path(), yellowPaint),
                Pair(Path(), violetPaint),
                Pair(Path(), bluePaint)
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Skips drawing until the view is measured, so onDraw never builds the paints with a zero
        // width.
        if (measuredHeight == 0 || measuredWidth == 0) return
        height = measuredHeight.toFloat()
        width = measuredWidth.toFloat()
        initPaints()
        // Offsets run 3, 2, 1, so yellow gets the deepest shape.
        curves?.forEachIndexed { index, pair ->
            drawCurve(canvas, pair.first, pair.second, curves?.size?.minus(index) ?: 1)
        }
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The height spec is ignored, so a 1000 px width gives a 640 px height.
        val height = (width * CURVE_STEP * CURVE_COUNT).toInt()
        setMeasuredDimension(width, height)
    }

    companion object {
        const val CURVE_STEP = 0.08f
        const val CURVE_COUNT = 8
    }
}
