package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.jalromex.sleepstories.R

/**
 * The current profile's icon in a 43dp box: the image has rounded corners, shows the tile
 * placeholder while loading, on error and without a url, and calls onTap when tapped.
 */
@Composable
fun ProfileIcon(
    modifier: Modifier = Modifier,
    onTap: () -> Unit,
    imageUrl: String?,
) {
    Box(modifier = modifier.size(43.dp)) {
        val request = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .transformations(RoundedCornersTransformation(12f, 12f, 12f, 12f))
            .placeholder(R.drawable.tile_placeholder)
            .error(R.drawable.tile_placeholder)
            .fallback(R.drawable.tile_placeholder)
            .build()
        AsyncImage(
            model = request,
            contentDescription = "Profile icon",
            modifier = Modifier
                .size(43.dp)
                .clickable(onClick = onTap)
                .clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.Crop,
        )
    }
}
