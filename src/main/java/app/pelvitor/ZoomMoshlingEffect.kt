/*
 * Packages the zoom step as a suspend block over a CoroutineScope so an effect launcher can run
 * it. The whole animation is handed to MelvoRiaAnimateOffset.
 */
package app.pelvitor

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.melvoria.MoshlingImage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Enlarges the found moshling (its size packed in zoomSize) up to maxSize, then calls
 * onZoomFinished; see MelvoRiaAnimateOffset.
 */
class ZoomMoshlingEffect(
    private val slotsSize: MutableState<ItemSlotsSize?>,
    private val zoomFoundMoshling: MutableState<MoshlingImage?>,
    private val zoomSize: Animatable<Offset, AnimationVector2D>,
    private val maxSize: Float,
    private val onZoomFinished: () -> Unit,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The state holders are passed as holders, not as their values, so the callee sees
        // whatever they hold when it reads them.
        MelvoRiaAnimateOffset(slotsSize, zoomFoundMoshling, zoomSize, maxSize, onZoomFinished)
    }
}
