/*
 * Shows a remote image for the query string in a 78 by 88 dp tile, cropped to fill it. Coil takes
 * the string as request data, fades the image in over 250 ms, and uses inexact precision, which
 * lets the loaded image size differ from the target. The offset moves the drawn image 8dp down
 * without changing its measured size.
 */
package app.ui.components

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Precision

class TrendingContentTile(private val query: String) {

    @Composable
    fun Content() {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(query)
                .precision(Precision.INEXACT)
                .crossfade(250)
                .build(),
            contentDescription = "Trending Content",
            modifier = Modifier
                .size(78.dp, 88.dp)
                .offset(y = 8.dp),
            contentScale = ContentScale.Crop,
        )
    }
}
