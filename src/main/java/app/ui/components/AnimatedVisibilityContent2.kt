/*
 * Renders a full-screen tinted Box as AnimatedVisibility content, which is why invoke takes an
 * AnimatedVisibilityScope; the tap callback is fixed when the instance is built.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import modifiers.clickableSingle

// Dimmed full-screen scrim that calls onClick when tapped.
class AnimatedVisibilityContent2(private val onClick: () -> Unit) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Keyed on onClick, so the same wrapper lambda survives recompositions and is rebuilt only
        // when a different callback arrives.
        val clickAction = remember(onClick) { { onClick() } }
        // The modifier chain is built first and handed to an empty Box through run, so that Box
        // fills the screen, draws the tint and takes taps.
        Modifier
            .fillMaxSize()
            .background(Color(0xFF010B3B).copy(alpha = 0.6f), RectangleShape)
            .clickableSingle(onClick = clickAction)
            .run { Box(modifier = this) }
    }
}
