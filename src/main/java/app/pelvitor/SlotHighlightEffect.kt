package app.pelvitor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.melvoria.MoshlingImage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Sets the colour of the slot a moshling flies to; see MelvoRiaDelayedState.
 */
class SlotHighlightEffect(
    private val animateFoundMoshling: MutableState<MoshlingImage?>,
    private val slotColor: MutableState<Color>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MelvoRiaDelayedState(animateFoundMoshling, slotColor)
    }
}
