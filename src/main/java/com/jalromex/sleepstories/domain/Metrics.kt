/*
 * Declares a mapping between original content coordinates and scaled, panned screen coordinates,
 * in both directions, plus bounds checks. Pan, zoom and resetPanAndZoom each return a Metrics, so
 * callers should carry on with the returned instance.
 */
package com.jalromex.sleepstories.domain

import android.graphics.PointF
import androidx.compose.ui.geometry.Offset

interface Metrics {
    fun isZoomed(): Boolean

    fun pan(offset: Offset): Metrics

    fun getScaledLocation(x: Int, y: Int): PointF

    fun getScaledX(x: Float): Float
    fun getScaledY(y: Float): Float

    fun getOriginalX(x: Float): Float
    fun getOriginalY(y: Float): Float

    fun getScaledWidth(width: Int): Float
    fun getScaledHeight(height: Int): Float

    fun getOriginalWidth(width: Float): Float
    fun getOriginalHeight(height: Float): Float

    val scale: Float

    fun isInXBounds(x: Float): Boolean
    fun isInYBounds(y: Float, verticalPadding: Float = 0f): Boolean

    fun resetPanAndZoom(): Metrics

    fun zoom(newZoom: Float, x: Float, y: Float, initialZoom: Float? = null): Metrics

    /**
     * Takes a proposed pan offset and the content edges, and returns the offset to apply. The
     * no-scaling implementation returns it unchanged.
     */
    fun checkPanBounds(
        offset: Offset,
        leftMost: Float,
        rightMost: Float,
        topMost: Float,
        bottomMost: Float,
    ): Offset
}
