/*
 * Draws the cast icon inside a 40 dp clickable box. While the connection state is CONNECTING, the
 * icon blinks by flipping a visibility flag every second, and the flip fades alpha over 1000 ms.
 * It is tinted CastConnectedColor when CONNECTED and white otherwise.
 */
package app.player.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalromex.sleepstories.R
import app.player.CastConnectionState
import kotlinx.coroutines.delay

@Composable
internal fun CastButton(
    castingState: CastConnectionState,
    onCastClicked: () -> Unit
) {
    // remember keeps the flag across recompositions, and it starts visible.
    var isVisible by remember { mutableStateOf(true) }
    // This is the fade target: 1 when visible, 0 when hidden.
    val alpha = if (isVisible) 1f else 0f
    // Target changes are animated by a 1000 ms tween that runs once per change.
    val animatedAlpha by animateFloatAsState(
        targetValue = alpha,
        animationSpec = tween(
            durationMillis = 1000,
            easing = w.c0_2.d
        ),
        label = "fade animation"
    )

    // Animation for "Connecting" state
    LaunchedEffect(castingState) {
        // LaunchedEffect is keyed on castingState, so a state change cancels this endless loop and
        // reruns the block. Each 1000 ms toggle matches the 1000 ms fade, giving a full fade out
        // then fade in every 2 seconds.
        if (castingState == CastConnectionState.CONNECTING) {
            while (true) {
                isVisible = !isVisible
                delay(1000) // Blink every second
            }
        } else {
            // Leaving CONNECTING restores visibility, so the icon cannot stay hidden mid-blink.
            isVisible = true
        }
    }

    // The 40 dp clickable box gives a larger touch area than the 30 dp icon it centers.
    Box(
        modifier = Modifier
            .size(40.dp)
            .clickable { onCastClicked() },
        contentAlignment = u1.d_2.a_2.e
    ) {
        Icon(
            modifier = Modifier
                .size(30.dp)
                .alpha(animatedAlpha),
            tint = if (castingState == CastConnectionState.CONNECTED) CastConnectedColor else androidx.compose.ui.graphics.Color.White,
            painter = painterResource(R.drawable.ic_cast),
            contentDescription = "Cast"
        )
    }
}
