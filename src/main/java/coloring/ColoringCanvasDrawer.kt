package coloring

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.MotionEvent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.jalromex.sleepstories.domain.Metrics
import kotlin.math.roundToInt
import layout.Viewport
import theme.ComposeColors
import ui.DimensUtils
import viewmodel.Color2
import app.coloring.ColoringViewModel2
import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * Draws the targeted layer of the coloring canvas.
 *
 * The visible part of the targeted layer is cropped and cached once, then filled with a color,
 * a circle is drawn at the touch position, and the layer's mask is applied before the result
 * is drawn into the draw scope.
 *
 * @param viewport The visible area of the canvas.
 * @param context The Android context used to convert sizes.
 * @param pointerStates The layers of the canvas.
 * @param hintVisible One of the two states of which at least one must be set for anything to be drawn.
 * @param isDragging The other of those states; when set, the fill uses the hint color with the alpha animation.
 * @param targetPointer The layer to draw.
 * @param metrics Utility for converting between original and scaled coordinates.
 * @param bitmapCache Cache for the bitmaps used in the drawing process.
 * @param alphaAnim The animation that gives the alpha of the hint fill.
 * @param selectedColorState The currently selected color, used for the circle.
 * @param touchState The current touch event on the screen.
 * @param radiusAnim The animation that gives the radius of the circle.
 */
