/*
 * Draws a two-option pill switch whose teal indicator slides under the chosen option, with an
 * optional badge image. The caller owns the selection: taps and drags only report an index through
 * onPeriodChanged, and the indicator follows selectedOptionIndex. While dragging, dragOffset holds
 * the live pixel position and the animation snaps to it. When it is NaN, the indicator tweens to
 * the selected slot. periodOptions must hold at least two entries, since indexes 0 and 1 are read
 * directly.
 */
package app.subscription.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

val PeriodTextColor = Color(0xFF80859D)
val SelectedPeriodTextColor = Color.White
val IndicatorPadding = 4.dp
val IndicatorColor = Color(0xFF00C8B1)
val SwitchBorderColor = Color(0xFF91E7DC)

@Composable
fun PeriodSelector(
  periodOptions: ArrayList<String>,
  selectedOptionIndex: Int,
  onPeriodChanged: (Int) -> Unit,
  dimensions: LayoutDimensions,
  modifier: Modifier,
  badgeIndex: Int?,
) {
  // Each option slot is half the given width minus 17dp. For a 300dp width that is 133dp, so the
  // switch is 266dp wide and the indicator 125dp.
  val optionWidth = dimensions.width / 2 - 17.dp
  val switchHeight = dimensions.height
  // With the 4dp indicator padding added on each side, the indicator spans exactly one slot width.
  val indicatorWidth = optionWidth - 8.dp

  // NaN while no drag is in progress.
  var dragOffset by remember { mutableFloatStateOf(Float.NaN) }
  val optionWidthPx = with(LocalDensity.current) { optionWidth.toPx() }
  val targetOffset = if (selectedOptionIndex == 0) 0f else optionWidthPx
  // The target is the drag position during a drag, and otherwise 0 or one slot width in pixels.
  // Snap keeps the indicator under the finger, and the 180ms tween runs only after a drag ends or
  // the selection changes.
  val offset = animateFloatAsState(
    targetValue = if (!dragOffset.isNaN()) dragOffset else targetOffset,
    animationSpec = if (dragOffset.isNaN()) tween(durationMillis = 180) else snap(),
    label = "one_sub_switch_offset",
  )

  Box(modifier = modifier) {
    // On release the position goes to the nearer slot: with a 266px slot, anything past 133px
    // selects index 1. Clearing dragOffset first lets the indicator animate to whatever index the
    // caller then passes back.
    Box(
      modifier = Modifier
        .width(optionWidth * 2)
        .height(switchHeight)
        .align(Alignment.BottomStart)
        .border(2.dp, SwitchBorderColor, CircleShape)
        .background(Color.White, CircleShape)
        .draggable(
          state = rememberDraggableState { delta ->
            val current = if (dragOffset.isNaN()) offset.value else dragOffset
            // A drag starts from the current animated position, then accumulates deltas clamped to
            // the track, so the indicator never leaves the range 0 to optionWidthPx.
            dragOffset = (current + delta).coerceIn(0f, optionWidthPx)
          },
          orientation = Orientation.Horizontal,
          onDragStopped = {
            val current = if (dragOffset.isNaN()) offset.value else dragOffset
            dragOffset = Float.NaN
            onPeriodChanged(if (current > optionWidthPx / 2) 1 else 0)
          },
        ),
    ) {
      // Sliding indicator behind the selected option.
      Box(
        modifier = Modifier
          .offset { IntOffset(offset.value.roundToInt(), 0) }
          .padding(IndicatorPadding)
          .height(switchHeight - IndicatorPadding * 2)
          .width(indicatorWidth)
          .clip(CircleShape)
          .background(IndicatorColor),
      )

      Row(
        modifier = Modifier.fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Box(
          modifier = Modifier
            .width(optionWidth)
            .fillMaxHeight()
            .clickable(
              interactionSource = remember { MutableInteractionSource() },
              indication = null,
            ) {
              // A tap cancels any leftover drag position, so the indicator animates to the tapped
              // slot once the caller updates the selection.
              dragOffset = Float.NaN
              onPeriodChanged(0)
            },
        ) {
          Text(
            text = periodOptions[0],
            modifier = Modifier.align(Alignment.Center),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall.copy(
              color = if (selectedOptionIndex == 0) SelectedPeriodTextColor else PeriodTextColor,
            ),
          )
        }

        Box(
          modifier = Modifier
            .width(optionWidth)
            .fillMaxHeight()
            .clickable(
              interactionSource = remember { MutableInteractionSource() },
              indication = null,
            ) {
              dragOffset = Float.NaN
              onPeriodChanged(1)
            },
        ) {
          Text(
            text = periodOptions[1],
            modifier = Modifier.align(Alignment.Center),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall.copy(
              color = if (selectedOptionIndex == 1) SelectedPeriodTextColor else PeriodTextColor,
            ),
          )
        }
      }
    }

    // Badge above the option at the given index.
    badgeIndex?.let { index ->
      if (index >= 0) {
        // Placed 25dp left of the start of that slot and 5dp above the outer box's top edge. A
        // null or negative index shows nothing.
        Image(
          painter = painterResource(id = 2131231554),
          contentDescription = null,
          modifier = Modifier.offset(x = optionWidth * index - 25.dp, y = (-5).dp),
        )
      }
    }
  }
}
