/*
 * A custom view that draws a progress ring as a round-capped gradient arc, running clockwise from
 * the top. setProgress converts 0–100 into degrees. It then either sets arcAngle directly or hands
 * the target angle to ArcAngleAnimation. onDraw strokes that sweep inside bounds inset from the
 * edges. Stroke width and inset come only from setAnimationType, so nothing is drawn until that
 * has run and the view has a size.
 */
package com.jalromex.sleepstories.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import unlock.ArcAngleAnimation
import unlock.LockAnimationType
import util.DimensionUtils

class StoryUnlockAnimatedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The sweep in degrees; for example, progress 75 gives 270. LockView reads it as the starting
     * angle for its head rotation.
     */
    var arcAngle = 0f

    private var inset = 0f
    private var strokeWidth = 0f
    private val startColor = Color.parseColor("#fee983")
    private val endColor = Color.parseColor("#fba404")

    private val arcBounds = RectF()

    private var paint: Paint? = null

    /**
     * Built lazily on the first draw, once the measured size is known. The stroke width and the
     * gradient are fixed at that moment.
     */
    private fun ensurePaint() {
        if (paint == null) {
            paint = Paint().apply {
                isAntiAlias = true
                style = Paint.Style.STROKE
                strokeWidth = this@StoryUnlockAnimatedView.strokeWidth
                strokeCap = Paint.Cap.ROUND
                shader = LinearGradient(
                    measuredWidth / 2f, 0f,
                    measuredWidth / 2f, measuredHeight.toFloat(),
                    startColor, endColor,
                    Shader.TileMode.MIRROR
                )
            }
        }
    }

    fun setProgress(progress: Int, animated: Boolean) {
        // For example, 50 gives 180°. Sweeps of 360° or more draw the whole circle.
        val progressAngle = 360f * progress / 100f

        if (animated) {
            val animation = ArcAngleAnimation(this, progressAngle).apply {
                duration = 1050L
                interpolator = AccelerateDecelerateInterpolator()
            }
            startAnimation(animation)
        } else {
            arcAngle = progressAngle
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Skips drawing before layout and before setAnimationType has supplied a nonzero inset and
        // stroke width.
        if (height == 0 || width == 0 || inset == 0f || strokeWidth == 0f) return

        ensurePaint()

        arcBounds.set(inset, inset, width - inset, height - inset)

        paint?.let { safePaint ->
            canvas?.drawArc(arcBounds, -90f, arcAngle, false, safePaint)
        }
    }

    fun setAnimationType(animationType: LockAnimationType) {
        strokeWidth = when (animationType) {
            LockAnimationType.TILE -> DimensionUtils.dpToPx(10f, context)
            LockAnimationType.REFERRAL_POPUP -> DimensionUtils.dpToPx(13f, context)
            LockAnimationType.GRID_TILE -> DimensionUtils.dpToPx(10f, context)
        }

        // The inset is 23 dp for every type.
        inset = DimensionUtils.dpToPx(23f, context)

        invalidate()
    }
}
