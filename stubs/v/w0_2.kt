// Adapter: v.w0_2 stands for androidx.compose.animation.EnterExitTransitionKt. `b` is
// fadeIn(animationSpec) and `c` fadeOut(animationSpec), called with a default mask (bit 0: the
// spec left out); they fill AnimatedVisibility's enter and exit slots respectively. `h` is
// slideOutVertically(targetOffsetY) with the library's default spec: the same callers build the
// matching enter transition inline as slideInVertically (a Slide with the default
// spring(stiffness 400, IntOffset(1, 1)) around the same kind of offset lambda).
package v

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutVertically

object w0_2 {
    @JvmStatic
    fun b(animationSpec: FiniteAnimationSpec<Float>?, defaults: Int): EnterTransition =
        if (defaults and 1 != 0) fadeIn() else fadeIn(animationSpec!!)

    @JvmStatic
    fun c(animationSpec: FiniteAnimationSpec<Float>?, defaults: Int): ExitTransition =
        if (defaults and 1 != 0) fadeOut() else fadeOut(animationSpec!!)

    @JvmStatic
    fun h(targetOffsetY: Function1<*, *>): ExitTransition {
        @Suppress("UNCHECKED_CAST")
        return slideOutVertically(targetOffsetY = targetOffsetY as (Int) -> Int)
    }
}
