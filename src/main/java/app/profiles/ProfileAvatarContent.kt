/*
 * Builds a box-scoped composable for one profile tile. A rounded, framed box holds a column. The
 * top 80% of the column shows the avatar portrait loaded with Coil, and the rest is a black strip
 * with the first name centred. Padding and corner size come from the caller, so one function
 * serves different tile sizes.
 */
package app.profiles

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.profiles.BaseProfile
import common.modifyIf
import images.debugPlaceholder
import theme.ProfileNameColor
import uimodifiers.avatarFrame

/**
 * Returns a lambda instead of drawing, so callers pass it as Box content; the arguments are
 * captured when it is built.
 */
internal fun profileAvatarContent(
  horizontalPadding: Dp,
  roundedCornersSize: Dp,
  profile: BaseProfile,
): @Composable BoxScope.() -> Unit = {
  Box(
    modifier =
      Modifier.fillMaxSize()
        .padding(horizontal = horizontalPadding)
        .padding(top = 5.dp)
        .clip(RoundedCornerShape(roundedCornersSize))
        .avatarFrame(),
  ) {
    Column {
      // Load errors show the same drawable as the placeholder; crossfade fades in the loaded
      // image.
      val request =
        ImageRequest.Builder(LocalContext.current)
          .data(profile.avatar?.portraitUrl)
          .placeholder(R.drawable.fallback_tile_moshi)
          .error(R.drawable.fallback_tile_moshi)
          .crossfade(true)
          .build()
      // fillMaxHeight(0.8f) gives the image 80% of the column height. Its horizontal padding is
      // 3dp wider than the box's, so 8dp becomes 11dp. Crop fills that area and trims the
      // overflow.
      AsyncImage(
        model = request,
        contentDescription = null,
        modifier =
          Modifier.fillMaxHeight(0.8f)
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding + 3.dp)
            .clip(RoundedCornerShape(roundedCornersSize))
            .modifyIf(false) { clip(RoundedCornerShape(roundedCornersSize)) },
        placeholder = debugPlaceholder(R.drawable.chirpy_profile_debug),
        contentScale = ContentScale.Crop,
      )
      // The Column measures this after the image, so fillMaxHeight takes the remaining 20%; only
      // the bottom corners are rounded.
      Box(
        modifier =
          Modifier.fillMaxWidth()
            .fillMaxHeight()
            .padding(horizontal = horizontalPadding)
            .clip(
              RoundedCornerShape(bottomEnd = roundedCornersSize, bottomStart = roundedCornersSize)
            )
            .background(Color.Black, RectangleShape),
        contentAlignment = Alignment.Center,
      ) {
        Text(profile.firstName, color = ProfileNameColor, style = MaterialTheme.typography.bodyLarge)
      }
    }
  }
}
