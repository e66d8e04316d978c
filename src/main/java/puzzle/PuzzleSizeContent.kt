/*
 * When composer.B accepts the computed flags, writes scope.c() and scope.a(), each wrapped in
 * t3.g_2, into widthState and heightState. Otherwise it calls composer.v() and leaves both states
 * unchanged.
 */
package puzzle

import androidx.compose.runtime.MutableState

class PuzzleSizeContent(
    private val widthState: MutableState<t3.g_2>,
    private val heightState: MutableState<t3.g_2>
) : (e0.w_2, f1.q_2, Int) -> Unit {
    override fun invoke(scope: e0.w_2, composer: f1.q_2, changed: Int) {
        var flags = changed
        if ((flags and 6) == 0) {
            flags = flags or if (composer.L(scope)) 4 else 2
        }
        if (composer.B(flags and 1, (flags and 0x13) != 18)) {
            widthState.value = t3.g_2(scope.c())
            heightState.value = t3.g_2(scope.a())
        } else {
            composer.v()
        }
    }
}
