/*
 * Builds a clickable surface box. The caller's modifier comes first, followed by a minimum
 * interactive size, then the shape, an elevation-adjusted colour, the border and the shadow. A
 * ripple click handler and child semantics come last. The content is drawn inside the box.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.ui.internal.childSemantics

@Composable
fun SheetContentLayout(
    modifier: Modifier,
    shape: Shape,
    color: Color,
    elevation: Dp,
    border: BorderStroke?,
    interactionSource: MutableInteractionSource,
    enabled: Boolean,
    onClick: () -> Unit,
    shadowElevation: Dp,
    content: @Composable () -> Unit,
) {
    // propagateMinConstraints passes the box's minimum size on to the content, so content is at
    // least as large as the minimum interactive area.
    Box(
        modifier = modifier
            .then(MinimumInteractiveModifier)
            .surface(
                shape,
                surfaceColorAtElevation(color, elevation),
                border,
                // The surface takes the shadow elevation in pixels
                with(LocalDensity.current) { shadowElevation.toPx() }
            )
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = enabled,
                onClick = onClick
            )
            .childSemantics(),
        propagateMinConstraints = true
    ) {
        content()
    }
}
