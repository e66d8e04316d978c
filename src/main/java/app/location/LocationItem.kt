/*
 * A stateless tile. The caller owns which location is selected and passes that in as isSelected. A
 * click only reports the id back, so the highlight changes only when the caller recomposes the
 * tile with a new flag.
 */
package app.location

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.jalromex.sleepstories.domain.onboarding.Location
import theme.AppColors

/**
 * One location of the grid: its icon and name, outlined and tinted while selected. A click hands
 * the location's id on.
 */
@Composable
fun LocationItemContent(location: Location, isSelected: Boolean, onClick: (String) -> Unit) {
    val selectedColor = Color(0xFF91E7DC)
    // The same colour drives both the border and the fill, so a selected tile shows one solid
    // rounded block. Clip comes before background so the fill keeps the 10 dp corners. Clickable
    // comes before padding so the 4 dp inset also takes clicks. With indication set to null no
    // ripple is drawn, and the remembered interaction source survives recomposition.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .border(1.dp, if (isSelected) selectedColor else Color.Transparent, RoundedCornerShape(10.dp))
            .background(if (isSelected) selectedColor else Color.Transparent)
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                // Only the id is passed out, not the Location itself.
                onClick(location.id)
            }
            .padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // fillMaxWidth with aspectRatio(1f) makes the icon area square at any column width.
        // ContentScale.Fit then shows the whole picture inside that square without cropping.
        AsyncImage(
            model = location.iconUrl,
            contentDescription = location.name,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f),
            contentScale = ContentScale.Fit
        )
        // A null name shows as empty text.
        Text(
            text = location.name ?: "",
            color = AppColors.TextDefault,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
