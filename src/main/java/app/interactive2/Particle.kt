/*
 * Draws a set of short-lived particles, one per point. Each Particle keeps a remembered
 * VisibilityState and shows its random circle at a shifted offset. Right after first composition
 * it flips to Hide, so AnimatedVisibility fades it out, and nothing here flips it back. Particles
 * composes one Particle per offset without keys, so each particle's state follows its position in
 * the list.
 */
package app.interactive2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

import w.c0_2

@Composable
fun Particle(
    offset: Offset,
) {

    val visibilityState = remember { mutableStateOf(VisibilityState.Show) }

    // The key is the remembered state object, which never changes, so this runs once per Particle.
    // Flipping Show to Hide starts the 2750 ms fade-out.
    LaunchedEffect(visibilityState) {
        visibilityState.value =
            when (visibilityState.value) {
                VisibilityState.Show -> VisibilityState.Hide
                VisibilityState.Hide -> VisibilityState.Show
            }
    }

    val isVisible = (visibilityState.value == VisibilityState.Show)

    // The palette is rebuilt on every recomposition, and the content picks one entry at random.
    val colors = listOf(Color(4287684826), Color(
        4294305150
    ), Color(
        4294901501
    ), Color(
        4290227444
    ), Color(
        4293419132), Color(4293572203), Color(
        4290293236), Color(4285850567))



    AnimatedVisibility(
        visible = isVisible,
        modifier = Modifier
            .offset(remember(offset) { PointOffsetFunction(offset) }),
        enter = fadeIn(
            animationSpec = tween(1250, easing = c0_2.b)
        ),
        exit = fadeOut(
            animationSpec = tween(2750, easing = c0_2.b)
        )
    ) {

        AnimatedVisibilityContent(colors).invoke(this)

    }
}

@Composable
fun Particles(
    points: List<Offset>
) {

    points.forEach {
        Particle(offset = it)
    }
}
