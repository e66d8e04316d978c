/*
 * Two Modifier extensions built with composed, so each element they are applied to keeps its own
 * remembered state: one scales the element from its own press tracking, the other tracks focus to
 * draw a border.
 */
package modifiers

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import theme.AppColors

/** A click that shrinks the element a little while it is pressed. */
fun Modifier.clickableOnClickAnimate(onClick: () -> Unit): Modifier = composed {
    // The same source is passed to clickable below, so the presses it records show up in pressed.
    val interaction = remember { MutableInteractionSource() }
    val pressed by interaction.collectIsPressedAsState()
    // Animates between 1 and 0.95, about 5% smaller while held; with indication = null, the scale
    // is the only press feedback.
    val scale by animateFloatAsState(if (pressed) 0.95f else 1f, label = "click_scale")
    graphicsLayer {
        scaleX = scale
        scaleY = scale
    }.clickable(interactionSource = interaction, indication = null, onClick = onClick)
}

/** Makes the element focusable and outlines it in the accent colour while it holds focus. */
fun Modifier.focusableWithBorder(): Modifier = composed {
    var focused by remember { mutableStateOf(false) }
    // onFocusChanged is placed before focusable so it observes that node's focus; hasFocus is also
    // true when a child holds focus.
    onFocusChanged { focused = it.hasFocus }
        .then(if (focused) Modifier.border(3.dp, AppColors.Accent) else Modifier)
        .focusable()
}
