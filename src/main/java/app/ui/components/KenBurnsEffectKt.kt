/*
 * Composes the Ken Burns cover effect for storyCoverUrl. It keeps an int state, a float state, a
 * w.d_2.a(0f) holder and a value from jp.c_2.b.d(0, 2) across compositions. It then passes them,
 * with the context and URL, to KenBurnsEffectContent inside e0.v_2.a. Each stored value is created
 * only when qVar.g() returns f1.q_2.a_2.a. Finally, a KenBurnsEffectRestart holding the same
 * arguments is attached to the restart group.
 */
package app.ui.components

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState

fun KenBurnsEffect(
    storyCoverUrl: String,
    composer: f1.q_2,
    i: Int
) {
    val qVar = composer.q(1962217986)
    // Adds 4 or 2, depending on qVar.L(storyCoverUrl), to the caller's i. For example, i = 0 with
    // L returning false gives 2, which makes the B check's second argument false.
    val flags = (if (qVar.L(storyCoverUrl)) 4 else 2) or i

    if (qVar.B(flags and 1, (flags and 3) != 2)) {
        val localContext = qVar.z(AndroidCompositionLocals_androidKt.b_4) as Context
        val empty = f1.q_2.a_2.a
        var state = qVar.g()
        if (state === empty) {
            state = f1.n2_2(0)
            qVar.E(state)
        }
        val remembered = qVar.g()
        val viewInitializationTime = (if (remembered === empty) y8.c0_2.a(0f, qVar) else remembered) as MutableFloatState
        var offsetDistance = qVar.g()
        if (offsetDistance === empty) {
            offsetDistance = w.d_2.a(0f)
            qVar.E(offsetDistance)
        }
        // Random starting direction of the pan, 0 or 1
        var playbackSpeedMultiplier = qVar.g()
        if (playbackSpeedMultiplier === empty) {
            playbackSpeedMultiplier = jp.c_2.b.d(0, 2)
            qVar.E(playbackSpeedMultiplier)
        }
        val flags2 = (playbackSpeedMultiplier as Number).toInt()
        val modifier = e0.h3_2.c
        // The holders are passed in under their variable names, so offsetDistance here is the
        // w.c_2 holder, not a float.
        val coroutine = KenBurnsEffectContent(
            offsetDistance as w.c_2<*, *>,
            localContext,
            storyCoverUrl,
            state as MutableIntState,
            viewInitializationTime,
            flags2
        )
        val contentLambda = n1.j_2.b(-1422493736, coroutine, qVar)
        e0.v_2.a(modifier, u1.d_2.a_2.e, contentLambda, qVar, 3126, 4)
    } else {
        qVar.v()
    }

    // This runs whether or not the body was composed, so the restart lambda is attached whenever
    // qVar.W() returns a non-null value.
    val endRestartGroup = qVar.W()
    if (endRestartGroup != null) {
        endRestartGroup.d = KenBurnsEffectRestart(storyCoverUrl, i)
    }
}
