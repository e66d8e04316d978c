/*
 * Draws one matched item: a cloud background pinned to the top centre, with the item's bottom
 * image centred over it and fetched asynchronously through Coil.
 */
package app.matching

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.jalromex.sleepstories.domain.MatchingItem
import com.jalromex.sleepstories.R

/**
 * isLarge changes only the image's size, 60dp when true and 45dp otherwise.
 */
class AnimatedVisibilityContent(private val item: MatchingItem, private val isLarge: Boolean) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Box(modifier = Modifier.fillMaxSize()) {
            Image(painterResource(`R`.drawable.background_cloud_matched), contentDescription = "", modifier = Modifier.align(Alignment.TopCenter))
            // The placeholder drawable shows until item.bottomImage has loaded.
            AsyncImage(model = ImageRequest.Builder(LocalContext.current).data(item.bottomImage).placeholder(`R`.drawable.placeholder).build(), contentDescription = "", modifier = Modifier.size(if (isLarge) 60.dp else 45.dp).align(Alignment.Center))
        }
    }
}
