/*
 * Builds content for an AnimatedVisibility scope: a box that fills its parent, is tinted dark blue
 * at 60% opacity and runs onClick on a tap.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.ui.modifier.tapClickable

/**
 * Returns a lambda instead of drawing, so the caller hands the result over as the content
 * argument.
 */
fun AnimatedVisibilityContent(
    onClick: () -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = Color(0xFF010B3B).copy(alpha = 0.6f),
                shape = RectangleShape
            )
            .tapClickable { onClick() }
    )
}
