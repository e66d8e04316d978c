/*
 * Draws a fixed-width white card that names an app. It stacks a label from a string resource, the
 * app's icon from its ico drawable, and then the given name and sub strings, all centred.
 * OneSubDialog places this card at the top of its panel.
 */
package app.subscription.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalromex.sleepstories.R
import modifiers.offsetShadow as coloredShadow
import theme.AppColors

object OneSubAppHeader {
    @Composable
    fun show(app: ThemeCategory, name: String, sub: String, modifier: Modifier = Modifier) {
        // Modifier order matters here. The shadow is drawn first, outside the rounded shape. The
        // white fill and the 2dp border then share the same 16dp corners. Padding comes last, so
        // the 12dp inset stays inside the border.
        Column(
            modifier = Modifier
                .width(224.dp)
                .coloredShadow(RoundedCornerShape(16.dp), AppColors.accentLightGrey, 0, 2.dp, 2.dp)
                .background(Color.White, RoundedCornerShape(16.dp))
                .border(2.dp, AppColors.accentLightGrey, RoundedCornerShape(16.dp))
                .padding(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.onesub_dialog_app),
                style = MaterialTheme.typography.labelMedium,
                color = AppColors.textDark,
            )
            // The 69dp size includes the 8dp vertical padding, so the icon itself is drawn 69 − 16
            // = 53dp tall. No content description is given, and the name text follows the icon.
            Image(
                painterResource(app.ico),
                contentDescription = null,
                modifier = Modifier.Companion.size(69.dp).padding(vertical = 8.dp),
            )
            Text(
                text = name,
                style = MaterialTheme.typography.bodyMedium,
                color = AppColors.textDark,
            )
            Text(
                text = sub,
                style = MaterialTheme.typography.bodyLarge,
                color = AppColors.textDark,
            )
        }
    }
}
