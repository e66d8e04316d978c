/*
 * Draws one list row: a rounded 56 dp thumbnail loaded from a URL by Coil, three stacked text
 * lines, and a 24 dp drawable icon at the end, with an optional divider under it. The whole row is
 * the tap target, and the icon has no click handler of its own.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import theme.AppColors

/**
 * A list row: the tile image, then the lines duration (first, in the primary text colour), title
 * and desc, and the buttonView icon at the end; a tap anywhere runs action. showDivider draws a
 * line under the row.
 */
@Composable
fun ImageTile(
    modifier: Modifier,
    tileUrl: String,
    title: String,
    duration: String,
    desc: String,
    @DrawableRes buttonView: Int,
    action: () -> Unit,
    showDivider: Boolean,
) {
    Column(modifier.fillMaxWidth()) {
        // clickable comes before padding, so the 16 by 12 dp padding is part of the touch area.
        // Swapping the two would shrink the tap target to the content alone.
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = action)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Crop scales the image to fill the 56 dp square and cuts off what overflows, and the
            // clip rounds the corners of what is left.
            AsyncImage(
                model = tileUrl,
                contentDescription = null,
                modifier = Modifier.size(56.dp).clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
            )
            // weight(1f) gives the text column all the width left after the image and the icon, so
            // the icon stays at the row's end however long the text is.
            Column(Modifier.weight(1f).padding(start = 16.dp)) {
                Text(text = duration, color = AppColors.textPrimary)
                Text(text = title, color = AppColors.CarbonLight)
                Text(text = desc, color = AppColors.CarbonLight)
            }
            Image(
                painter = painterResource(buttonView),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        }
        // The divider is outside the clickable Row, so it spans the column's width but is not part
        // of the tap target.
        if (showDivider) {
            HorizontalDivider(color = AppColors.CarbonLight)
        }
    }
}
