/*
 * Wraps a prepared set of states and callbacks into a four-argument function over a box scope, a
 * measurement, a composer and a change mask, so a caller can render one interactive page. The
 * constructor only stores references. The state holders and callbacks are therefore shared with
 * whoever built the object, and any writes made through them land in the same holders. invoke
 * folds the measurement into the change mask. It then either emits e0.v_2.a around an
 * InteractiveBoxPageContent built from every stored field plus that measurement, or calls v on the
 * composer.
 */
package app.pelvitor

import e0.b
import f1.B
import f1.L
import f1.a
import f1.v

import android.content.Context

import androidx.compose.foundation.layout.BoxScope

import com.jalromex.sleepstories.domain.MelvoRiaInteractive

import layout.h3_2

import androidx.compose.runtime.MutableState
import f1.c5_2
import androidx.compose.runtime.MutableFloatState

import app.interactive2.InteractiveBoxMeasurement

/**
 * The measurement is the only per-call value that reaches the page content; all other inputs are
 * fixed when this object is created.
 */
class InteractiveBoxContent(
    @JvmField val interactive: MelvoRiaInteractive?,
    @JvmField val index: Int,
    @JvmField val active: Boolean,
    @JvmField val context: Context,
    @JvmField val callback: Function4<*, *, *, *, *>,
    @JvmField val items: List<*>,
    @JvmField val hints: List<*>,
    @JvmField val offsetState: MutableState<*>,
    @JvmField val zoomState: w.c_2<*, *>,
    @JvmField val touchState: MutableState<*>,
    @JvmField val hintState: MutableState<*>,
    @JvmField val sparkleState: MutableState<*>,
    @JvmField val magnifierState: MutableState<*>,
    @JvmField val showMagnifier: Function0<*>,
    @JvmField val magnifierDismissed: MutableState<*>,
    @JvmField val backgroundState: c5_2,
    @JvmField val lastOffsetX: MutableFloatState,
    @JvmField val lastOffsetY: MutableFloatState,
    @JvmField val moshlingLayoutState: MutableState<*>,
    @JvmField val moshlingAnimation: w.c_2<*, *>,
    @JvmField val onMoshlingTap: Function1<*, *>,
    @JvmField val moshlingZoom: w.c_2<*, *>?,
    @JvmField val isDragging: Boolean,
    @JvmField val onMoshlingLongPress: Function0<*>,
    @JvmField val onHintTap: Function0<*>,
    @JvmField val onMagnifierDrag: Function3<*, *, *, *>,
    @JvmField val magnifierOffset: MutableState<*>,
    @JvmField val magnifierState2: MutableState<*>,
    @JvmField val isInteractive: MutableState<*>,
    @JvmField val magnifierX: MutableFloatState,
    @JvmField val magnifierY: MutableFloatState,
    @JvmField val magnifierScale: MutableFloatState
) : Function4<BoxScope, InteractiveBoxMeasurement, f1.q_2, Int, Unit> {
    override fun invoke(
        boxScope: BoxScope,
        interactiveBoxMeasurement: InteractiveBoxMeasurement,
        composer: f1.q_2,
        changed: Int
    ) {
        var dirty = changed
        // The 0x30 bits of changed describe the measurement. When both are clear, the check on it
        // decides: 32 marks it as changed and 16 marks it as unchanged.
        if ((dirty and 0x30) == 0) {
            dirty = dirty or (if (composer.L(interactiveBoxMeasurement)) 32 else 16)
        }
        // Masking with 0x91 keeps bit 0 and the measurement's two bits. The second argument is
        // false only for 144, which is 128 plus 16 with bit 0 clear. Example: changed 128 with the
        // check giving 16 yields dirty 144, so B gets false; changed 0 gives 16, and the content
        // branch runs.
        if (composer.B(dirty and 1, (dirty and 0x91) != 144)) {
            e0.v_2.a(
                h3_2.c, null,
                n1.j_2.b(
                    1890149805,
                    InteractiveBoxPageContent(
                        interactive, interactiveBoxMeasurement, index, active, context, callback, items, hints,
                        offsetState, zoomState, touchState, hintState, sparkleState, magnifierState, showMagnifier,
                        magnifierDismissed, backgroundState, lastOffsetX, lastOffsetY, moshlingLayoutState,
                        moshlingAnimation, onMoshlingTap, moshlingZoom, isDragging, onMoshlingLongPress, onHintTap,
                        onMagnifierDrag, magnifierOffset, magnifierState2, isInteractive, magnifierX, magnifierY,
                        magnifierScale
                    ), composer
                ), composer, 3078, 6
            )
        } else {
            // Reached when B returns false, so no page content is built in this pass.
            composer.v()
        }
    }
}
