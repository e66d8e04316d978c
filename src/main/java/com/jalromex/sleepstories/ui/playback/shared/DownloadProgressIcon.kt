/*
 * Draws one of four decoded icon bitmaps centred in the view, according to the state passed to
 * setData. While in progress, it composes a fill that grows left to right, clipped by a mask. Only
 * the queued state pulses the view's alpha, through an animator that detach cancels and attach
 * starts again. The view is disabled only during progress, so it takes no clicks then.
 */
package com.jalromex.sleepstories.ui.playback.shared

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import com.jalromex.sleepstories.R

class DownloadProgressIcon @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * progress is read only for IN_PROGRESS, as a percentage of the mask width.
     */
    data class DownloadButtonData(
        val progress: Int = 0,
        val state: DownloadState = DownloadState.INITIAL
    )

    enum class DownloadState {
        INITIAL, QUEUED, IN_PROGRESS, COMPLETE
    }

    private val initialBitmap: Bitmap = BitmapFactory.decodeResource(
        resources,
        R.drawable.download_icon_initial
    )
    private val emptyBitmap: Bitmap = BitmapFactory.decodeResource(
        resources,
        R.drawable.download_icon_empty
    )
    private val maskBitmap: Bitmap = BitmapFactory.decodeResource(
        resources,
        R.drawable.download_icon_mask
    )
    private val finishedBitmap: Bitmap = BitmapFactory.decodeResource(
        resources,
        R.drawable.download_icon_finished
    )

    /**
     * A mutable ARGB_8888 copy of the empty icon, drawn as the backdrop of the progress fill.
     */
    private val progressBitmap: Bitmap = emptyBitmap.copy(Bitmap.Config.ARGB_8888, true)

    private var state: DownloadState = DownloadState.INITIAL
    private var progress = 0
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
    }

    private val canvas = Canvas(progressBitmap)

    private var animator: ObjectAnimator? = null

    /**
     * The null check keeps a second animator from starting while one runs; stopping ends the
     * animation and sets alpha back to 1 so the icon isn't left faded.
     */
    private fun setAnimating(animating: Boolean) {
        if (animating) {
            if (animator != null) return
            // Fades from the current alpha to fully transparent over 1000 ms, then reverses, with
            // no end, giving a steady pulse.
            animator = ObjectAnimator.ofFloat(this, "alpha", this.alpha, 0.0f).apply {
                duration = 1000
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
            }

            animator?.start()
        } else {
            animator?.end()
            animator = null
            alpha = 1f
        }
    }

    /** A running pulse stops when the view leaves the window, so nothing keeps the view alive. */
    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    /** Back in a window while still queued (only QUEUED keeps an animator), the pulse runs again. */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator?.start()
    }

    private fun showComplete() {
        isEnabled = true
        state = DownloadState.COMPLETE
        invalidate()
    }

    private fun showInitial() {
        isEnabled = true
        state = DownloadState.INITIAL
        invalidate()
    }

    private fun showQueued() {
        isEnabled = true
        state = DownloadState.QUEUED
        invalidate()
    }

    /**
     * Disabled while downloading, so clicks are ignored until another state enables the view
     * again.
     */
    private fun showInProgress(progress: Int) {
        isEnabled = false
        this.progress = progress
        state = DownloadState.IN_PROGRESS
        invalidate()
    }

    fun setData(data: DownloadButtonData) {
        // Each branch sets the look first and then the pulse, so only QUEUED leaves an animator
        // running.
        when (data.state) {
            DownloadState.INITIAL -> {
                showInitial()
                setAnimating(false)
            }

            DownloadState.QUEUED -> {
                showQueued()
                setAnimating(true)
            }

            DownloadState.IN_PROGRESS -> {
                showInProgress(data.progress)
                setAnimating(false)
            }

            DownloadState.COMPLETE -> {
                showComplete()
                setAnimating(false)
            }
        }
    }

    init {
        // DST_IN keeps what is already drawn only where the mask is opaque; the software layer
        // gives the view its own buffer, so the mask clips only this view's pixels.
        maskPaint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_IN))
        this.setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn before layout gives the view a size.
        if (width == 0 || height == 0) return

        // Every state uses the initial icon's offset, so the bitmaps line up only if the drawables
        // share its size.
        val centerX = (width - initialBitmap.width) / 2
        val centerY = (height - initialBitmap.height) / 2

        when (state) {
            DownloadState.INITIAL -> canvas.drawBitmap(
                initialBitmap,
                centerX.toFloat(),
                centerY.toFloat(),
                paint
            )

            DownloadState.QUEUED -> canvas.drawBitmap(
                emptyBitmap,
                centerX.toFloat(),
                centerY.toFloat(),
                paint
            )

            DownloadState.IN_PROGRESS -> {
                // With a 48-pixel-wide mask and progress 25, the fill is 0.48 * 25 = 12 pixels
                // wide.
                val totalProgressWidth: Float = maskBitmap.getWidth().toFloat() / 100
                val progressWidth: Int = (totalProgressWidth * progress).toInt()

                // Draws the empty icon, then the white fill over its left part, then the mask,
                // which cuts everything beneath it to the mask's shape.
                canvas.drawBitmap(
                    progressBitmap,
                    centerX.toFloat(),
                    centerY.toFloat(),
                    paint
                )
                canvas.drawRect(
                    centerX.toFloat(),
                    centerY.toFloat(),
                    (centerX + progressWidth).toFloat(),
                    (centerY + progressBitmap.height).toFloat(),
                    paint
                )
                canvas.drawBitmap(
                    maskBitmap,
                    centerX.toFloat(),
                    centerY.toFloat(),
                    maskPaint
                )
            }

            DownloadState.COMPLETE -> canvas.drawBitmap(
                finishedBitmap,
                centerX.toFloat(),
                centerY.toFloat(),
                paint
            )
        }
    }
}
