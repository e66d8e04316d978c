/*
 * Converts between content and screen coordinates for content scaled so its height fills the
 * screen, centred horizontally, with a zoom factor and a pan offset on top. A getScaled method
 * multiplies content values by ratio and zoom and adds an offset. The matching getOriginal method
 * undoes that. Instances are immutable: zoom, pan and resetPanAndZoom return copies that the
 * caller must keep. checkPanBounds trims a proposed drag, and its result can then be passed to
 * pan.
 */
package com.jalromex.sleepstories.domain

import android.graphics.PointF
import androidx.compose.ui.geometry.Offset

// Scaled to Fill Height
data class FillHeightMetrics(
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
     * Must stay above offsetX, whose initialiser reads it through getScaledWidth; declared below,
     * ratio would still be 0 there.
     */
    val ratio = screenHeight.toFloat() / originalHeight
    val offsetY = pan.y
    /**
     * For a 1000x2000 original on a 1080x1920 screen, ratio 0.96 and scaled width 960 give pan.x +
     * 60.
     */
    val offsetX = pan.x + (screenWidth / 2.0 - getScaledWidth(originalWidth) / 2.0).toFloat()

    override fun toString() = "FillHeightMetrics(originalWidth=$originalWidth, originalHeight=$originalHeight, " +
        "screenWidth=$screenWidth, screenHeight=$screenHeight, zoom=$zoom, pan=$pan, " +
        "maxZoom=$maxZoom, minZoom=$minZoom, initialZoom=$initialZoom)"

    override val scale get() = ratio * zoom

    override fun isZoomed(): Boolean = zoom > initialZoom

    override fun getScaledWidth(width: Int) = width * ratio * zoom
    override fun getScaledHeight(height: Int) = height * ratio * zoom

    override fun getOriginalWidth(width: Float) = width / (ratio * zoom)
    override fun getOriginalHeight(height: Float) = height / (ratio * zoom)
    override fun getScaledLocation(x: Int, y: Int) = PointF(getScaledX(x.toFloat()), getScaledY(y.toFloat()))
    override fun getScaledY(y: Float) = (y * ratio * zoom) + offsetY
    override fun getScaledX(x: Float) = (x * ratio * zoom) + offsetX

    override fun getOriginalX(x: Float) = (x - offsetX) / (ratio * zoom)
    override fun getOriginalY(y: Float) = (y - offsetY) / (ratio * zoom)

    override fun isInXBounds(x: Float) = x >= 0 && x <= screenWidth

    override fun isInYBounds(y: Float, verticalPadding: Float) = y >= 0 + verticalPadding && y <= screenHeight - verticalPadding

    /**
     * newZoom multiplies the current zoom. This instance is returned unchanged only when the step
     * moves further past maxZoom or minZoom.
     */
    override fun zoom(newZoom: Float, x: Float, y: Float, initialZoom: Float?): Metrics {
        val zoomed = zoom * newZoom
        if ((zoomed > maxZoom && newZoom > 1) || (zoomed < minZoom && newZoom < 1)) {
            return this
        }

        val relY = y - pan.y

        // With the numbers above, pan 0, x 540 and newZoom 2: panX = 540 - (960 - 420) = 0, so a
        // pinch at the centre needs no pan.
        val scaledWidth = getScaledWidth(originalWidth)
        // Keep the pinch point fixed horizontally, allowing for the centring offset
        val panX = x - (((x - offsetX) * newZoom) - (((scaledWidth * newZoom) - screenWidth) / 2.0f - pan.x))

        // relY times (1 - newZoom) keeps y fixed: y 500, pan.y 100 and newZoom 2 give -400, so
        // pan.y becomes -300.
        val panY = relY - ((relY * newZoom))
        val newOffsetValue = Offset(panX, panY)
        val newPan = pan + newOffsetValue

        // minZoom becomes the initial zoom, so later zoom-outs stop there rather than at the
        // constructor's minZoom.
        return copy(zoom = zoomed, pan = newPan, initialZoom = initialZoom ?: this.initialZoom, minZoom = initialZoom ?: this.initialZoom)
    }

    override fun pan(offset: Offset): Metrics = copy(pan = pan + offset)

    /**
     * The edge arguments are content coordinates. A component is cleared only when it pushes
     * further out, so dragging back still works.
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
     * Zoom returns to 1, not to initialZoom.
     */
    override fun resetPanAndZoom(): Metrics = copy(pan = Offset(0f, 0f), zoom = 1f)
}
