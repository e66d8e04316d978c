// Adapter: painter.x_2 stands for coil.compose.SingletonAsyncImageKt (a = AsyncImage with the
// onLoading / onSuccess / onError callbacks).
package painter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter

object x_2 {
    @Composable
    fun a(
        model: Any?,
        contentDescription: String?,
        modifier: Modifier,
        onLoading: ((AsyncImagePainter.State.Loading) -> Unit)?,
        onSuccess: ((AsyncImagePainter.State.Success) -> Unit)?,
        onError: ((AsyncImagePainter.State.Error) -> Unit)?
    ) {
        // Only these six arguments are passed on; contentScale, alignment and AsyncImage's other
        // parameters keep Coil's defaults.
        AsyncImage(
            model = model,
            contentDescription = contentDescription,
            modifier = modifier,
            onLoading = onLoading,
            onSuccess = onSuccess,
            onError = onError
        )
    }
}
