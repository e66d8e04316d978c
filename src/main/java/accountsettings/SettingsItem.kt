/*
 * Draws one clickable settings row with a fixed icon and the label from the row's string resource.
 * Tapping anywhere on the row runs the row's onClick, which the account settings screen provides.
 */
package accountsettings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.jalromex.sleepstories.R
import app.ui.compose.AppTypography
import theme.PrimaryTextColor

@Composable
fun SettingsItem(
    modifier: Modifier = Modifier,
    data: SubSettingsRowData,
) {
    Row(
        modifier = modifier
            .padding(start = 20.dp, top = 40.dp)
            .fillMaxWidth()
            .clickable(onClick = data.onClick)
    ) {
        val context = LocalContext.current
        // The placeholder is the same drawable as the data, so the icon looks the same before and
        // after the request finishes.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(R.drawable.ic_sub_settings)
                .placeholder(R.drawable.ic_sub_settings)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .width(28.dp)
                .height(28.dp)
        )
        // A label longer than one line is cut to a single line instead of making the row taller.
        Text(
            text = stringResource(data.text),
            modifier = Modifier.padding(start = 30.dp, end = 12.dp, bottom = 3.dp),
            color = PrimaryTextColor,
            maxLines = 1,
            style = AppTypography.body
        )
    }
}
