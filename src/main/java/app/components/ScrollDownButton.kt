/*
 * Draws one tappable circle: sized, clipped round, filled with the accent color and clickable,
 * with the down arrow centred inside.
 */
package app.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.jalromex.sleepstories.R
import theme.AppColors

/** A round accent button of [size] with a down arrow, [onClick] on tap. */
@Composable
fun ScrollDownButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    size: Dp,
) {
    // The caller's modifier comes first. Clip precedes background and clickable, so both the fill
    // and the tap feedback follow the circle rather than the square box.
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(AppColors.accent)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // A null description marks the arrow as decorative for accessibility.
        Image(painter = painterResource(R.drawable.ic_down), contentDescription = null)
    }
}
