/*
 * Draws a full-screen, semi-transparent dark layer inside an animated-visibility scope, and its
 * throttled tap handler calls the caller's dismiss callback.
 */
package app.dialogs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.throttle.throttledClickable

/**
 * Read as a packed ARGB long, but copy(alpha = BACKGROUND_ALPHA) below replaces its alpha, so only
 * BACKGROUND_ALPHA sets the drawn opacity.
 */
private const val BACKGROUND_COLOR_DARK = 0xFF010B3BL
private const val BACKGROUND_ALPHA = 0.60f

// Dimmed full-screen backdrop that dismisses the dialog when tapped
@Composable
fun AnimatedVisibilityScope.AnimatedVisibilityContent(onDismissRequest: () -> Unit) {
    Box(
        Modifier
            .fillMaxSize()
            .background(Color(BACKGROUND_COLOR_DARK).copy(alpha = BACKGROUND_ALPHA), RectangleShape)
            .throttledClickable { onDismissRequest() }
    )
}
