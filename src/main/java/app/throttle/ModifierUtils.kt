/*
 * Compose Modifier helpers: a click handler routed through the shared RefreshThrottle, a blurred
 * drop shadow drawn behind content, fixed solid and gradient backgrounds, and a debug border that
 * reveals recompositions. The click handler and the recomposition border use composed, so each
 * call site keeps its own remembered state. The shadow and the backgrounds hold no state. The
 * recomposition border counts compositions in a remembered array, catches its baseline up three
 * seconds after counting stops, and draws a border whose width and colour depend on the
 * difference.
 */
package app.throttle

import b2.e
import b2.f
import b2.g
import b2.h

import android.graphics.BlurMaskFilter
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.GradientCenterColor
import app.theme.GradientEndColor
import app.theme.GradientStartColor
import app.theme.SolidBackgroundColor
import b2.c1_2
import kotlin.math.min
import kotlinx.coroutines.delay
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Wraps onClick in a RefreshThrottleAction built around the RefreshThrottle singleton and hands it
 * to clickable; with hideIndication set, a null indication is passed, so no press feedback is
 * drawn.
 */
fun Modifier.clickableSingle(
    hideIndication: Boolean = false,
    onClick: () -> Unit,
): Modifier = composed(inspectorInfo = NoInspectorInfo) {
    val throttle = remember { RefreshThrottle.instance }
    val indication = if (hideIndication) null else LocalIndication.current
    val interaction = remember { MutableInteractionSource() }
    // Keyed on onClick, so a caller that passes a new lambda on every recomposition also gets a
    // new action each time.
    val throttledAction = remember(throttle, onClick) {
        RefreshThrottleAction(throttle, onClick)
    }
    clickable(
        interactionSource = interaction,
        indication = indication,
        enabled = true,
        onClick = throttledAction,
    )
}

fun Modifier.dropShadow(
    shape: RoundedCornerShape,
    color: Color,
    blurRadius: Dp,
    offsetY: Dp,
    offsetX: Dp,
): Modifier {
    // Spread is fixed at zero, so the shadow outline is exactly the node's size.
    val spread = 0.dp
    return this.drawBehind {
        val outline = shape.createOutline(
            Size(this.size.width + spread.toPx(), this.size.height + spread.toPx()),
            layoutDirection,
            this,
        )
        // The blur is set on the underlying framework paint, because BlurMaskFilter takes only a
        // positive radius; a zero radius leaves a sharp-edged shadow.
        val paint = Paint().apply {
            this.color = color
            if (blurRadius.toPx() > 0f) {
                asFrameworkPaint().let { fp ->
                    fp.maskFilter = BlurMaskFilter(
                        blurRadius.toPx(),
                        BlurMaskFilter.Blur.NORMAL,
                    )
                }
            }
        }
        // Restore undoes the translation, so later drawing on the same canvas is not shifted.
        drawIntoCanvas { canvas ->
            canvas.save()
            canvas.translate(offsetX.toPx(), offsetY.toPx())
            canvas.drawOutline(outline, paint)
            canvas.restore()
        }
    }
}

fun Modifier.solidBackground(): Modifier =
    background(SolidBackgroundColor, RectangleShape)

/**
 * With its default start and end offsets, the linear gradient runs from the top-left to the
 * bottom-right of the bounds.
 */
fun Modifier.gradientBackground(): Modifier {
    val colors = listOf(
        GradientStartColor,
        GradientCenterColor,
        GradientEndColor,
    )
    return background(Brush.linearGradient(colors))
}

/**
 * The blend factor rises from 0 at count 1 to 1 at count 101 and above; for example, count 51
 * gives 0.5, halfway between the 0.8-alpha start and the 0.5-alpha end colour.
 */
private fun readableColor(count: Long): Color {
    val startColor = Color(c1_2.h.toULong()).copy(alpha = 0.8f)
    val endColor = Color(c1_2.e.toULong()).copy(alpha = 0.5f)
    val blendFactor = min(1f, (count - 1) / 100f)
    return lerp(startColor, endColor, blendFactor)
}

/**
 * Outlines the content with a border whose colour and width grow with the number of
 * recompositions counted since the last three-second pause.
 */
val recomposeModifier: Modifier =
    Modifier.composed(inspectorInfo = NoInspectorInfo) {
        // A remembered plain array is not snapshot state, so bumping it on every composition does
        // not itself schedule another recomposition.
        val count = remember { arrayOf(0L) }
        count[0] += 1

        val lastCountState = remember { mutableLongStateOf(0L) }

        // Keyed on the count, so each new composition cancels the pending delay; the baseline
        // catches up only after three quiet seconds, which then clears the border.
        LaunchedEffect(count[0]) {
            delay(3000)
            lastCountState.longValue = count[0]
        }

        Modifier.drawWithCache {
            onDrawWithContent {
                drawContent()

                // lastCountState is read during drawing, so the border is redrawn when the effect
                // updates it.
                val delta = count[0] - lastCountState.longValue

                if ((size.minDimension > 0f) && (delta > 0)) {
                    // A delta of 1 gives a 1px border and 2 gives 2dp; anything larger uses delta
                    // dp in the blended colour, so a delta of 5 draws 5dp.
                    val (extra, widthArg) =
                        if (delta == 1L) {
                            Color(c1_2.g.toULong()) to 1f
                        } else if (delta == 2L) {
                            Color(c1_2.f.toULong()) to 2.dp.toPx()
                        } else {
                            readableColor(delta) to delta.toInt().dp.toPx()
                        }

                    // A stroke is centred on the rectangle's edge, so insetting by half its width
                    // keeps the whole stroke inside the bounds.
                    val halfWidth = widthArg / 2
                    val topLeft = Offset(x = halfWidth, y = halfWidth)

                    val borderSize =
                        Size(width = this.size.width - widthArg, height = this.size.height - widthArg)

                    // A border too wide for the content fills the whole area instead
                    val fillArea = 2 * widthArg > this.size.minDimension

                    drawRect(
                        brush = SolidColor(extra),
                        topLeft = if (fillArea) Offset.Zero else topLeft,
                        size = if (fillArea) this.size else borderSize,
                        style = if (fillArea) Fill else Stroke(widthArg),
                    )
                }
            }
        }
    }
