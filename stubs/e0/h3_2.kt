// Adapter: e0.h3_2 stands for androidx.compose.foundation.layout.SizeKt. Sizes come as plain
// floats (Dp values); `$default` variants take the caller's default mask.
package e0

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * In u the mask is never read, and no alignment or unbounded argument is taken, so every call
 * gives wrapContentSize() at its defaults, Alignment.Center and unbounded false. The library's
 * $default form would instead keep any passed argument whose mask bit is clear.
 */
object h3_2 {
    /** FillWholeMaxSize: fillMaxSize() */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /** defaultMinSize(minWidth, minHeight) */
    @JvmStatic
    fun a(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier =
        modifier.defaultMinSize(Dp(minWidth), Dp(minHeight))

    /** widthIn(min), with max left at its default */
    @JvmStatic
    fun b(modifier: Modifier, min: Float, mask: Int): Modifier =
        modifier.widthIn(min = if (mask and 1 != 0) Dp.Unspecified else Dp(min))

    /** fillMaxSize(fraction) */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)

    /** fillMaxWidth(fraction) */
    @JvmStatic
    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** height(height) */
    @JvmStatic
    fun e(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    /** requiredSizeIn(minWidth, minHeight, maxWidth, maxHeight) with the caller's default mask */
    @JvmStatic
    fun j(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, mask: Int): Modifier =
        modifier.requiredSizeIn(
            if (mask and 1 != 0) Dp.Unspecified else Dp(minWidth),
            if (mask and 2 != 0) Dp.Unspecified else Dp(minHeight),
            if (mask and 4 != 0) Dp.Unspecified else Dp(maxWidth),
            if (mask and 8 != 0) Dp.Unspecified else Dp(maxHeight),
        )

    /** size(size) */
    @JvmStatic
    fun k(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    /** size(width, height) */
    @JvmStatic
    fun m(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(Dp(width), Dp(height))

    /** sizeIn(minWidth, minHeight, maxWidth), with maxHeight left at its default */
    @JvmStatic
    fun o(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, mask: Int): Modifier =
        modifier.sizeIn(
            if (mask and 1 != 0) Dp.Unspecified else Dp(minWidth),
            if (mask and 2 != 0) Dp.Unspecified else Dp(minHeight),
            if (mask and 4 != 0) Dp.Unspecified else Dp(maxWidth),
        )

    /** width(width) */
    @JvmStatic
    fun p(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

    /** defaultMinSize(minWidth, minHeight) with the caller's default mask */
    @JvmStatic
    fun r(modifier: Modifier, minWidth: Float, minHeight: Float, mask: Int): Modifier =
        modifier.defaultMinSize(
            if (mask and 1 != 0) Dp.Unspecified else Dp(minWidth),
            if (mask and 2 != 0) Dp.Unspecified else Dp(minHeight),
        )

    /** wrapContentHeight() */
    @JvmStatic
    fun s(modifier: Modifier): Modifier = modifier.wrapContentHeight()

    /** wrapContentSize(), both parameters at their defaults (mask 3) */
    @JvmStatic
    fun u(modifier: Modifier, mask: Int): Modifier = modifier.wrapContentSize()

    /** wrapContentWidth() */
    @JvmStatic
    fun v(modifier: Modifier): Modifier = modifier.wrapContentWidth()
}
