/*
 * Plays Lottie JSON assets and hides each one once its progress reaches the end. The shared
 * LottieAnimation loads a composition, plays it once or repeatedly, and calls onFinish once when
 * progress hits 1f. The three wrappers each just pick an asset and their options.
 */
package app.interactive2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun MoshiTakeover(
    isTablet: Boolean?,
    onFinish: () -> Unit,
) {
    // A null isTablet picks the phone asset, the same as false.
    LottieAnimation(
        modifier = Modifier.fillMaxSize(),
        jsonFile = if (isTablet == true) "moshi_takeover_tablet.json" else "moshi_takeover_phone.json",
        onFinish = onFinish,
    )
}

@Composable
fun LottieAnimation(
    modifier: Modifier,
    jsonFile: String,
    onFinish: () -> Unit = {},
    repeat: Boolean = false,
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset(jsonFile))
    // When repeat is true, iterations is Int.MAX_VALUE, so playback keeps looping instead of
    // stopping after one pass.
    val animationState =
        animateLottieCompositionAsState(
            composition,
            restartOnPlay = false,
            iterations = if (repeat) Int.MAX_VALUE else 1,
        )
    // This runs as an effect keyed on completion, so it fires once when progress reaches 1f,
    // not on every recomposition.
    val isFinished = animationState.value >= 1f
    LaunchedEffect(isFinished) { if (isFinished) onFinish() }
    // This uses the same 1f threshold as isFinished, so the animation starts hiding as onFinish
    // fires.
    AnimatedVisibility(visible = animationState.value < 1f) {
        LottieAnimation(
            composition = composition,
            progress = { animationState.value },
            modifier = modifier,
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
fun HintLoop() {
    // The hint keeps the default no-op onFinish, so its looping needs no completion handling.
    LottieAnimation(
        modifier = Modifier,
        jsonFile = "hint_loop.json",
        repeat = true,
    )
}

@Composable
fun InteractiveSparkle(modifier: Modifier) {
    // The caller's modifier is extended to fill the available size.
    LottieAnimation(
        modifier = modifier.fillMaxSize(),
        jsonFile = "interactive_sparkle.json",
    )
}
