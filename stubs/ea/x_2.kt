// Adapter: ea.x_2 stands for coil.compose.SingletonAsyncImageKt (Coil 2): b is AsyncImage(model,
// contentDescription, modifier, contentScale); lowered callers pass the Composer, change mask and
// default mask themselves (every later parameter left at its default).
package ea

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

object x_2 {
    @Composable
    fun b(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale) =
        AsyncImage(model = model, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)

    /** AsyncImage(model, contentDescription, modifier, contentScale), called with the caller's Composer */
    @JvmStatic
    fun b(
        model: Any?,
        contentDescription: String?,
        modifier: Modifier,
        contentScale: ContentScale,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val content: @Composable () -> Unit = { b(model, contentDescription, modifier, contentScale) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed and 1)
    }
}
