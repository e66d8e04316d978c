// Adapter: d6.k_2 stands for androidx.lifecycle.compose.LifecycleEffectKt (a = LifecycleEventEffect),
// called as compiled callers do: with the caller's Composer and change mask.
package d6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner

object k_2 {
    /** LifecycleEventEffect(event, owner, onEvent); a null owner means the local lifecycle owner. */
    @JvmStatic
    fun a(event: Lifecycle.Event, owner: LifecycleOwner?, onEvent: () -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            LifecycleEventEffect(event, owner ?: LocalLifecycleOwner.current, onEvent)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed and 1)
    }
}
