/*
 * transform first settles the output size from the Scale. It then paints the input through a
 * BitmapShader whose matrix scales and centres it, clipped by a rounded-rect path on a transparent
 * bitmap. cacheKey, equals and hashCode are all built from the four radii, so instances with equal
 * radii are interchangeable.
 */
package image

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import fa.ScaleCalculator
import kotlin.math.roundToInt
import pa.Dimension
import pa.ResizeMode
import pa.Scale

/**
 * A [Transformation] that crops an image to fill the target size and rounds each of its
 * 4 corners with the given radius.
 */
class RoundedCornersTransformation(
    val topLeft: Float,
    val topRight: Float,
    val bottomLeft: Float,
    val bottomRight: Float,
) : Transformation {

    /**
     * With all radii zero, the corners stay square and only the fill-and-crop is applied.
     */
    constructor() : this(0f, 0f, 0f, 0f)

    /**
     * A negative radius throws IllegalArgumentException at construction.
     */
    init {
        require(topLeft >= 0 && topRight >= 0 && bottomLeft >= 0 && bottomRight >= 0) {
            "All radii must be >= 0."
        }
    }

    /**
     * For example, radii 8, 8, 0, 0 give a key ending in "-8.0,8.0,0.0,0.0".
     */
    override val cacheKey = "${javaClass.name}-$topLeft,$topRight,$bottomLeft,$bottomRight"

    override fun transform(input: Bitmap, scale: Scale): Bitmap {

        val width: Int
        val height: Int
        // ORIGINAL keeps the input's pixel size.
        if (scale == Scale.ORIGINAL) {
            width = input.width
            height = input.height
        } else {
            val scaleWidth = scale.width
            val scaleHeight = scale.height
            // When both sides are fixed, the output is exactly that size, and any mismatch in
            // aspect ratio is cropped.
            if (scaleWidth is Dimension.Pixels && scaleHeight is Dimension.Pixels) {
                width = scaleWidth.value
                height = scaleHeight.value
            } else {
                // A side not given in pixels is passed as Int.MIN_VALUE.
                val multiplier = ScaleCalculator.calculateScale(
                    input.width,
                    input.height,
                    if (scaleWidth is Dimension.Pixels) scaleWidth.value else Int.MIN_VALUE,
                    if (scaleHeight is Dimension.Pixels) scaleHeight.value else Int.MIN_VALUE,
                    ResizeMode.FILL
                )
                // The output keeps the input's aspect ratio: 200x100 with a multiplier of 0.5
                // gives 100x50.
                width = (input.width * multiplier).roundToInt()
                height = (input.height * multiplier).roundToInt()
            }
        }

        // Bitmap filtering smooths the scaled image, and anti-aliasing smooths the curved edges.
        val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)

        // Create a new empty output bitmap.
        val output = Bitmap.createBitmap(width, height, input.config ?: Bitmap.Config.ARGB_8888)
        // The canvas is cleared so pixels outside the path stay transparent; the ARGB_8888
        // fallback keeps an alpha channel.
        val canvas = Canvas(output).apply { drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR) }

        // Fill the entire output bitmap with the input bitmap at the correct scale.
        val matrix = Matrix()
        // The multiplier is recomputed against the final size, because the exact-pixels branch
        // never computed one.
        val multiplier = ScaleCalculator.calculateScale(
            input.width,
            input.height,
            width,
            height,
            ResizeMode.FILL
        ).toFloat()
        // Centres the scaled image. For example, 200x100 at a multiplier of 1.0 in a 100x100
        // output gives dx = -50 and dy = 0, which crops 50 px from each side.
        val dx = (width - input.width * multiplier) / 2
        val dy = (height - input.height * multiplier) / 2
        matrix.setTranslate(dx, dy)
        // Because preScale follows setTranslate, points are scaled first and then shifted.
        matrix.preScale(multiplier, multiplier)
        // CLAMP extends the edge pixels into any sliver the scaled image leaves uncovered.
        val shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply { setLocalMatrix(matrix) }

        // Round the corners of the input bitmap.
        paint.shader = shader
        // addRoundRect takes x,y radius pairs clockwise from the top-left corner, so bottomRight
        // comes before bottomLeft here.
        val corners = floatArrayOf(
            topLeft, topLeft,
            topRight, topRight,
            bottomRight, bottomRight,
            bottomLeft, bottomLeft
        )
        // The path spans the whole output, so only the corners are cut away.
        val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        val path = Path().apply { addRoundRect(rect, corners, Path.Direction.CW) }
        canvas.drawPath(path, paint)

        return output
    }

    /**
     * Equal radii mean equal transformations, in line with cacheKey.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoundedCornersTransformation) return false
        return topLeft == other.topLeft &&
            topRight == other.topRight &&
            bottomLeft == other.bottomLeft &&
            bottomRight == other.bottomRight
    }

    /**
     * Mixes the same four radii that equals compares, using the usual multiply-by-31 scheme.
     */
    override fun hashCode(): Int {
        var result = topLeft.hashCode()
        result = 31 * result + topRight.hashCode()
        result = 31 * result + bottomLeft.hashCode()
        result = 31 * result + bottomRight.hashCode()
        return result
    }
}
