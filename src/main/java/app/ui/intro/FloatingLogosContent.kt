package app.ui.intro

import android.graphics.Path
import android.graphics.PathMeasure
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.jalromex.sleepstories.R
import ui.components.DisposableUtils
import kotlin.math.sqrt

@Composable
internal fun BoxWithConstraintsScope.FloatingLogosContent(showLogos: Boolean) {
    val mult = 1.05F
    val alphaLimit = 50F
    val containerWidth = LocalWindowInfo.current.containerSize.width
    val screenWidth = with(LocalDensity.current) { containerWidth.toDp() }
    val config =
        DisposableUtils.selectForWindowSize(
            FloatingMoshiImage.Compact,
            FloatingMoshiImage.Medium,
            FloatingMoshiImage.Expanded,
        )
    val logoSize = config.logoSize
    val topPadding = config.topPadding.dp
    val verticalOffset = config.verticalOffset
    val secondLogoOffset = config.secondLogoOffset
    // Area the logos travel through, scaled onto the unit blob path
    val width = screenWidth - logoSize - secondLogoOffset.x + logoSize * 0.15F
    val height = maxHeight - topPadding - config.bottomPadding - logoSize - config.bottomInset
    val mPath = remember { FloatingMoshiImage.BLOB_PATH }
    val mPathMeasure = remember { PathMeasure(mPath, false) }
    val pathLength = mPathMeasure.length
    val widthAsPercentage = remember(height, width) {
        // This is the root mean square of the two sides in dp. For width 300 and height 400 it is
        // sqrt((90000 + 160000) / 2) ≈ 353.6.
        sqrt((height.value * height.value + width.value * width.value) / 2)
    }
    val totalLength = remember(widthAsPercentage) {
        pathLength * (widthAsPercentage.toFloat())
    }
    val totalDuration = remember(totalLength) {
        // Dividing length by speed gives the seconds for one lap, so a larger speed makes the lap
        // shorter.
        totalLength / config.speed
    }
    val infiniteTransition = rememberInfiniteTransition()
    // This animates the distance along the path, not a fraction. Each lap restarts at 0, so the
    // logo jumps back to the path start.
    val animation by infiniteTransition.animateFloat(
        initialValue = 0F,
        targetValue = pathLength,
        animationSpec = infiniteRepeatable(
            animation = tween(
                (totalDuration * 1000).toInt(), easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart,
        ),
    )
    val startPos =
        run {
            val pos = FloatArray(2)
            mPathMeasure.getPosTan(animation, pos, null)
            val w = width.value * pos[0]
            val h = height.value * pos[1]
            // The offsets are raw dp values, turned back into Dp by .dp where the image is placed.
            Offset(x = w, y = h + topPadding.value + verticalOffset.value)
        }
    // The second logo runs slightly ahead of the first one on the same path
    val endPos =
        run {
            val pos = FloatArray(2)
            // With mult at 1.05 the second logo sits 5% of the path ahead, wrapped by the modulo.
            // With pathLength 100 and animation 10 it is at (10 + 105) % 100 = 15.
            mPathMeasure.getPosTan((animation + mult * pathLength) % pathLength, pos, null)
            val w = width.value * pos[0]
            val h = height.value * pos[1]
            Offset(x = w, y = h + topPadding.value + verticalOffset.value)
        }
    // alpha is a tilt in degrees: each logo rocks as it travels, the second tilted 35 degrees back.
    // The alpha value falls linearly from 25 at the start of a lap to 0 at the midpoint, then
    // climbs back to 25. At fraction 0.25 it is 12.5.
    val fraction = animation / pathLength
    val alpha =
        if (fraction < 0.5f) {
            alphaLimit / 2 - fraction * alphaLimit
        } else {
            alphaLimit / 2 - (1 - fraction) * alphaLimit
        }
    if (showLogos) {
        Image(
            painter = painterResource(id = R.drawable.ping_floating),
            contentDescription = "moshi logo",
            modifier =
                Modifier
                    .size(logoSize)
                    .offset(startPos.x.dp, startPos.y.dp)
                    .rotate(alpha),
        )
        Image(
            painter = painterResource(id = R.drawable.paddle_floating),
            contentDescription = "moshi logo",
            modifier =
                Modifier
                    .size(logoSize)
                    .offset(
                        secondLogoOffset.x + endPos.x.dp,
                        secondLogoOffset.y + endPos.y.dp,
                    ).rotate(alpha - 35),
        )
    }
}

// AnimationSetting's values as the Dp sizes FloatingLogosContent reads (the Java class keeps them
// as raw dp floats).

internal val AnimationSetting.logoSize: Dp
    get() = imageSize.dp

/** Top padding of the area the logos travel in. */
internal val AnimationSetting.verticalOffset: Dp
    get() = viewPortTopPadding.dp

/** The buttons' area: button height, the gap between the buttons and the bottom margin. */
internal val AnimationSetting.bottomPadding: Dp
    get() = offsetY.dp

/** Top and bottom padding of the travel area together. */
internal val AnimationSetting.bottomInset: Dp
    get() = viewPortHeight.dp

/** packedDimensions unpacked: x in the high 32 bits, y in the low 32 bits. */
internal val AnimationSetting.secondLogoOffset: DpOffset
    get() = DpOffset(
        Float.fromBits((packedDimensions ushr 32).toInt()).dp,
        Float.fromBits(packedDimensions.toInt()).dp,
    )

/** Travel speed in dp per second. */
internal val AnimationSetting.speed: Float
    get() = dpPerSecond

/** AnimationSetting's presets and path, under the names this file reads them by. */
internal object FloatingMoshiImage {
    val Compact: AnimationSetting get() = AnimationSetting.SHORT
    val Medium: AnimationSetting get() = AnimationSetting.MEDIUM
    val Expanded: AnimationSetting get() = AnimationSetting.LONG
    val BLOB_PATH: Path get() = AnimationSetting.BLOB_PATH
}
