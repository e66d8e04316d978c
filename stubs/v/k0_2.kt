// Adapter: v.k0_2 stands for androidx.compose.animation.AnimatedVisibilityKt; `c` is
// AnimatedVisibility(visible, modifier, enter, exit, label, content), which its callers call with
// the Composer and AnimatedVisibility's change and default masks (visible 0, modifier 1, enter 2,
// exit 3, label 4) and the content as a composable lambda object; `c` reads each argument or the
// library's default by that mask.
package v

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object k0_2 {
    @JvmStatic
    fun c(
        visible: Boolean,
        modifier: Modifier?,
        enter: EnterTransition?,
        exit: ExitTransition?,
        label: String?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        @Suppress("UNCHECKED_CAST")
        val body = content as @Composable AnimatedVisibilityScope.() -> Unit
        val call: @Composable () -> Unit = {
            AnimatedVisibility(
                visible = visible,
                modifier = if (given(1)) modifier!! else Modifier,
                enter = if (given(2)) enter!! else fadeIn() + expandIn(),
                exit = if (given(3)) exit!! else shrinkOut() + fadeOut(),
                label = if (given(4)) label!! else "AnimatedVisibility",
                content = body,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (call as (Composer, Int) -> Unit).invoke(composer, changed and 1)
    }
}
