/*
 * Shows a cover at the full height it is given and at the image's natural width, and slides it
 * slowly from side to side. onSizeChanged reports the image's measured width, and
 * BoxWithConstraints gives the view's width; together they key an effect that works out the swing
 * and loops an Animatable. graphicsLayer reads the offset while drawing, so the image moves
 * without recomposing.
 */
package app.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlin.random.Random

/**
 * The story cover, as tall as the space it gets and panned slowly from side to side: half the
 * difference between the image's width and the view's is the swing, each way taking 30 seconds,
 * starting on a random side.
 */
@Composable
fun KenBurnsEffect(storyCoverUrl: String?) {
    val context = LocalContext.current
    // Stays 0 until the image has been measured. The new width then restarts the effect with the
    // real size.
    val imageWidth = remember { mutableIntStateOf(0) }
    val offset = remember { Animatable(0f) }
    // Picked once and kept across recompositions: 0 moves toward a positive offset first, and 1
    // toward a negative one.
    val direction = remember { Random.nextInt(0, 2) }
    BoxWithConstraints(contentAlignment = Alignment.Center) {
        val viewWidth = with(LocalDensity.current) { maxWidth.toPx() }
        LaunchedEffect(imageWidth.intValue, viewWidth) {
            // With a 1600 px image in a 1000 px view, the swing is 300 px, so the centred image
            // can move 300 px either way before an edge shows. If the image is no wider than the
            // view, which includes the time before it loads, the swing is 0 or less and nothing
            // moves.
            val swing = (imageWidth.intValue - viewWidth) / 2
            if (swing <= 0f) return@LaunchedEffect
            // Loops until a key change or leaving composition cancels the effect. Each leg lasts
            // 30 s whatever its distance: the first goes from 0 to 300 px and each later one goes
            // from 300 to -300 px, so the first moves at half the speed.
            while (true) {
                val first = if (direction == 0) swing else -swing
                offset.animateTo(first, tween(30000, easing = LinearEasing))
                offset.animateTo(-first, tween(30000, easing = LinearEasing))
            }
        }
        // wrapContentWidth(unbounded = true) lets the image measure wider than the box instead of
        // being squeezed to maxWidth. The box centres it, so translationX moves it away from the
        // centre.
        AsyncImage(
            model = ImageRequest.Builder(context).data(storyCoverUrl).crossfade(true).build(),
            contentDescription = null,
            contentScale = ContentScale.FillHeight,
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentWidth(unbounded = true)
                .onSizeChanged { imageWidth.intValue = it.width }
                .graphicsLayer { translationX = offset.value }
        )
    }
}
