/*
 * Plays a looping Lottie animation from the app's assets, at 200 by 150 dp in the middle of a box
 * that fills all the space the caller's modifier allows.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/** The app's loading animation (global_loader.lottie), 200 by 150, centred in a full-size box. */
@Composable
fun GlobalLoader(modifier: Modifier = Modifier) {
    // The composition loads in the background; until it is ready, composition.value is null and
    // LottieAnimation draws nothing, so the box stays empty for the first frames.
    val composition = rememberLottieComposition(LottieCompositionSpec.Asset("global_loader.lottie"))
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // IterateForever repeats the animation for as long as the loader stays in composition, so
        // a caller stops it only by no longer calling GlobalLoader.
        LottieAnimation(
            composition = composition.value,
            iterations = LottieConstants.IterateForever,
            modifier = Modifier.size(200.dp, 150.dp),
        )
    }
}
