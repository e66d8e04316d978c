/*
 * Wraps one call as a suspend block that takes a CoroutineScope, so an effect can run the size
 * animation with the states captured when the block was built.
 */
package app.pelvitor

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.melvoria.MoshlingImage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shrinks the flying moshling to the size of a slot picture; see MelvoRiaSizeAnimation.
 */
class FoundMoshlingAnimationEffect(
    private val slotsSize: MutableState<ItemSlotsSize?>,
    private val animateFoundMoshling: MutableState<MoshlingImage?>,
    private val flyingSize: Animatable<Offset, AnimationVector2D>?,
    private val context: Context,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The captured states go on unchanged, in constructor order. A null flyingSize is passed
        // as is.
        MelvoRiaSizeAnimation(slotsSize, animateFoundMoshling, flyingSize, context)
    }
}
