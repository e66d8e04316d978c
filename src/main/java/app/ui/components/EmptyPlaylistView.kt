/*
 * Shows an empty-playlist placeholder: a looping animation from a bundled asset, a centered
 * message, and optionally a row with an item's title and subtitle on either side of its icon. The
 * JvmName annotation sets the name of the generated class that holds this top-level function for
 * Java callers. The column carries a test tag so UI tests can find the placeholder.
 */
@file:JvmName("EmptyPlaylistView")

package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose.AppTypography
import app.ui.compose.TextColor
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun EmptyPlaylistContent(
    modifier: Modifier = Modifier,
    firstRow: String,
    item: StoryMenuItem? = null,
    selected: Boolean = true
) {
    Column(
        modifier = modifier.testTag("emptyPlaceholderView"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The asset is loaded once and remembered across recompositions; the delegated composition
        // is null until parsing finishes, and the animation draws nothing until then.
        val composition by rememberLottieComposition(LottieCompositionSpec.Asset("playlist_page.json"))
        LottieAnimation(
            composition,
            Modifier
                .padding(bottom = 26.dp)
                .height(173.dp)
                .width(173.dp),
            iterations = LottieConstants.IterateForever
        )
        // The 30dp start and end padding keeps long messages wrapped away from the edges.
        Text(
            modifier = Modifier.padding(start = 30.dp, end = 30.dp),
            color = TextColor,
            textAlign = TextAlign.Center,
            style = AppTypography.typography.body1,
            text = firstRow,
        )
        // With no item, only the animation and message show; otherwise the row reads title, icon,
        // subtitle, and the icon has no content description, so accessibility services read only
        // the two texts.
        if (item != null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = item.title,
                    color = TextColor,
                    textAlign = TextAlign.Center,
                    style = AppTypography.typography.body1
                )
                Image(
                    painter = painterResource(id = item.iconRes),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 5.dp, end = 5.dp)
                )
                Text(
                    text = item.subtitle,
                    color = TextColor,
                    textAlign = TextAlign.Center,
                    style = AppTypography.typography.body1
                )
            }
        }
    }
}
