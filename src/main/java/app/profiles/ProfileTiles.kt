/*
 * Defines the two tile kinds of the profiles grid. AddProfileButton stacks a plus icon over an
 * add-new-profile label in a rounded square on white. ProfileTile loads the profile's icon with
 * placeholder and fallback images and, in editing mode, overlays an edit badge. Both use the same
 * animated click and focus-border modifiers. Each ties a half-opacity step to a flag: enabled for
 * the button, selected for the tile.
 */
package app.profiles

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.profiles.BaseProfile
import modifiers.clickableOnClickAnimate
import modifiers.focusableWithBorder
import theme.AppColors
import util.thenIf

@Composable
fun AddProfileButton(
    modifier: Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
    textStyle: TextStyle,
    verticalPadding: Float = 12f,
) {
    // The inner square and the icon both use 20 dp corners.
    val cornerRadius = 20f
    val backgroundColor = Color.White
    Column(
        modifier = modifier
            .background(backgroundColor)
            .clickableOnClickAnimate(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The alpha(0.5f) step is tied to !enabled through thenIf, and aspectRatio(1f) keeps the
        // inner block square.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(cornerRadius.dp))
                .focusableWithBorder()
                .thenIf(!enabled) { alpha(0.5f) }
                .aspectRatio(1f),
            verticalArrangement = Arrangement.Center,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_add),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .background(backgroundColor)
                    .clip(RoundedCornerShape(cornerRadius.dp)),
                contentScale = ContentScale.Crop,
            )
            // The label sits verticalPadding dp below the icon (12 dp by default) and takes its
            // colour from AppColors.CarbonLight rather than from the text style.
            Text(
                text = stringResource(id = R.string.add_new_profile),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 0.dp, top = verticalPadding.dp, bottom = 0.dp)
                    .align(Alignment.CenterHorizontally),
                color = AppColors.CarbonLight,
                style = textStyle,
                textAlign = TextAlign.Center
            )
        }
    }
}

@JvmName("ProfileTile")
@Composable
fun ProfileTile(
    modifier: Modifier,
    profile: BaseProfile,
    selected: Boolean,
    onClick: (BaseProfile) -> Unit,
    enabled: Boolean,
    textStyle: TextStyle,
    foregroundColor: Color,
) {
    // The 12 dp value clips the image and also sets the label's bottom padding. Separately, Coil
    // rounds the loaded bitmap with a radius of 12 px.
    val cornerRadius = 12f
    // The click hands back the tile's profile, and the alpha(0.5f) step is tied to !selected
    // through thenIf.
    Column(
        modifier = modifier
            .clickableOnClickAnimate(onClick = { onClick.invoke(profile) })
            .thenIf(!selected) { alpha(0.5f) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(profile.profileIconUrl)
                    .apply {
                        // Coil shows tile_placeholder while loading, and fallback_tile_moshi when
                        // the load fails or the URL is null. The rounded corners and the crossfade
                        // apply to the loaded image.
                        error(R.drawable.fallback_tile_moshi)
                        fallback(R.drawable.fallback_tile_moshi)
                        placeholder(R.drawable.tile_placeholder)
                        transformations(RoundedCornersTransformation(radius = 12f))
                        crossfade(true)
                    }.build(),
                contentDescription = null,
                modifier = Modifier
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(cornerRadius.dp))
                    .focusableWithBorder()
                    .thenIf(false) { alpha(0.5f) },
            )
            // Here enabled means editing mode: it adds the edit badge, inset 5 dp, in the
            // bottom-end corner. Because the badge is declared after the image in the Box, it is
            // drawn over the image.
            if (enabled) {
                Image(
                    painter = painterResource(id = R.drawable.ic_edit),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 5.dp, bottom = 5.dp)
                        .align(Alignment.BottomEnd),
                    contentScale = ContentScale.Crop,
                )
            }
        }
        // The name is kept to one line and clipped at the edge rather than ellipsised, with 2 dp
        // side insets.
        Text(
            text = profile.firstName,
            modifier = Modifier
                .padding(start = 2.dp, top = 3.dp, end = 2.dp, bottom = cornerRadius.dp)
                .align(Alignment.CenterHorizontally),
            color = foregroundColor,
            style = textStyle,
            maxLines = 1,
            overflow = TextOverflow.Clip,
        )
    }
}
