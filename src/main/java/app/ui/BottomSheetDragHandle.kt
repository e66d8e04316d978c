/*
 * Composes content inside a box aligned with u1.d_2.a_2.m and passes it to c1.f7_2.b, together
 * with a composable built from the drag handle description string, a position provider and a state
 * object. The provider comes from the spacing c1.f7_2.a converted to pixels with the current
 * LocalDensity, and the state comes from d1.z_2.a. Each is rebuilt only when its input check
 * reports a change or the stored value equals the empty sentinel. Whether the body runs or v skips
 * it, a c1.r4_2 holding content and changed is attached to the scope from W when that scope is
 * non-null.
 */
package app.ui

import com.jalromex.sleepstories.R
import androidx.compose.animation.core.TweenSpec
import androidx.compose.ui.platform.LocalDensity

/**
 * Bottom sheet drag handle: wraps [content] in a box together with the drag handle description.
 */
fun dragHandle(content: n1.i_2, composer: f1.q_2, changed: Int) {
	val restartComposer = composer.q(1033612924)
	if (restartComposer.B(changed and 1, (changed and 0x13) != 18)) {
		val description = d1.j1_2.e(restartComposer, R.string.m3c_bottom_sheet_drag_handle_description)
		val alignModifier = e0.h1_2(u1.d_2.a_2.m)
		val measurePolicy = e0.l.d(u1.d_2.a_2.a, false)
		val compositeKeyHash = restartComposer.F()
		val localMap = restartComposer.P()
		val materializedModifier = u1.i_2.d(restartComposer, alignModifier)
		val constructor = u2.g_2.a_2.b_4

		// Emits the wrapping node and applies its measure policy, locals and modifier.
		restartComposer.s()
		if (restartComposer.S) {
			restartComposer.D(constructor)
		} else {
			restartComposer.A()
		}
		f1.i5_2.c(restartComposer, u2.g_2.a_2.f_4, measurePolicy)
		f1.i5_2.c(restartComposer, u2.g_2.a_2.e_4, localMap)
		val setCompositeKeyHash = u2.g_2.a_2.g
		if (restartComposer.S || restartComposer.g() != compositeKeyHash) {
			f1.f_2.b(compositeKeyHash, restartComposer, compositeKeyHash, setCompositeKeyHash)
		}
		f1.i5_2.c(restartComposer, u2.g_2.a_2.d_4, materializedModifier)

		val spacing = c1.f7_2.a
		val spacingPx = (restartComposer.z(LocalDensity) as t3.d_2).i1(spacing)
		val spacingChanged = restartComposer.i(spacingPx)
		var positionProvider = restartComposer.g()
		val empty = f1.q_2.a_2.a
		if (spacingChanged || positionProvider == empty) {
			positionProvider = c1.g7_2(spacingPx)
			restartComposer.E(positionProvider)
		}
		val descriptionContent = n1.j_2.b(2059851063, c1.x4_2(description), restartComposer)
		val mutex = d1.z_2.a
		// Kotlin's Boolean or does not short-circuit, so d(false) and L(mutex) both run on every
		// pass, even when the first already returns true.
		val stateChanged = restartComposer.d(false) or restartComposer.L(mutex)
		var state = restartComposer.g()
		if (stateChanged || state == empty) {
			state = c1.l7_2(mutex)
			restartComposer.E(state)
		}
		c1.f7_2.b(positionProvider as c1.g7_2, descriptionContent, state as c1.l7_2, null, false, content, restartComposer, 100663344)
		restartComposer.U(true)
	} else {
		restartComposer.v()
	}

	// Lets the recompose scope run this function again with the same arguments.
	val scope = restartComposer.W()
	if (scope != null) {
		scope.d = c1.r4_2(content, changed)
	}
}

val sheetSpring: TweenSpec<Float> = w.m_2.e(300, 0, w.c0_2.a, 2)
