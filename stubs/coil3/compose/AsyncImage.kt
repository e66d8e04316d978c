// Stands for coil3.compose.AsyncImage (Coil 3), handed on to the served Coil 2 coil.compose.AsyncImage
// (singleton image loader).
package coil3.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) = coil.compose.AsyncImage(model, contentDescription, modifier, contentScale = contentScale)
