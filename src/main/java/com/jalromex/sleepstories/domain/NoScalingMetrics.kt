/*
 * Implements Metrics as an identity mapping: scale is 1, every scaled or original coordinate and
 * size equals its input, and bounds checks always pass. Pan, zoom and reset ignore their arguments
 * and return a fresh NoScalingMetrics, so the result is never zoomed.
 */
package com.jalromex.sleepstories.domain

import android.graphics.PointF
import androidx.compose.ui.geometry.Offset

class NoScalingMetrics : Metrics {
    override fun isZoomed(): Boolean = false

    override fun pan(offset: Offset): Metrics = NoScalingMetrics()

    /**
     * Int inputs are only widened to Float. For example, (3, 4) becomes PointF(3.0, 4.0).
     */
    override fun getScaledLocation(x: Int, y: Int): PointF = PointF(x.toFloat(), y.toFloat())

    override fun getScaledX(x: Float): Float = x

    override fun getScaledY(y: Float): Float = y

    override fun getOriginalX(x: Float): Float = x

    override fun getOriginalY(y: Float): Float = y

    override fun getScaledWidth(width: Int): Float = width.toFloat()

    override fun getScaledHeight(height: Int): Float = height.toFloat()

    override fun getOriginalWidth(width: Float): Float = width

    override fun getOriginalHeight(height: Float): Float = height

    override val scale: Float
        get() = 1f

    override fun isInXBounds(x: Float): Boolean = true

    override fun isInYBounds(y: Float, verticalPadding: Float): Boolean = true

    override fun resetPanAndZoom(): Metrics = NoScalingMetrics()

    override fun zoom(newZoom: Float, x: Float, y: Float, initialZoom: Float?): Metrics =
        NoScalingMetrics()

    /**
     * Returns the requested offset as is, so panning is never clamped to the given edges.
     */
    override fun checkPanBounds(
        offset: Offset,
        leftMost: Float,
        rightMost: Float,
        topMost: Float,
        bottomMost: Float,
    ): Offset = offset
}
