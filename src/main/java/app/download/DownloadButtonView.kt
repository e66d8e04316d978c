/*
 * Draws a download button as one of four icon bitmaps, chosen by its state and centred in the
 * view. update stores a new state and progress and requests a redraw, and onDraw then reads both.
 * While downloading, the icon is built from a base image plus a white bar whose width follows the
 * progress, then masked to the progress icon's shape. setAnimating separately pulses the whole
 * view's opacity, and window detach and attach stop and restart that pulse.
 */
package app.download

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import com.jalromex.sleepstories.R

class DownloadButtonView(context: Context) : View(context, null, 0) {

    enum class DownloadState2 {
        INITIAL, QUEUED, IN_PROGRESS, COMPLETE
    }

    data class DownloadButtonData(
        val progress: Int = 0,
        val state: DownloadState2 = DownloadState2.INITIAL,
    )

    private var alphaAnimator: ObjectAnimator? = null

    private val initialBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_download)
    private val queuedBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_download_queued)
    private val progressBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_download_downloading)
    private val completeBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_download_complete)

    /**
     * Mutable ARGB_8888 copy of the queued icon, used as the base layer under the progress bar.
     */
    private val scratchBitmap: Bitmap = queuedBitmap.copy(Bitmap.Config.ARGB_8888, true)
    var progress: Int = 0
    var state: DownloadState2 = DownloadState2.INITIAL

    /**
     * DST_IN keeps existing pixels only where the drawn bitmap is opaque, scaled by its alpha.
     */
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
    }

    init {
        Canvas(scratchBitmap)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * A pulse is created only when none exists, so repeated true calls do nothing; it fades from
     * the current alpha to 0 over one second and back, forever. False ends it, drops the animator
     * so the next true call builds a fresh one, and restores full opacity.
     */
    fun setAnimating(animating: Boolean) {
        if (animating) {
            if (alphaAnimator == null) {
                alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", this.alpha, 0f)
                alphaAnimator?.duration = 1000
                alphaAnimator?.repeatMode = ObjectAnimator.REVERSE
                alphaAnimator?.repeatCount = ObjectAnimator.INFINITE
                alphaAnimator?.start()
            }
        } else {
            alphaAnimator?.end()
            alphaAnimator = null
            alpha = 1f
        }
    }

    /** A running pulse stops when the view leaves the window, so nothing keeps the view alive. */
    override fun onDetachedFromWindow() {
        alphaAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    /** Back in a window while still queued (only QUEUED keeps an animator), the pulse runs again. */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        alphaAnimator?.start()
    }

    /** Shows [data]: its state's icon and, while downloading, its progress. */
    fun update(data: DownloadButtonData) {
        progress = data.progress
        state = data.state
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Before layout gives the view a size, there is nothing to centre on.
        if (width == 0 || height == 0) return

        // Every state is placed using the initial icon's size: for a 100-px-wide view and a 48-px
        // icon, x = (100 - 48) / 2 = 26.
        val x = (width - initialBitmap.width) / 2
        val y = (height - initialBitmap.height) / 2

        when (state) {
            DownloadState2.INITIAL -> {
                canvas.drawBitmap(initialBitmap, x.toFloat(), y.toFloat(), fillPaint)
            }

            DownloadState2.QUEUED -> {
                canvas.drawBitmap(queuedBitmap, x.toFloat(), y.toFloat(), fillPaint)
            }

            DownloadState2.IN_PROGRESS -> {
                // Progress is read as a percentage of the icon width. A 48-px icon at 50 gives 48
                // / 100 * 50 = 24 px of bar, 0 gives none, and 100 gives the full width.
                val fillWidth = (progressBitmap.width / 100f * progress).toInt()
                // Draw the queued-style base bitmap
                canvas.drawBitmap(
                    scratchBitmap,
                    x.toFloat(),
                    y.toFloat(),
                    fillPaint
                )

                // Fill the part that corresponds to the current progress
                canvas.drawRect(
                    x.toFloat(),
                    y.toFloat(),
                    (x + fillWidth).toFloat(),
                    (y + scratchBitmap.height).toFloat(),
                    fillPaint
                )

                // Keep only what lies inside the progress bitmap's shape
                canvas.drawBitmap(progressBitmap, x.toFloat(), y.toFloat(), maskPaint)
            }

            DownloadState2.COMPLETE -> {
                canvas.drawBitmap(completeBitmap, x.toFloat(), y.toFloat(), fillPaint)
            }
        }
    }


}
