/*
 * Builds the content lambda for one particle, a small filled circle whose size and colour are
 * picked at random. Particle invokes it inside its AnimatedVisibility block.
 */
package app.interactive2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

fun AnimatedVisibilityContent(colors: List<Color>) : @Composable AnimatedVisibilityScope.() -> Unit = {

    val particleSize = ((2..8).random() * Math.PI).toFloat()
    val color = colors.random()

    Box(
        Modifier
            .size(particleSize.dp)
            .clip(CircleShape)
            .background(color, RectangleShape)
    )
}
