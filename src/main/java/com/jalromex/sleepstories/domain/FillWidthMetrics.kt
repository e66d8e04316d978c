/*
 * Converts between content and screen coordinates for content scaled so its width fills the
 * screen, centred vertically, with a zoom factor and a pan offset applied on top. getScaled
 * methods compute content times ratio times zoom plus an offset, and getOriginal methods undo it.
 * Each change returns an immutable copy, so the caller must hold on to the result. checkPanBounds
 * clips a proposed drag, and its result can go to pan.
 */
package com.jalromex.sleepstories.domain

import android.graphics.PointF
import androidx.compose.ui.geometry.Offset

// Scaled to Fill Width
data class FillWidthMetrics(
    val originalWidth: Int,
    val originalHeight: Int,
    val screenWidth: Int,
    val screenHeight: Int,
    val zoom: Float,
    val pan: Offset,
    val maxZoom: Float = 10f,
    val minZoom: Float = 0.1f,
    val initialZoom: Float = 1f
) : Metrics {

    /**
     * Declared before offsetY because the offsetY initialiser calls getScaledHeight, which reads
     * ratio.
     */
    val ratio = screenWidth.toFloat() / originalWidth
    /**
     * For a 1000x3000 original on a 1080x1920 screen, ratio 1.08 and scaled height 3240 give pan.y
     * - 660.
     */
    private val offsetY = pan.y + (screenHeight / 2.0 - getScaledHeight(originalHeight) / 2.0).toFloat()
    private val offsetX = pan.x

    override fun toString() = "FillWidthMetrics(originalWidth=$originalWidth, originalHeight=$originalHeight, " +
        "screenWidth=$screenWidth, screenHeight=$screenHeight, zoom=$zoom, pan=$pan, " +
        "maxZoom=$maxZoom, minZoom=$minZoom, initialZoom=$initialZoom)"

    override val scale get() = ratio * zoom

    override fun isZoomed(): Boolean = zoom > initialZoom

    override fun getOriginalWidth(width: Float) = width / (ratio * zoom)
    override fun getOriginalHeight(height: Float) = height / (ratio * zoom)
    override fun getScaledWidth(width: Int) = width * ratio * zoom
    override fun getScaledHeight(height: Int) = height * ratio * zoom

    override fun getScaledLocation(x: Int, y: Int): PointF = PointF(getScaledX(x.toFloat()), getScaledY(y.toFloat()))

    override fun getScaledX(x: Float) = (x * ratio * zoom) + offsetX
    override fun getScaledY(y: Float) = (y * ratio * zoom) + offsetY

    override fun getOriginalX(x: Float): Float = (x - offsetX) / (ratio * zoom)
    override fun getOriginalY(y: Float): Float = (y - offsetY) / (ratio * zoom)

    override fun isInXBounds(x: Float) = x >= 0 && x <= screenWidth

    override fun isInYBounds(y: Float, verticalPadding: Float) = y >= 0 + verticalPadding && y <= screenHeight - verticalPadding

    /**
     * A factor that points back toward the minZoom to maxZoom range is accepted even when the
     * result is still outside that range.
     */
    override fun zoom(newZoom: Float, x: Float, y: Float, initialZoom: Float?): Metrics {
        val zoomed = zoom * newZoom
        if ((zoomed > maxZoom && newZoom > 1) || (zoomed < minZoom && newZoom < 1)) {
            return this
        }

        // relX times (1 - newZoom) keeps x fixed: x 300, pan.x 50 and newZoom 0.5 give panX 125,
        // so pan.x becomes 175.
        val relX = x - pan.x

        val panX = relX - (relX * (newZoom))

        // With the numbers above, pan 0, y 960 and newZoom 2: panY = 960 - (3240 - 2280) = 0.
        val scaledHeight = getScaledHeight(originalHeight)
        // Keep the pinch point fixed vertically, allowing for the centring offset
        val panY = y - (((y - offsetY) * newZoom) -
            (((scaledHeight * newZoom) - screenHeight) / 2.0f - pan.y))

        val newOffsetValue = Offset(panX, panY)
        val newPan = pan + newOffsetValue

        // Passing null keeps the current initialZoom, and minZoom is still overwritten with it.
        return copy(zoom = zoomed, pan = newPan, initialZoom = initialZoom ?: this.initialZoom, minZoom = initialZoom ?: this.initialZoom)
    }

    override fun pan(offset: Offset): Metrics = copy(pan = pan + offset)

    /**
     * Only the screen centre is tested, so content can be dragged until an edge reaches about the
     * middle of the screen.
     */
    override fun checkPanBounds(offset: Offset, leftMost: Float, rightMost: Float, topMost: Float, bottomMost: Float): Offset {
        var checkedOffset = offset
        // Stop panning further once an edge of the content passes the screen centre.
        if ((getScaledX(rightMost) < screenWidth / 2f) && checkedOffset.x < 0) {
            // Off to the left.
            checkedOffset = Offset(0f, checkedOffset.y)
        }
        if ((getScaledX(leftMost) > screenWidth / 2f) && checkedOffset.x > 0) {
            // Off to the right.
            checkedOffset = Offset(0f, checkedOffset.y)
        }
        if ((getScaledY(topMost) > screenHeight / 2f) && checkedOffset.y > 0) {
            // Off to the bottom.
            checkedOffset = Offset(checkedOffset.x, 0f)
        }
        if ((getScaledY(bottomMost) < screenHeight / 2f) && checkedOffset.y < 0) {
            // Off to the top.
            checkedOffset = Offset(checkedOffset.x, 0f)
        }
        return checkedOffset
    }

    /**
     * Limits and initialZoom survive the reset.
     */
    override fun resetPanAndZoom(): Metrics = copy(pan = Offset(0f, 0f), zoom = 1f)
}
