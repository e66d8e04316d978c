/*
 * Draws a story background image that slides horizontally, written as an extension on
 * BoxWithConstraintsScope so it can read the available width. The width in pixels, the shared
 * counter, offset, placeholder and transition go to animateBackground inside an effect keyed on
 * the counter, and the image is translated by the transition's current value. Each successful
 * image load bumps the counter, which restarts that effect, so image loading and animation form a
 * loop driven through shared state.
 */
package app.ui.components

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import coil.size.Precision

private class AnimatedStoryBackground(
    private val transition: Animatable<Float, AnimationVector1D>,
    private val context: Context,
    private val imageUrl: String?,
    private val state: MutableIntState,
    private val offset: MutableFloatState,
    private val placeholder: Int,
) {
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        val density = LocalDensity.current
        // Converted to pixels because graphicsLayer translationX is measured in pixels, not dp.
        val w = with(density) { maxWidth.toPx() }
        val st = state
        // Changing the key cancels any running animation and launches a new one.
        LaunchedEffect(st.intValue) {
            animateBackground(w, st, offset, placeholder, transition)
        }
        val request = ImageRequest.Builder(context)
            .allowHardware(true)
            .data(imageUrl ?: 2131231559)
            .precision(Precision.EXACT)
            .build()
        AsyncImage(
            model = request,
            contentDescription = "Animated story background",
            modifier = Modifier.graphicsLayer(translationX = transition.value),
            onState = remember {
                { imageState: AsyncImagePainter.State ->
                    if (imageState is AsyncImagePainter.State.Success) {
                        st.intValue += 1
                    }
                }
            },
            contentScale = ContentScale.FillHeight,
        )
    }
}
