// Adapter: ea.x_2 stands for coil.compose.SingletonAsyncImageKt (Coil 2): b is AsyncImage(model,
// contentDescription, modifier, contentScale).
package ea

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

object x_2 {
    @Composable
    fun b(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale) =
        AsyncImage(model = model, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
}
