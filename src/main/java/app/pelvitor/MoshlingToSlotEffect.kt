package app.pelvitor

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.geometry.Offset
import app.melvoria.MoshlingImage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Flies the found moshling (its top-left corner in flyingPosition) to the slot position reported
 * by the slot row (slotX, slotY); see MelvoRiaResetAnimation, which clears the moshling on arrival
 * and, run again with none, tells the view model. It waits one frame first, so the slot the
 * moshling was just given has been laid out and has reported its position.
 */
class MoshlingToSlotEffect(
    private val animateFoundMoshling: MutableState<MoshlingImage?>,
    private val flyingPosition: Animatable<Offset, AnimationVector2D>,
    private val moshlingReachedItemSlot: () -> Unit,
    private val slotX: MutableFloatState,
    private val slotY: MutableFloatState,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withFrameNanos { }
        MelvoRiaResetAnimation(animateFoundMoshling, flyingPosition, moshlingReachedItemSlot, slotX, slotY)
    }
}
