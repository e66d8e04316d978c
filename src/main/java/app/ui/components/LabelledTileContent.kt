/*
 * Lays out a card: a square area for content drawn by the caller, an optional label chip on top of
 * it, and then up to three optional text lines. The rounded outline and the tap handler cover the
 * whole column, text included.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.modifier.tapClickable
import com.jalromex.sleepstories.domain.Label
import theme.AppColors

/**
 * A square tile holding [content], with the label chip in its top start corner, and the title,
 * subtitle and caption under it. Tapping anywhere on it calls [onClick].
 */
@Composable
fun TileContent(
    modifier: Modifier = Modifier,
    label: Label?,
    title: String?,
    content: @Composable () -> Unit,
    subtitle: String?,
    caption: String?,
    onClick: () -> Unit,
) {
    // clip comes first, so the 18 dp rounded outline cuts both the square area and the text lines
    // under it.
    Column(modifier = modifier.clip(TileShape).tapClickable(onClick)) {
        // aspectRatio(1f) makes the content area as tall as the tile is wide.
        Box(modifier = Modifier.fillMaxWidth().aspectRatio(1f)) {
            content()
            // The chip is drawn after content, so it sits on top of it. The outer padding sets it
            // 8 dp in from the corner, and the background plus inner padding form a pill around
            // the text.
            if (label != null) {
                Text(
                    text = label.text,
                    color = AppColors.textDark,
                    style = MaterialTheme.typography.labelSmall,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(8.dp)
                        .background(AppColors.accent, RoundedCornerShape(8.dp))
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                )
            }
        }
        // A null line is skipped and leaves no gap, so a tile with only a title is shorter than
        // one with all three lines.
        title?.let { Text(text = it, style = MaterialTheme.typography.titleSmall) }
        subtitle?.let { Text(text = it, style = MaterialTheme.typography.bodySmall) }
        caption?.let { Text(text = it, style = MaterialTheme.typography.labelSmall) }
    }
}
