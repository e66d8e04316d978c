// Adapter: animation.Transitions stands for androidx.compose.animation.EnterExitTransitionKt (compose-animation):
// fadeIn/fadeOut(animationSpec, defaults mask) and slideInHorizontally/slideOutHorizontally(offset) with the default spec.
package animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn as realFadeIn
import androidx.compose.animation.fadeOut as realFadeOut
import androidx.compose.animation.slideInHorizontally as realSlideIn
import androidx.compose.animation.slideOutHorizontally as realSlideOut

object Transitions {
    /**
     * Only bit 1 of defaults is read, and the alpha that the library's fadeIn and fadeOut also
     * take always stays at its default, 0.
     */
    @JvmStatic
    fun fadeIn(animationSpec: FiniteAnimationSpec<Float>?, defaults: Int): EnterTransition =
        if (defaults and 1 != 0) realFadeIn() else realFadeIn(animationSpec!!)

    @JvmStatic
    fun fadeOut(animationSpec: FiniteAnimationSpec<Float>?, defaults: Int): ExitTransition =
        if (defaults and 1 != 0) realFadeOut() else realFadeOut(animationSpec!!)

    @JvmStatic
    fun slideInHorizontally(initialOffsetX: (Int) -> Int): EnterTransition = realSlideIn(initialOffsetX = initialOffsetX)

    @JvmStatic
    fun slideOutHorizontally(targetOffsetX: (Int) -> Int): ExitTransition = realSlideOut(targetOffsetX = targetOffsetX)
}