class ColoringCanvasDrawer(
    private val viewport: Viewport,
    private val context: Context,
    private val pointerStates: List<ScaledLayer>?,
    private val hintVisible: MutableState<Boolean>,
    private val isDragging: MutableState<Boolean>,
    private val targetPointer: ScaledLayer?,
    private val metrics: Metrics,
    private val bitmapCache: ColoringViewModel2,
    private val alphaAnim: Animatable<Float, AnimationVector1D>,
    private val selectedColorState: MutableState<Color2?>,
    private val touchState: State<MotionEvent?>,
    private val radiusAnim: Animatable<Float, AnimationVector1D>
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Convert the viewport size from dp to pixels.
        val viewportWidth = DimensUtils.toPx(viewport.width(), context)
        val viewportHeight = DimensUtils.toPx(viewport.height(), context)
        val layers = run {
            val tempPointerStates = pointerStates
            // Nothing is drawn unless there are layers and the hint is visible or a drag is in
            // progress.
            if (tempPointerStates != null && (tempPointerStates.isNotEmpty() && (hintVisible.value || isDragging.value))) {
                tempPointerStates
            } else {
                null
            }
        }

        if (layers == null) {
            return
        }

        // A null targetPointer matches no layer, so nothing is drawn.
        val targetLayer = layers.firstOrNull {
            targetPointer != null && it.layerId == targetPointer.layerId
        } ?: return

        val pointerSize = targetLayer.size
        val pointerLoc = targetLayer.location
        val scaledOffset = metrics.getScaledLocation(pointerLoc.x.toInt(), pointerLoc.y.toInt())
        val scaledWidth = metrics.getScaledWidth(pointerSize.width)
        val scaledHeight = metrics.getScaledHeight(pointerSize.height)
        // Size of the crop in original coordinates and of the cached bitmaps in scaled coordinates.
        var cropWidth = pointerSize.width.toFloat()
        var clippedWidth = metrics.getScaledWidth(pointerSize.width).toFloat()
        var cropHeight = pointerSize.height.toFloat()
        var clippedHeight = metrics.getScaledHeight(pointerSize.height).toFloat()
        // Part of the layer lying off screen, in scaled and in original coordinates.
        var diffWidth = 0.0f
        var diffHeight = 0.0f
        var originWidth = 0.0f
        var originHeight = 0.0f
        // Only a negative offset is clipped. Example: offset x -40, scaled width 300, viewport 200
        // gives diffWidth 40 and clippedWidth 260, capped to 200; the crop then starts at the
        // original width of 40.
        if (scaledOffset.x < 0.0f) {
            diffWidth = -scaledOffset.x
            clippedWidth = scaledWidth - diffWidth
            if (clippedWidth > viewportWidth) {
                clippedWidth = clippedWidth - (clippedWidth - viewportWidth)
            }
            originWidth = metrics.getOriginalWidth(diffWidth)
            cropWidth = metrics.getOriginalWidth(clippedWidth)
        }
        if (scaledOffset.y < 0.0f) {
            diffHeight = -scaledOffset.y
            clippedHeight = scaledHeight - diffHeight
            if (clippedHeight > viewportHeight) {
                clippedHeight = clippedHeight - (clippedHeight - viewportHeight)
            }
            originHeight = metrics.getOriginalHeight(diffHeight)
            cropHeight = metrics.getOriginalHeight(clippedHeight)
        }
        // The crop is cached only while paletteBitmap is null; later frames reuse it, so it must
        // be cleared for a moved or changed layer to be cropped again.
        if (bitmapCache.paletteBitmap == null) {
            val createdBitmap = Bitmap.createBitmap(
                targetLayer.bitmap,
                originWidth.toInt(),
                originHeight.toInt(),
                cropWidth.toInt(),
                cropHeight.toInt()
            )
            // Stored before the null check, so a failed crop leaves the cache empty and is retried
            // on the next frame.
            bitmapCache.paletteBitmap = createdBitmap
            if (createdBitmap == null) {
                return
            }
            bitmapCache.backgroundBitmap = Bitmap.createScaledBitmap(
                createdBitmap,
                clippedWidth.roundToInt(),
                clippedHeight.roundToInt(),
                false
            )
            // The preview has the same size as the scaled background, so the mask lines up at 0,0.
            bitmapCache.previewBitmap = Bitmap.createBitmap(
                clippedWidth.roundToInt(),
                clippedHeight.roundToInt(),
                Bitmap.Config.ARGB_8888
            )
        }

        val previewBitmap = bitmapCache.previewBitmap ?: return

        val canvas = Canvas(previewBitmap)
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        val xferPaint = Paint(1)
        // With DST_ATOP the result takes the layer bitmap's alpha: the fill and circle survive
        // only where the layer is opaque.
        xferPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
        val hintPaint = Paint()
        var brushColor = targetPointer?.color ?: ComposeColors.DefaultColor
        // Unspecified falls back to black before its components are read.
        if (brushColor == ComposeColor.Unspecified) {
            brushColor = ComposeColor.Black
        }
        // Components in 0..1 are scaled and truncated: 0.5 gives 127.
        val red = (brushColor.red * 255).toInt()
        val green = (brushColor.green * 255).toInt()
        val blue = (brushColor.blue * 255).toInt()
        hintPaint.color = Color.rgb(red, green, blue)
        val hintColor = ComposeColors.HintColor
        // While dragging, the layer color is replaced by the hint color with alpha taken from
        // alphaAnim.
        if (isDragging.value) {
            hintPaint.color = Color.argb(
                (alphaAnim.value * 255).toInt(),
                (hintColor.red * 255).toInt(),
                (hintColor.green * 255).toInt(),
                (hintColor.blue * 255).toInt()
            )
        }

        val selColor = selectedColorState.value?.value ?: ComposeColor.Black
        val rgb = Color.rgb(
            (selColor.red * 255).toInt(),
            (selColor.green * 255).toInt(),
            (selColor.blue * 255).toInt(),
        )

        val ringPainter = Paint()
        ringPainter.color = rgb

        // Fill, then circle, then mask: drawing the mask last clips both to the layer.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        canvas.drawRect(
            0.0f,
            0.0f,
            canvas.width.toFloat(),
            canvas.height.toFloat(),
            hintPaint
        )
        // The touch is in draw-scope coordinates; subtracting the bitmap's origin (offset plus
        // diff) maps it into the bitmap. Example: touch x 150, offset -40, diff 40 gives 150.
        // Without a touch, 0 is used.
        canvas.drawCircle(
            (touchState.value?.x ?: 0f) - scaledOffset.x - diffWidth,
            (touchState.value?.y ?: 0f) - scaledOffset.y - diffHeight,
            radiusAnim.value,
            ringPainter
        )
        val backgroundBitmap = bitmapCache.backgroundBitmap ?: return
        canvas.drawBitmap(backgroundBitmap, 0.0f, 0.0f, xferPaint)
        xferPaint.xfermode = null
        // With a negative offset, offset plus diff is 0, so the clipped bitmap starts at the edge.
        drawScope.drawImage(
            previewBitmap.asImageBitmap(),
            topLeft = Offset(
                scaledOffset.x + diffWidth,
                scaledOffset.y + diffHeight,
            )
        )
    }
}
