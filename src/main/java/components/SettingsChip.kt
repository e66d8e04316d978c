/*
 * Draws a pill-shaped, tappable text label whose background and text colours switch together on
 * isSelected.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors
import theme.latoFamily

/** A small rounded label beside a settings row: accent when [isSelected], else the panel colour. */
@Composable
fun SettingsChip(
    text: String,
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // The modifier order matters: clip comes first so the background and the click ripple stay
    // inside the pill, and padding comes last so the padded area is both tinted and tappable.
    // RoundedCornerShape(50) rounds the corners by 50 percent, which makes the ends fully round.
    Text(
        text = text,
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .background(if (isSelected) AppColors.accent else AppColors.trayBackground)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 4.dp),
        color = if (isSelected) AppColors.textDark else AppColors.textPrimary,
        fontFamily = latoFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 13.sp,
    )
}
