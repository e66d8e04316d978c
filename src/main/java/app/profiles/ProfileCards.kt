/*
 * Draws a square, clickable profile card with the profile's icon above its first name, over a mint
 * backdrop shifted 2 dp down and to the right. ProfileItem passes its own modifier on to
 * ProfileContainer, which applies it to the backdrop box. The card's column fills the container
 * through matchParentSize.
 */
package app.profiles

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.jalromex.sleepstories.data.model.profiles.BaseProfile

/**
 * Renders a profile card item
 *
 * @param modifier [Modifier] for the item
 * @param profile [BaseProfile] for the item
 * @param onClick called with the profile when the item is clicked
 */
@Composable
fun ProfileItem(
    modifier: Modifier,
    profile: BaseProfile,
    onClick: (BaseProfile) -> Unit,
) {
    // The card's shadow and clip use 19 dp corners, while the backdrop uses 20 dp, so the
    // backdrop's corners are slightly rounder.
    val shapeRadiusDp = 19f
    // At zero, both the horizontal padding and the shadow elevation come out as 0 dp, so the card
    // casts no shadow.
    val shadowElevation = 0f
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .clickable {
                // The whole square reacts to the click, backdrop included, and hands the profile
                // back.
                onClick.invoke(profile)
            },
    ) {
        // The incoming modifier is applied a second time here, plus 5 dp of top padding, and this
        // chain shapes the backdrop box inside the container.
        ProfileContainer(
            modifier = modifier
                .padding(horizontal = shadowElevation.dp)
                .padding(top = 5.dp),
            content = {
                Column(
                    modifier = Modifier
                        .matchParentSize()
                        .shadow(shadowElevation.dp, RoundedCornerShape(shapeRadiusDp.dp))
                        .clip(RoundedCornerShape(shapeRadiusDp.dp)),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Weight 1 gives the icon all the height left over after the name, which takes
                    // up to two lines.
                    AsyncImage(
                        model = profile.profileIconUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                    )
                    Text(
                        text = profile.firstName,
                        maxLines = 2,
                        style = MaterialTheme.typography.titleMedium,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        )
    }
}

@Composable
fun ProfileContainer(
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // The outer box fills the space it is given, so the backdrop and the content can both match
    // its size.
    Box(modifier = Modifier.fillMaxSize()) {
        // Backdrop shifted slightly behind the content
        Box(
            modifier = modifier
                .matchParentSize()
                .offset(2.dp, 2.dp)
                .background(Color(0xFF91E7DC), RoundedCornerShape(20.dp))
        )
        // Drawn after the backdrop, so the content sits on top of it.
        content()
    }
}
