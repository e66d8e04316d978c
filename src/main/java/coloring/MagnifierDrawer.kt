/*
 * Draws a circle at the current touch point for the selected layer into a reused offscreen bitmap,
 * then hands that bitmap to the draw scope at the layer's scaled location. The layer bitmap, an
 * optional pattern bitmap and a blank ARGB bitmap are cached on the view model. Each frame clears
 * the blank bitmap, fills it with a background color and draws the circle, either plain or filled
 * with the pattern. The result is then masked by the layer bitmap's alpha.
 */
package coloring

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.MotionEvent
import app.coloring.ColoringViewModel
import app.coloring.PaletteBarPattern
import app.coloring.TextColoringElement
import b2.c1_2
import b2.h0_2
import com.jalromex.sleepstories.domain.Metrics
import d2.d_2
import androidx.compose.runtime.MutableState
import coloring.ScaledLayer
import theme.AppColors
import w.c_2

class MagnifierDrawer(
    private val entries: List<ScaledLayer>?,
    private val enabledState: MutableState<Boolean>,
    private val alwaysShow: Boolean,
    private val selectedEntry: ScaledLayer?,
    private val metrics: Metrics,
    private val bitmapCache: ColoringViewModel,
    private val touchSource: MutableState<Any?>,
    private val alphaSource: c_2<Float, *>,
    private val touchState: MutableState<MotionEvent?>,
    private val radiusSource: c_2<Float, *>,
) :
    (d_2) -> Unit {
    override fun invoke(drawScope: d_2) {
        // Nothing is drawn when entries is null or empty, or when enabledState is false and
        // alwaysShow is off. Nothing is drawn either if no entry shares the selected entry's id.
        entries?.takeIf { it.isNotEmpty() }?.takeIf { enabledState.value || alwaysShow }?.let {
            it.find { selectedEntry?.id == it.id }?.let { layer ->
                val size = layer.size
                val location = layer.location
                val x = location.x.toInt()
                val y = location.y.toInt()
                val scaledLocation = metrics.getScaledLocation(x, y)
                val scaledWidth = metrics.getScaledWidth(size.width)
                val scaledHeight = metrics.getScaledHeight(size.height)
                val scaledWidth2 = metrics.getScaledWidth(size.width)
                val scaledHeight2 = metrics.getScaledHeight(size.height)
                with(bitmapCache) {
                    // The bitmaps are built only while backgroundBitmap is null. They keep the
                    // size of the first layer drawn until backgroundBitmap is set back to null.
                    if (backgroundBitmap == null) {
                        backgroundBitmap = Bitmap.createScaledBitmap(
                            layer.bitmap,
                            hp.a_2.b(scaledWidth2),
                            hp.a_2.b(scaledHeight2),
                            false
                        )

                        (touchSource.value as? PaletteBarPattern)?.let {
                            previewBitmap = Bitmap.createScaledBitmap(
                                it.imageBitmap,
                                hp.a_2.b(scaledWidth),
                                hp.a_2.b(scaledHeight),
                                false
                            )
                        }
                        thumbnailBitmap = Bitmap.createBitmap(
                            hp.a_2.b(scaledWidth2),
                            hp.a_2.b(scaledHeight2),
                            Bitmap.Config.ARGB_8888
                        )
                    }
                    // Clearing is needed because the same bitmap is reused every frame and would
                    // otherwise keep the previous circle.
                    thumbnailBitmap?.let { bitmap ->
                        bitmap.eraseColor(Color.TRANSPARENT)
                        val canvas = Canvas(bitmap)

                        val baseColor = c1_2.i
                        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                            // Color.argb takes alpha, red, green and blue as ints from 0 to 255.
                            // Each value is multiplied by 255 and truncated, so 0.5 gives 127.
                            color = Color.argb(
                                (c1_2.d(baseColor) * 255).toInt(),
                                (c1_2.h(baseColor) * 255).toInt(),
                                (c1_2.g(baseColor) * 255).toInt(),
                                (c1_2.e(baseColor) * 255).toInt()
                            )
                        }

                        // With alwaysShow, the fill's alpha comes from alphaSource and its other
                        // three channels come from AppColors.OVERLAY, replacing the base color.
                        if (alwaysShow) paint.color = Color.argb(
                            (alphaSource.d().toFloat() * 255).toInt(),
                            (c1_2.h(AppColors.OVERLAY) * 255).toInt(),
                            (c1_2.g(AppColors.OVERLAY) * 255).toInt(),
                            (c1_2.e(AppColors.OVERLAY) * 255).toInt()
                        )

                        canvas.drawRect(
                            0f,
                            0f,
                            canvas.width.toFloat(),
                            canvas.height.toFloat(),
                            paint
                        )

                        // Color.rgb makes the circle fully opaque. It takes the touched
                        // TextColoringElement's color, or the base color for any other touch
                        // source.
                        val color = (touchSource.value as? TextColoringElement)?.color ?: baseColor
                        paint.color = Color.rgb(
                            (c1_2.h(color) * 255).toInt(),
                            (c1_2.g(color) * 255).toInt(),
                            (c1_2.e(color) * 255).toInt()
                        )

                        var imagePosX = 0f
                        var imagePosY = 0f

                        // Subtracting the scaled location makes the touch bitmap-local, so a touch
                        // at x 300 over a layer at x 100 lands at x 200. With no touch event, the
                        // circle sits at minus the location.
                        val localTouchPositionX =
                            (touchState.value?.x ?: 0f) - scaledLocation.x - imagePosX
                        val localTouchPositionY =
                            (touchState.value?.y ?: 0f) - scaledLocation.y - imagePosY

                        // With a pattern, a white circle is drawn first. The pattern is then drawn
                        // with SRC_IN, which keeps pattern pixels only where the canvas already
                        // has alpha.
                        bitmapCache.previewBitmap?.let {
                            paint.color = Color.WHITE
                            canvas.drawCircle(
                                localTouchPositionX,
                                localTouchPositionY,
                                radiusSource.d().toFloat(),
                                paint
                            ) // draw into canvas to apply the blend mode

                            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                            canvas.drawBitmap(
                                it,
                                imagePosX,
                                imagePosY,
                                paint
                            ) // draw the bitmap

                        } ?: canvas.drawCircle(
                            localTouchPositionX,
                            localTouchPositionY,
                            radiusSource.d().toFloat(),
                            paint
                        ) // draw into canvas to apply the blend mode

                        // DST_IN keeps canvas pixels only where the layer bitmap has alpha, which
                        // clips the drawing to the layer's shape. The canvas reaches the draw
                        // scope only when backgroundBitmap exists.
                        bitmapCache.backgroundBitmap?.let {
                            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                            canvas.drawBitmap(
                                it,
                                imagePosX,
                                imagePosY,
                                paint
                            ) // draw the bitmap

                            // Because imagePosX and imagePosY stay 0, the packed offset is just
                            // the scaled location, for example 100f in the high and 40f in the low
                            // 32 bits.
                            paint.xfermode = null
                            // top-left offset packed as x in the high and y in the low 32 bits
                            d_2.U(
                                drawScope,
                                h0_2(bitmap),
                                ((scaledLocation.x + imagePosX).toRawBits().toLong() shl 32) or
                                    ((scaledLocation.y + imagePosY).toRawBits().toLong() and 0xffffffffL),
                                null,
                                60
                            )
                        }

                    }


                }
            }

        }

    }

}
